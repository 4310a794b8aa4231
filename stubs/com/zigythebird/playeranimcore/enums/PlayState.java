package com.zigythebird.playeranimcore.enums;

/** Stand-in for the player animation library's play state. */
public enum PlayState { CONTINUE, STOP }
