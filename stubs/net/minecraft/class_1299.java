// Stand-in for Minecraft's EntityType
package net.minecraft;

public record class_1299(String id) {
    public Entry method_40124() {
        return new Entry(id);
    }

    public record Entry(String method_55840) {
    }
}
