package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's player: it has exactly the attributes registered for the player type. */
public abstract class class_1657 extends class_11890 {

    private final Map<class_6880<class_1320>, Double> attributes =
        new HashMap<>(class_1299.field_6097.defaultAttributes.values);

    /** The player's base attributes; the game's own are not used here. */
    public static class_5132.class_5133 method_26956() {
        return new class_5132.class_5133();
    }

    public double method_45325(class_6880<class_1320> attribute) {
        Double value = attributes.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + (attribute == null ? null : attribute.id()));
        }
        return value;
    }

    /** Sets a base value, as the /attribute command does. */
    public void setBaseValue(class_6880<class_1320> attribute, double value) {
        method_45325(attribute);
        attributes.put(attribute, attribute.value().clamp(value));
    }
}
