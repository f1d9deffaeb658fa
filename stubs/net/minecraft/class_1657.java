// Stand-in for Minecraft's PlayerEntity
package net.minecraft;

/**
 * Unlike Minecraft's abstract PlayerEntity, this stub class is concrete.
 */
public class class_1657 extends class_1309 {
    public class_1657(class_1299 type, class_3218 world, class_243 pos) {
        super(type, world, pos);
    }
}
