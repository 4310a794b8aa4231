package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's world: the solid blocks the host places, a raycast through them, and
 * the particles and sounds spawned in it, recorded so the host can show what would be drawn and
 * heard.
 */
public class class_1937 {

    /** Faces entered when a ray steps along x, y or z, toward minus and toward plus. */
    private static final class_2350[][] ENTERED_FACE = {
        {class_2350.field_11034, class_2350.field_11039},
        {class_2350.UP, class_2350.DOWN},
        {class_2350.field_11035, class_2350.field_11043}
    };

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_2394> particles = new ArrayList<>();
    /** Each sound as "id volume pitch". */
    public final List<String> sounds = new ArrayList<>();

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public boolean isSolid(class_2338 pos) {
        return blocks.containsKey(pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    /**
     * Walks the blocks the ray passes through, in order, and returns the first solid one with the
     * face it was entered through; a miss when none lies before the end.
     */
    public class_3965 method_17742(class_3959 context) {
        double[] start = {context.start.field_1352, context.start.field_1351, context.start.field_1350};
        double[] delta = {context.end.field_1352 - start[0], context.end.field_1351 - start[1], context.end.field_1350 - start[2]};
        int[] cell = new int[3];
        double[] next = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            cell[axis] = (int) Math.floor(start[axis]);
            double toBorder = delta[axis] > 0 ? cell[axis] + 1 - start[axis] : start[axis] - cell[axis];
            next[axis] = delta[axis] == 0 ? Double.POSITIVE_INFINITY : toBorder / Math.abs(delta[axis]);
        }
        while (true) {
            int axis = next[0] <= next[1] ? (next[0] <= next[2] ? 0 : 2) : (next[1] <= next[2] ? 1 : 2);
            if (next[axis] > 1.0) return new class_3965(class_239.class_240.MISS, null, null);
            boolean plus = delta[axis] > 0;
            cell[axis] += plus ? 1 : -1;
            next[axis] += 1.0 / Math.abs(delta[axis]);
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            if (isSolid(pos)) {
                return new class_3965(class_239.class_240.field_1332, ENTERED_FACE[axis][plus ? 1 : 0], pos);
            }
        }
    }

    public void method_8494(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound.id() + " " + volume + " " + pitch);
    }
}
