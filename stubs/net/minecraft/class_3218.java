// Stand-in for Minecraft's ServerWorld
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 {
    final List<class_1297> entities = new ArrayList<>();

    public List<class_3222> method_18456() {
        return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests only the position point, while Minecraft matches any bounding-box overlap.
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e.method_19538()) && predicate.test(e)).toList();
    }
}
