/*
 * Hands Config.create to Mod Menu as the factory that builds this mod's settings screen.
 */
package telrevia.maceindicator;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return Config::create;
    }
}
