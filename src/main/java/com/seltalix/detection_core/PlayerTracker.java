/*
 * Keeps entity–player tracking state in two concurrent maps, keyed by entity UUID, an underscore
 * and player UUID. One map holds the tick when tracking began and the other holds the entity type.
 * getOrStartTracking starts or reads an entry, stopTracking and stopTrackingExcept end entries
 * (the latter firing PLAYER_LEFT), and clearForEntity drops start ticks by UUID prefix.
 */
package com.seltalix.detection_core;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class PlayerTracker {
    private static final Map<String, Long> startTimeMap = new ConcurrentHashMap<>();
    // The same keys map to the entity type.
    private static final Map<String, String> typeMap = new ConcurrentHashMap<>();

    public static double getOrStartTracking(UUID entityUuid, class_1657 player, long currentTick, String entityType) {
        String key = entityUuid + "_" + player.method_5667();
        Long startTick = startTimeMap.get(key);
        
        if (startTick == null) {
            startTimeMap.put(key, currentTick);
            typeMap.put(key, entityType);
            return -1;
        }
        
        // Ticks are divided by 20: tracking started at 100 and checked at 160 gives 3.0 seconds.
        return (currentTick - startTick) / 20.0;
    }

    public static boolean stopTracking(UUID entityUuid, class_1657 player) {
        String key = entityUuid + "_" + player.method_5667();
        typeMap.remove(key);
        // True only if a start tick existed, which lets callers fire PLAYER_LEFT once per entry.
        return startTimeMap.remove(key) != null;
    }

    public static void stopTrackingExcept(Set<UUID> seen, class_1657 player) {
        String suffix = "_" + player.method_5667();
        typeMap.forEach((key, entityType) -> {
            if (!key.endsWith(suffix)) return;
            // The first 36 characters are the entity UUID's standard string form, which comes
            // before the underscore.
            UUID entityUuid = UUID.fromString(key.substring(0, 36));
            if (!seen.contains(entityUuid) && stopTracking(entityUuid, player)) {
                DetectionEvents.PLAYER_LEFT.invoker().onPlayerLeft(player, entityUuid, entityType);
            }
        });
    }

    public static void clearForEntity(UUID entityUuid) {
        // Matches every key beginning with this UUID, whatever the player part; only startTimeMap
        // is touched, so a leftover typeMap entry is later removed by stopTrackingExcept without
        // firing PLAYER_LEFT, because stopTracking then returns false.
        startTimeMap.keySet().removeIf(key -> key.startsWith(entityUuid.toString()));
    }
}
