// Stand-in for Minecraft's ServerPlayerEntity
package net.minecraft;

public class class_3222 extends class_1657 {
    /**
     * Minecraft's constructor takes a server and game profile, not a position.
     */
    public class_3222(class_3218 world, class_243 pos) {
        super(new class_1299("minecraft:player"), world, pos);
    }
}
