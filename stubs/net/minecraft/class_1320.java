package net.minecraft;

/** Stand-in for the game's entity attribute: a translation key and a default value. */
public class class_1320 {

    public final String translationKey;
    public final double defaultValue;
    private boolean tracked;

    protected class_1320(String translationKey, double defaultValue) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    /** Marks the attribute as sent to clients. */
    public class_1320 method_26829(boolean tracked) {
        this.tracked = tracked;
        return this;
    }

    /** The value a base value is kept to. */
    public double clamp(double value) {
        return value;
    }
}
