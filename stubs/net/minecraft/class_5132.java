package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's default attribute container; only its builder is used. */
public final class class_5132 {

    private class_5132() {}

    /** The attributes an entity starts with, each at its base value. */
    public static final class class_5133 {

        final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            values.put(attribute, attribute.value().defaultValue);
            return this;
        }
    }
}
