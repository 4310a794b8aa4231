package net.minecraft;

/** Stand-in for the game's clamped attribute: values are kept between min and max. */
public class class_1329 extends class_1320 {

    private final double min;
    private final double max;

    public class_1329(String translationKey, double defaultValue, double min, double max) {
        super(translationKey, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double clamp(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
