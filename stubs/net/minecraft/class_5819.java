package net.minecraft;

import java.util.Random;

/** Stand-in for the game's random source. */
public class class_5819 {

    private final Random random;

    public class_5819(long seed) {
        random = new Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
