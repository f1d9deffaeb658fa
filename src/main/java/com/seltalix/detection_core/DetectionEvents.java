/*
 * Defines two Fabric events, one for an entity being within detection distance of a player and one
 * for it leaving. Each is array-backed, and its invoker calls every registered listener in turn
 * with the same arguments.
 */
package com.seltalix.detection_core;

import java.util.UUID;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_243;

public class DetectionEvents {
    // 生物侦测事件
    public static final Event<PlayerNearby> PLAYER_NEARBY = EventFactory.createArrayBacked(PlayerNearby.class,
        (listeners) -> (player, entityUuid, entityType, pos, nearbySeconds) -> {
            for (PlayerNearby listener : listeners) {
                listener.onPlayerNearby(player, entityUuid, entityType, pos, nearbySeconds);
            }
        });

    public static final Event<PlayerLeft> PLAYER_LEFT = EventFactory.createArrayBacked(PlayerLeft.class,
        (listeners) -> (player, entityUuid, entityType) -> {
            for (PlayerLeft listener : listeners) {
                listener.onPlayerLeft(player, entityUuid, entityType);
            }
        });

    @FunctionalInterface
    public interface PlayerNearby {
        /**
         * When fired by the tick scan, nearbySeconds is the time since tracking began and is never
         * below 0.
         */
        void onPlayerNearby(class_1657 player, UUID entityUuid, String entityType, class_243 entityPos, double nearbySeconds);
    }

    @FunctionalInterface
    public interface PlayerLeft {
        /**
         * Fired both when a tracked entity moves beyond its trigger distance and when the scan no
         * longer finds it.
         */
        void onPlayerLeft(class_1657 player, UUID entityUuid, String entityType);
    }
}
