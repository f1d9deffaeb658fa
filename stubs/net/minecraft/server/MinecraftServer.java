// Stand-in for Minecraft's MinecraftServer
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private int ticks;

    public int method_3780() {
        return ticks;
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3218 world(String name) {
        return worlds.computeIfAbsent(name, n -> new class_3218());
    }

    /**
     * Only counts and fires the end event, while Minecraft's tick also ticks each world.
     */
    public void tick() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
