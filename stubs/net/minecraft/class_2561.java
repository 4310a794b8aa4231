package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game's text: a translatable text reading as its English translation, or its key. */
public record class_2561(String key) {

    private static Map<String, String> english;

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    /**
     * Gives the English translation or the key, unlike the game's text, whose toString is a debug
     * form.
     */
    @Override
    public String toString() {
        return translations().getOrDefault(key, key);
    }

    /** Every mod's assets/<id>/lang/en_us.json, read once. */
    private static synchronized Map<String, String> translations() {
        if (english == null) {
            english = new HashMap<>();
            for (String id : FabricLoader.getInstance().getModIds()) {
                try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json")) {
                    if (in != null) {
                        english.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                } catch (java.io.IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return english;
    }
}
