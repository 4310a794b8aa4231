package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.animation.RawAnimation;
import net.minecraft.class_2960;

/** Stand-in for the player animation library's animation builder: one looping stage. */
public final class PlayerRawAnimationBuilder {

    private class_2960 loop;

    private PlayerRawAnimationBuilder() {}

    public static PlayerRawAnimationBuilder begin() {
        return new PlayerRawAnimationBuilder();
    }

    public PlayerRawAnimationBuilder thenLoop(class_2960 id) {
        // Only the last id is kept, whereas the library's builder queues stages.
        loop = id;
        return this;
    }

    public RawAnimation build() {
        return new RawAnimation(loop);
    }
}
