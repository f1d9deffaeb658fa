// Stand-in for Minecraft's Entity
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299 type;
    final class_3218 world;
    private class_243 pos;

    public class_1297(class_1299 type, class_3218 world, class_243 pos) {
        this.type = type;
        this.world = world;
        this.pos = pos;
        // Joins the world on construction, while a Minecraft entity is in a world only once
        // spawned.
        world.entities.add(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299 method_5864() {
        return type;
    }

    public double method_23317() {
        return pos.x();
    }

    public double method_23318() {
        return pos.y();
    }

    public double method_23321() {
        return pos.z();
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_5858(class_1297 other) {
        double x = pos.x() - other.pos.x(), y = pos.y() - other.pos.y(), z = pos.z() - other.pos.z();
        return x * x + y * y + z * z;
    }

    public void teleport(class_243 pos) {
        this.pos = pos;
    }
}
