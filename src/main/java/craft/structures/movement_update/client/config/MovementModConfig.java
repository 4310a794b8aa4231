package craft.structures.movement_update.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Client settings edited on the config screen. INSTANCE is read from movement_update.json in the
 * config dir when the class loads; where there is no file yet, both flags are true.
 */
@Environment(EnvType.CLIENT)
public final class MovementModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("movement_update.json");

    public static final MovementModConfig INSTANCE = load();

    public boolean particlesEnabled = true;
    public boolean soundsEnabled = true;

    private static MovementModConfig load() {
        try {
            return Files.exists(FILE) ? GSON.fromJson(Files.readString(FILE), MovementModConfig.class) : new MovementModConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes both flags to the config file, creating the config dir where needed. */
    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
