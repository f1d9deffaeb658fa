/*
 * Loads the mod through Start.load, records each PLAYER_NEARBY and PLAYER_LEFT firing as text,
 * then places mobs around a player at the origin and ticks a stub server. JUnit makes a new
 * instance per test, so the server and player are fresh each time, while the static listeners and
 * the events list last across tests. The expected lists pin down the mod's behaviour: a check
 * every fourth tick, a nearby report from the second check on with seconds rising by 0.2, and a
 * left report once a mob moves out of range.
 */
package com.seltalix.detection_core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import host.Start;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DetectionCoreTest {
    static final List<String> events = new ArrayList<>();
    MinecraftServer server = new MinecraftServer();
    class_3222 player = new class_3222(server.world("overworld"), new class_243(0, 0, 0));

    @BeforeAll
    static void load() throws Exception {
        Start.load();
        DetectionEvents.PLAYER_NEARBY.register((p, id, type, pos, s) -> events.add(type + " " + pos.x() + " " + s));
        DetectionEvents.PLAYER_LEFT.register((p, id, type) -> events.add("left " + type));
    }

    class_1308 mob(String type, String world, double x) {
        events.clear();
        return new class_1308(new class_1299(type), server.world(world), new class_243(x, 0, 0));
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    @Test
    void nearbyFromSecondCheckAndLeftBeyondRange() {
        class_1308 zombie = mob("minecraft:zombie", "overworld", 5);
        // Checks fall on ticks 4, 8 and 12, and the expected 0.2 and 0.4 reports come from the
        // last two; the trip out to 60 and back repeats that pattern with a left report between.
        ticks(12);
        zombie.teleport(new class_243(60, 0, 0));
        ticks(8);
        zombie.teleport(new class_243(5, 0, 0));
        ticks(8);
        assertEquals(List.of("minecraft:zombie 5.0 0.2", "minecraft:zombie 5.0 0.4", "left minecraft:zombie",
            "minecraft:zombie 5.0 0.2"), events);
    }

    @Test
    void onlyMobDeathClearsTracking() {
        class_1308 zombie = mob("minecraft:zombie", "overworld", 5);
        class_3222 other = new class_3222(server.world("overworld"), new class_243(1, 0, 0));
        ticks(4);
        zombie.die(null);
        other.die(null);
        assertEquals(-1, PlayerTracker.getOrStartTracking(zombie.method_5667(), player, 4, ""));
        assertEquals(0, PlayerTracker.getOrStartTracking(other.method_5667(), player, 4, ""));
    }

    @Test
    void listenersRunInOrderOnEvery4thTick() {
        List<String> order = new ArrayList<>();
        DetectionEvents.PLAYER_LEFT.register((p, id, type) -> order.add("first"));
        DetectionEvents.PLAYER_LEFT.register((p, id, type) -> order.add("second"));
        class_1308 zombie = mob("minecraft:zombie", "overworld", 5);
        ticks(4);
        zombie.teleport(new class_243(7, 0, 0));
        ticks(3);
        assertEquals(List.of(), order);
        ticks(1);
        assertEquals(List.of("first", "second"), order);
    }

    @Test
    void rangeEdgesAndOwnWorldOnly() {
        // Each type's range edge is probed from both sides: the creeper at 5 and the cow at 8 are
        // expected, the ones at -5.1 and -8.1 are not, and neither is the zombie in the nether.
        mob("minecraft:zombie", "nether", 1);
        mob("minecraft:creeper", "overworld", 5);
        mob("minecraft:creeper", "overworld", -5.1);
        mob("minecraft:cow", "overworld", 8);
        mob("minecraft:cow", "overworld", -8.1);
        ticks(8);
        assertEquals(List.of("minecraft:creeper 5.0 0.2", "minecraft:cow 8.0 0.2"), events);
    }
}
