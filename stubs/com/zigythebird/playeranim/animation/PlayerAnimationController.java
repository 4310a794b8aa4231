package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.animation.AnimationController;
import net.minecraft.class_11890;

/** Stand-in for the player animation library's controller bound to one player. */
public class PlayerAnimationController extends AnimationController {

    private final class_11890 avatar;

    public PlayerAnimationController(class_11890 avatar, AnimationStateHandler handler) {
        super(handler);
        this.avatar = avatar;
    }

    public class_11890 getAvatar() {
        return avatar;
    }
}
