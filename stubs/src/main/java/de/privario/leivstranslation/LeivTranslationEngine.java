// Stand-in for the maker's translation library.
package de.privario.leivstranslation;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class LeivTranslationEngine {
    private static final LeivTranslationEngine INSTANCE = new LeivTranslationEngine();
    private final Map<String, String> texts = new HashMap<>();

    public static LeivTranslationEngine get() { return INSTANCE; }

    public void registerModAssets(String modId) {
        try (InputStream in = getClass().getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) texts.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String translate(String key) { return texts.getOrDefault(key, key); }
}
