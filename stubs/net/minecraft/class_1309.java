// Stand-in for Minecraft's LivingEntity
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public class_1309(class_1299 type, class_3218 world, class_243 pos) {
        super(type, world, pos);
    }

    public void die(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Removed at once, while Minecraft keeps a dead entity for its death animation.
        world.entities.remove(this);
    }
}
