package com.seltalix.detection_core;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class PlayerTracker {
    /**
     * Keys are "entityUuid_playerUuid" and map to the tick tracking began.
     */
    private static final Map<String, Long> startTimeMap = new ConcurrentHashMap<>();

    public static double getOrStartTracking(UUID entityUuid, class_1657 player, long currentTick) {
        String key = entityUuid + "_" + player.method_5667();
        Long startTick = startTimeMap.get(key);
        
        if (startTick == null) {
            startTimeMap.put(key, currentTick);
            // -1 marks a new entry, which callers skip.
            return -1;
        }
        
        // At 20 ticks per second, 40 ticks gives 2.0.
        return (currentTick - startTick) / 20.0;
    }

    public static void stopTracking(UUID entityUuid, class_1657 player) {
        String key = entityUuid + "_" + player.method_5667();
        startTimeMap.remove(key);
    }

    public static void clearForEntity(UUID entityUuid) {
        // Prefix match works because the entity UUID comes first in every key.
        startTimeMap.keySet().removeIf(key -> key.startsWith(entityUuid.toString()));
    }
}
