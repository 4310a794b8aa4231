package com.zigythebird.playeranimcore.animation;

/** Stand-in for the player animation library's per-tick data; nothing is drawn, so it holds nothing. */
public final class AnimationData {
}
