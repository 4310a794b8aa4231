/*
 * Defines six numeric movement attributes and registers each one while the class initializes,
 * because every public field is built by a call to register in its static initializer. Each
 * attribute takes a translation key, a default value and the shared MIN and MAX bounds. The common
 * initializer adds the resulting holders to the player's attribute set.
 */
package craft.structures.movement_update;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class MovementAttributes {

    /**
     * All six attributes share bounds of plus or minus one million, so modifiers can push a value
     * far past its default, including below zero, before any limit applies.
     */
    private static final double MIN = -1000000.0;
    private static final double MAX = 1000000.0;

    // Strength of the extra jump performed in the air.
    public static final class_6880<class_1320> DOUBLE_JUMP_HEIGHT = register(
        "double_jump_height",
        new class_1329(
            "attribute.name.movement_update.double_jump_height",
            0.42,
            MIN,
            MAX
        ).method_26829(true)
    );

    //Amount of extra jumps in the air.
    public static final class_6880<class_1320> EXTRA_AIR_JUMPS = register(
        "extra_air_jumps",
        new class_1329(
            "attribute.name.movement_update.extra_air_jumps",
            1.0,
            MIN,
            MAX
        ).method_26829(true)
    );

    //Wall Jump Attributes
    //Vertical strength of a wall jump.
    public static final class_6880<class_1320> WALL_JUMP_HEIGHT = register(
        "wall_jump_height",
        new class_1329(
            "attribute.name.movement_update.wall_jump_height",
            0.42,
            MIN,
            MAX
        ).method_26829(true)
    );

    //Horizontal push of a wall jump.
    public static final class_6880<class_1320> WALL_JUMP_DISTANCE = register(
        "wall_jump_distance",
        new class_1329(
            "attribute.name.movement_update.wall_jump_distance",
            0.5,
            MIN,
            MAX
        ).method_26829(true)
    );

    //Wall Run Attributes
    //Duration of a wall-run.
    public static final class_6880<class_1320> WALL_RUN_DURATION = register(
        "wall_run_duration",
        new class_1329(
            "attribute.name.movement_update.wall_run_duration",
            10.0,
            MIN,
            MAX
        ).method_26829(true)
    );

    //Wall run speed.
    public static final class_6880<class_1320> WALL_RUN_SPEED = register(
        "wall_run_speed",
        new class_1329(
            "attribute.name.movement_update.wall_run_speed",
            1.0,
            MIN,
            MAX
        ).method_26829(true)
    );

    private MovementAttributes() {}

    /**
     * The body is empty, but calling it still makes the JVM initialize the class if it hasn't yet,
     * which runs every register call in the field initializers.
     */
    public static void init() {
    }

    /**
     * Builds the id in the movement_update namespace, so "wall_run_speed" becomes
     * movement_update:wall_run_speed, and returns the holder the registry gives back for attr.
     */
    private static class_6880<class_1320> register(String id, class_1320 attr) {
        return class_2378.method_47985(
            class_7923.field_41190,
            class_2960.method_60655("movement_update", id),
            attr
        );
    }
}
