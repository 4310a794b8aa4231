package net.minecraft;

/** Stand-in for the game's block hit result: the block entered and the face it was entered through. */
public class class_3965 extends class_239 {

    private final class_2350 side;
    private final class_2338 pos;

    public class_3965(class_240 type, class_2350 side, class_2338 pos) {
        super(type);
        this.side = side;
        this.pos = pos;
    }

    public class_2350 method_17780() {
        return side;
    }

    public class_2338 method_17777() {
        return pos;
    }
}
