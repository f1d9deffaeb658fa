/*
 * Registers two server hooks: a death listener that drops tracking data for dying entities, and an
 * end-of-tick scan that runs every fourth tick and checks every player in every world for nearby
 * living entities. An entity within its per-type trigger distance is timed through PlayerTracker
 * and reported with PLAYER_NEARBY. An entity that moves beyond that distance, or is no longer
 * found by the scan, is reported with PLAYER_LEFT. All tracking state lives in PlayerTracker's
 * static maps.
 */
package com.seltalix.detection_core;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetectionCore implements ModInitializer {
    public static final String MOD_ID = "detection_core";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Counts this mod's tick callbacks from zero, so the scan runs on the 4th, 8th, 12th call and
     * so on.
     */
    private static int tickCounter = 0;
    private static final int CHECK_INTERVAL = 4;
    /**
     * Half-width of the cube searched around each player; it has to stay at least as large as the
     * biggest trigger distance (45), or the far part of that trigger sphere would never be
     * scanned.
     */
    private static final double SEARCH_RANGE = 50.0; // 搜索半径

    @Override
    public void onInitialize() {
        LOGGER.info("检测核心模组已加载！");

        // 1. 自动清除死亡生物的追踪数据
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Only class_1308 entities have their tracking cleared on death, using the UUID from
            // method_5667 as the key prefix.
            if (entity instanceof class_1308) {
                PlayerTracker.clearForEntity(entity.method_5667());
            }
        });

        // 2. 高频检测任务
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            // The scan below runs once per four ticks, so tracked durations advance in steps of 4
            // ticks, which is 0.2 seconds.
            if (tickCounter % CHECK_INTERVAL != 0) return;

            // Absolute server tick, stored as the start time and used in PlayerTracker to derive
            // elapsed seconds.
            long currentTick = server.method_3780();

            for (class_3218 world : server.method_3738()) {
                for (class_3222 player : world.method_18456()) {
                    // Cube with sides of 100 centred on the player; the search predicate excludes
                    // the player itself.
                    class_238 playerBox = new class_238(
                        player.method_23317() - SEARCH_RANGE, player.method_23318() - SEARCH_RANGE, player.method_23321() - SEARCH_RANGE,
                        player.method_23317() + SEARCH_RANGE, player.method_23318() + SEARCH_RANGE, player.method_23321() + SEARCH_RANGE
                    );

                    // UUIDs found inside their trigger distance on this pass; afterwards, tracked
                    // entities missing from this set are ended.
                    Set<UUID> seen = new HashSet<>();
                    // 扫描玩家周边的其他生物
                    world.method_8390(class_1309.class, playerBox, e -> e != player)
                        .forEach(entity -> {
                            String entityType = entity.method_5864().method_40124().method_55840();
                            double triggerRange = getTriggerRange(entityType);

                            double distSq = player.method_5858(entity);

                            // Squared values are compared to avoid a square root: a zombie (6.0)
                            // triggers at distSq ≤ 36. A tracked entity out of range is stopped
                            // and reported in the else branch, so stopTrackingExcept later finds
                            // no entry for it and does not report it twice.
                            if (distSq <= triggerRange * triggerRange) {
                                seen.add(entity.method_5667());
                                // Returns -1 on the first sighting, so that pass only starts the
                                // timer; PLAYER_NEARBY first fires at the next check, 4 ticks
                                // later, with 0.2 seconds.
                                double seconds = PlayerTracker.getOrStartTracking(entity.method_5667(), player, currentTick, entityType);
                                if (seconds >= 0) {
                                    DetectionEvents.PLAYER_NEARBY.invoker().onPlayerNearby(
                                        player, entity.method_5667(), entityType, entity.method_19538(), seconds
                                    );
                                }
                            } else if (PlayerTracker.stopTracking(entity.method_5667(), player)) {
                                // Only a tracked entity that goes out of range fires PLAYER_LEFT.
                                DetectionEvents.PLAYER_LEFT.invoker().onPlayerLeft(
                                    player, entity.method_5667(), entityType
                                );
                            }
                        });
                    // Tracked entities not found in range have left too.
                    PlayerTracker.stopTrackingExcept(seen, player);
                }
            }
        });

        LOGGER.info("检测核心模组初始化完成！");
    }

    // 按实体类型返回触发侦测的距离
    private double getTriggerRange(String entityType) {
        // Maps the namespaced type ID to a trigger distance in blocks; unlisted types fall back to
        // 8, and the largest, 45 for the ender dragon, fits inside SEARCH_RANGE.
        switch (entityType) {
            case "minecraft:ender_dragon":
                return 45.0;
            case "minecraft:wither":
                return 30.0;
            case "minecraft:warden":
                return 25.0;
            case "minecraft:giant":
                return 20.0;
            case "minecraft:illusioner":
                return 15.0;
            case "minecraft:skeleton":
                return 10.0;
            case "minecraft:pillager":
                return 10.0;
            case "minecraft:witch":
                return 12.0;
            case "minecraft:blaze":
                return 8.0;
            case "minecraft:zombie":
                return 6.0;
            case "minecraft:spider":
                return 8.0;
            case "minecraft:creeper":
                return 5.0;
            default:
                return 8.0;
        }
    }
}
