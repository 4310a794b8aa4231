/*
 * Drives a movement animation layer for players through the player animation library. init
 * registers a factory that gives each player a controller on this layer, with handleState choosing
 * the looping wall-run clip and a mirror modifier that starts off. It also hooks the wall-jump
 * event to trigger the wall-jump clip. The public helpers look up the same layer by LAYER_ID and
 * act only when it is a PlayerAnimationController, so they do nothing for a player without it.
 */
package craft.structures.movement_update.client.animation;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.animation.PlayerRawAnimationBuilder;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranimcore.animation.AnimationController;
import com.zigythebird.playeranimcore.animation.AnimationData;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.animation.layered.modifier.AbstractModifier;
import com.zigythebird.playeranimcore.animation.layered.modifier.MirrorModifier;
import com.zigythebird.playeranimcore.enums.PlayState;

import craft.structures.movement_update.client.movement.MovementEvents;
import craft.structures.movement_update.client.movement.MovementState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11890;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class MovementAnimations {

    private static final class_2960 LAYER_ID = class_2960.method_60655("movement_update", "movement");
    private static final class_2960 WALL_RUN = class_2960.method_60655("movement_update", "wall_run");
    private static final class_2960 WALL_JUMP = class_2960.method_60655("movement_update", "wall_jump");

    private MovementAnimations() {}

    public static void init() {
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
            LAYER_ID,
            1500,
            player -> {
                // The factory lambda runs for each player it is given, so each player gets a
                // separate controller and MirrorModifier.
                PlayerAnimationController controller =
                    new PlayerAnimationController(player, MovementAnimations::handleState);

                // Mirroring is switched on per wall side while running
                MirrorModifier mirror = new MirrorModifier();
                // Starts unmirrored, and setWallRunMirrored flips this flag later. Because that
                // method stops at the first MirrorModifier it finds, a second one added to the
                // controller would stay untouched.
                mirror.enabled = false;
                controller.addModifierLast(mirror);

                return controller;
            }
        );
        MovementEvents.WALL_JUMP.register(player -> trigger(player, WALL_JUMP));
    }

    public static void forceWallRunRestart(class_746 player) {
        IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(player, LAYER_ID);
        if (layer instanceof PlayerAnimationController controller) {
            controller.forceAnimationReset();
        }
    }

    public static void setWallRunMirrored(class_746 player, boolean mirrored) {
        IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(player, LAYER_ID);

        if (!(layer instanceof PlayerAnimationController controller)) return;

        for (int i = 0; i < controller.getModifierCount(); i++) {
            AbstractModifier modifier = controller.getModifier(i);
            if (modifier instanceof MirrorModifier mirrorModifier) {
                mirrorModifier.enabled = mirrored;
                return;
            }
        }
    }

    private static PlayState handleState(AnimationController rawController, AnimationData data, AnimationController.AnimationSetter animSetter) {

        PlayerAnimationController controller = (PlayerAnimationController) rawController;
        class_11890 player = controller.getAvatar();
        // Only the local player is checked against onWall, because MovementState.CLIENT holds a
        // single client's state. Other players' controllers always get STOP from here.
        boolean isLocalPlayer = player == class_310.method_1551().field_1724;

        if (isLocalPlayer && MovementState.CLIENT.onWall) {
            // The wall-run clip is set as a loop for as long as onWall stays true, and on the
            // first call where it is false, STOP is returned.
            return animSetter.setAnimation(
                PlayerRawAnimationBuilder.begin()
                    .thenLoop(WALL_RUN)
                    .build()
            );
        }
        return PlayState.STOP;
    }

    /**
     * Fires the given animation on the player's movement layer. If the layer is missing or of
     * another type, the call is dropped without effect.
     */
    private static void trigger(class_11890 player, class_2960 animation) {
        IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(player, LAYER_ID);
        if (layer instanceof PlayerAnimationController controller) {
            controller.triggerAnimation(animation);
        }
    }
}
