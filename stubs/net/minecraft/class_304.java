package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the game's key binding: held while the host holds its key down. */
public class class_304 {

    /** GLFW codes of the keys the host holds down. */
    public static final Set<Integer> HELD = new HashSet<>();

    public final String translationKey;
    public final int keyCode;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    public boolean method_1434() {
        return HELD.contains(keyCode);
    }

    public enum class_11900 { field_62555 }
}
