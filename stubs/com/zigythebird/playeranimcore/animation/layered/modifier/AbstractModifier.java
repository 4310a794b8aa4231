package com.zigythebird.playeranimcore.animation.layered.modifier;

/** Stand-in for the player animation library's modifier: changes how a layer is shown. */
public abstract class AbstractModifier {
}
