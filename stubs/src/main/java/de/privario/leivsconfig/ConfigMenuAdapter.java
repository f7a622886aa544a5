// Stand-in for the maker's config library: a rule layout as a config menu.
package de.privario.leivsconfig;

import com.mojang.blaze3d.platform.InputConstants;
import de.privario.leivsapi.rule.*;
import de.privario.leivsconfig.client.ConfigKeybindManager;
import de.privario.leivstranslation.LeivTranslationEngine;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import static org.lwjgl.glfw.GLFW.*;

public final class ConfigMenuAdapter {
    private static final Map<RuleLayout, List<ValueRule<?>>> MENUS = new HashMap<>();

    /** The menu takes those of the layout's rules that the engine holds at this point. */
    public static void register(IEventBus modEventBus, RuleLayout layout) {
        MENUS.put(layout, layout.groups().values().stream().flatMap(List::stream).filter(RuleEngine.get()::holds).toList());
    }

    public static void registerKeybind(IEventBus modEventBus, String translationKey, int glfwKey, RuleLayout layout) {
        String modId = ModList.get().getSortedMods().stream().filter(mod -> mod.getEventBus() == modEventBus)
                .findFirst().orElseThrow().getModId();
        var key = new KeyMapping(translationKey, InputConstants.Type.KEYSYM, glfwKey, ConfigKeybindManager.category(modId, "config"));
        modEventBus.addListener(RegisterKeyMappingsEvent.class, event -> event.register(key));
        if (FMLEnvironment.getDist() == Dist.CLIENT) NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> {
            while (key.consumeClick()) Minecraft.getInstance().setScreen(menu(layout));
        });
    }

    /** A line per group and per rule; UP and DOWN select a rule, LEFT and RIGHT step it, ESCAPE closes. */
    private static Screen menu(RuleLayout layout) {
        List<ValueRule<?>> rules = MENUS.get(layout);
        return new Screen() {
            int selected;

            public void keyPressed(int key) {
                if (key == GLFW_KEY_UP || key == GLFW_KEY_DOWN) {
                    selected = Math.floorMod(selected + (key == GLFW_KEY_UP ? -1 : 1), rules.size());
                }
                if (key == GLFW_KEY_LEFT || key == GLFW_KEY_RIGHT) rules.get(selected).move(key == GLFW_KEY_LEFT ? -1 : 1);
                if (key == GLFW_KEY_ESCAPE) Minecraft.getInstance().setScreen(null);
            }

            public List<String> lines() {
                List<String> lines = new ArrayList<>();
                layout.groups().forEach((group, groupRules) -> {
                    lines.add(group);
                    groupRules.stream().filter(rules::contains).forEach(rule -> lines.add((rule == rules.get(selected) ? "> " : "  ")
                            + LeivTranslationEngine.get().translate(rule.key()) + ": " + rule.get()));
                });
                return lines;
            }
        };
    }
}
