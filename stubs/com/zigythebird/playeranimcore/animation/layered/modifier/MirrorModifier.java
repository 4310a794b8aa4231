package com.zigythebird.playeranimcore.animation.layered.modifier;

/** Stand-in for the player animation library's mirror: shows the layer left for right while enabled. */
public class MirrorModifier extends AbstractModifier {
    public boolean enabled = true;
}
