package com.zigythebird.playeranimcore.animation;

import net.minecraft.class_2960;

/** Stand-in for the player animation library's animation description: one looping animation. */
public record RawAnimation(class_2960 id) {
}
