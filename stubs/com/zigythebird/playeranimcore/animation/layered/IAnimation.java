package com.zigythebird.playeranimcore.animation.layered;

/** Stand-in for the player animation library's layer: the host ticks it. */
public interface IAnimation {
    void tick();
}
