package net.minecraft;

/** Stand-in for the game's local player: input, position, velocity, yaw, size, random and plain movement. */
public class class_746 extends class_1657 {

    public final class_744 field_3913 = new class_744();
    private final class_1937 world;
    private final class_5819 random = new class_5819(0L);
    private double x;
    private double y;
    private double z;
    private final float yaw;
    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private boolean onGround;

    public class_746(class_1937 world, double x, double y, double z, float yaw) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        onGround = world.isSolid(feet());
    }

    /**
     * One tick of the host's plain movement: a jump on the ground gives 0.42 upward speed,
     * forward accelerates along the yaw, the player moves by its velocity, lands on a solid block
     * under its feet, and gravity and friction apply.
     */
    void move() {
        class_10185 input = field_3913.field_54155;
        double vy = onGround && input.comp_3163() ? 0.42 : velocity.field_1351;
        double accel = input.forward() ? (onGround ? 0.1 : 0.02) : 0.0;
        float yawRad = yaw * (float) (Math.PI / 180.0);
        double vx = velocity.field_1352 - class_3532.method_15374(yawRad) * accel;
        double vz = velocity.field_1350 + class_3532.method_15362(yawRad) * accel;
        x += vx;
        y += vy;
        z += vz;
        class_2338 below = feet();
        onGround = vy <= 0.0 && world.isSolid(below);
        if (onGround) y = below.y() + 1;
        double friction = onGround ? 0.546 : 0.91;
        velocity = new class_243(vx * friction, onGround ? 0.0 : (vy - 0.08) * 0.98, vz * friction);
    }

    private class_2338 feet() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y - 1.0E-7), (int) Math.floor(z));
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public float method_36454() {
        return yaw;
    }

    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_17681() {
        return 0.6F;
    }

    public float method_17682() {
        return 1.8F;
    }

    public class_5819 method_59922() {
        return random;
    }
}
