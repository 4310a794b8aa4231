/*
 * Mutable movement state for one player. The single shared CLIENT instance is passed to the
 * movement tick by the client entry point and read directly by the animation and particle code, so
 * they all see the same values.
 */
package craft.structures.movement_update.client.movement;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

@Environment(EnvType.CLIENT)
public class MovementState {

    public static final MovementState CLIENT = new MovementState();

    public int extraJumpsUsed = 0;
    public boolean prevJumpHeld = false;
    public int jumpBufferTicks = 0;
    public boolean wasOnGroundLastTick = true;

    public boolean onWall = false;
    public class_2350 wallSide = null;
    public class_2338 wallBlockPos = null;
    public int wallRunTicks = 0;
    public int wallLostTicks = 0;
}
