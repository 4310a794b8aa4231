package net.minecraft;

/** Stand-in for the game's block sound group. */
public class class_2498 {

    public static final class_2498 STONE = new class_2498(1.0F, 1.0F, "stone");

    private final float volume;
    private final float pitch;
    private final class_3414 step;
    private final class_3414 hit;

    /**
     * Builds sound ids from the block name, whereas the game's group takes its sound events
     * directly.
     */
    public class_2498(float volume, float pitch, String block) {
        this.volume = volume;
        this.pitch = pitch;
        step = new class_3414(class_2960.method_60655("minecraft", "block." + block + ".step"));
        hit = new class_3414(class_2960.method_60655("minecraft", "block." + block + ".hit"));
    }

    public class_3414 method_10594() {
        return step;
    }

    public class_3414 method_10598() {
        return hit;
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }
}
