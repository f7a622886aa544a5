// Stand-in for NeoForge's loader: finds, constructs and wires the mods on the classpath.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModLoader {
    public static void load(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (var toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Treats the folder above META-INF as a class root, instead of NeoForge's mod file
            // discovery.
            Path root = Path.of(toml.toURI()).resolve("../..").normalize();
            try (var files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replaceAll("[/\\\\]", ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        for (Class<?> modClass : classes) {
            if (!modClass.isAnnotationPresent(Mod.class)) continue;
            IEventBus bus = BusBuilder.builder().build();
            ModList.get().mods.add(new ModContainer(modClass.getAnnotation(Mod.class).value(), bus));
            try {
                // Only these two constructors are tried; NeoForge also accepts ModContainer and
                // Dist parameters.
                modClass.getConstructor(IEventBus.class).newInstance(bus);
            } catch (NoSuchMethodException e) {
                modClass.getConstructor().newInstance();
            }
        }
        for (Class<?> subscriber : classes) {
            var on = subscriber.getAnnotation(EventBusSubscriber.class);
            if (on == null || !List.of(on.value()).contains(dist)) continue;
            Class.forName(subscriber.getName(), true, loader);
            (on.bus() == EventBusSubscriber.Bus.MOD
                    ? ModList.get().getModContainerById(on.modid()).orElseThrow().getEventBus() : NeoForge.EVENT_BUS)
                    .register(subscriber);
        }
        for (ModContainer mod : ModList.get().mods) {
            mod.getEventBus().post(new RegisterPayloadHandlersEvent());
            if (dist == Dist.CLIENT) mod.getEventBus().post(new RegisterKeyMappingsEvent());
        }
    }
}
