/*
 * Lets the mod menu open the settings screen by using MovementConfigScreen.create as the factory,
 * which receives the screen to return to.
 */
package craft.structures.movement_update.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MovementModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return MovementConfigScreen::create;
    }
}
