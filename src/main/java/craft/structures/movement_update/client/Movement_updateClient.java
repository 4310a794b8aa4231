/*
 * Client entry point that wires up animations, the wall-run key binding, particles and sounds,
 * then runs PlayerMovementManager at the end of every client tick with the shared
 * MovementState.CLIENT.
 */
package craft.structures.movement_update.client;

import craft.structures.movement_update.client.animation.MovementAnimations;
import craft.structures.movement_update.client.movement.MovementKeybinds;
import craft.structures.movement_update.client.movement.MovementParticles;
import craft.structures.movement_update.client.movement.MovementSounds;
import craft.structures.movement_update.client.movement.MovementState;
import craft.structures.movement_update.client.movement.PlayerMovementManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class Movement_updateClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MovementAnimations.init();

        MovementKeybinds.register();

        MovementParticles.init();
        MovementSounds.init();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips the tick when there is no local player or when method_1493 returns true, so
            // the movement state isn't advanced in those cases.
            if (client.field_1724 == null || client.method_1493()) return;
            PlayerMovementManager.tick(client.field_1724, MovementState.CLIENT);
        });

    }
}
