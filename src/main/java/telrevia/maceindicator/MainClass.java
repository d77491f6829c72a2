/*
 * Draws a 19 by 19 HUD icon on every HUD render while the player's main inventory holds an item
 * whose method_7876 text contains "mace". The icon's screen position comes from
 * Config.indicatorPosition, and its fill level from the player's height above the ground, which
 * findGroundBlockPos finds by walking down block by block. The hasPlayedSound field carries state
 * between frames, so a sound plays once each time the height reaches 15.
 */
package telrevia.maceindicator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MainClass implements ModInitializer {
    public static final String MOD_ID = "mace";
    public static final class_2960 EMPTY_IMAGE = class_2960.method_60655(MOD_ID, "textures/gui/emptymace.png");
    public static final class_2960 FULL_IMAGE = class_2960.method_60655(MOD_ID, "textures/gui/fullmace.png");
    /**
     * Latch: set when the sound plays at 15 or more, cleared below 15, so the sound plays once per
     * climb rather than on every frame.
     */
    private boolean hasPlayedSound = false;

    @Override
    public void onInitialize() {
        // Loads the setting before the callback is registered, so the first frame already uses the
        // saved position.
        Config.loadConfig();

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            renderImage(drawContext);
        });

        System.out.println("Mace Indicator mod initialized with position: " + Config.indicatorPosition);
    }

    private void renderImage(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while field_1724 or the window object is null.
        if (client.field_1724 != null && client.method_22683() != null) {

            boolean hasMace = false;
            // Stops at the first matching stack; with no match the method returns before the
            // height is computed, so no sound plays either.
            for (class_1799 stack : client.field_1724.method_31548().field_7547) {
                if (stack.method_7909().method_7876().contains("mace")) {
                    hasMace = true;
                    break;
                }
            }

            if (!hasMace) {
                return;
            }

            class_2338 playerPos = client.field_1724.method_24515();
            class_2338 groundPos = findGroundBlockPos(client, playerPos);
            // Example: a player at y 80 above ground found at y 64 gives 16.
            int heightAboveGround = playerPos.method_10264() - groundPos.method_10264();

            if (heightAboveGround >= 15 && !hasPlayedSound) {
                client.field_1687.method_43128(
                        client.field_1724,
                        client.field_1724.method_23317(),
                        client.field_1724.method_23318(),
                        client.field_1724.method_23321(),
                        class_3417.field_15236,
                        class_3419.field_15248,
                        0.5f,
                        1.0f
                );
                hasPlayedSound = true;
            } else if (heightAboveGround < 15) {
                hasPlayedSound = false;
            }

            // With a scaled width of 427: LEFT gives x 98 and RIGHT gives x 309, both 22 above the
            // bottom edge; CENTER gives x 204, 49 above the bottom.
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            int imageWidth = 19;
            int imageHeight = 19;
            int x, y;

            switch (Config.indicatorPosition) {
                case LEFT:
                    x = screenWidth / 2 - 91 - 24;
                    y = screenHeight - 22;
                    break;
                case RIGHT:
                    x = screenWidth / 2 + 91 + 5;
                    y = screenHeight - 22;
                    break;
                case CENTER:
                default:
                    x = screenWidth / 2 - 9;
                    y = screenHeight - 49;
                    break;
            }

            // The empty icon is drawn first so that the full image overlays it.
            drawContext.method_25290(EMPTY_IMAGE, x, y, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);

            // Fill the icon from the bottom as the height goes from 3 to 15 blocks
            if (heightAboveGround >= 3) {
                // Example: height 9 gives 6 / 12.0 = 0.5 and round(9.5) = 10 rows; 15 or more
                // clamps to all 19 rows, and 3 gives 0 rows.
                double normalizedHeight = (heightAboveGround - 3) / 12.0;
                normalizedHeight = Math.max(0, Math.min(normalizedHeight, 1));
                int fillHeight = (int) Math.round(imageHeight * normalizedHeight);
                // Both the screen y and the texture v start at imageHeight - fillHeight, so only
                // the bottom slice of FULL_IMAGE is drawn, in place.
                drawContext.method_25290(FULL_IMAGE, x, y + imageHeight - fillHeight, 0.0F, imageHeight - fillHeight, imageWidth, fillHeight, imageWidth, imageHeight);
            }

        }
    }

    /**
     * Walks a mutable copy of the player position down one unit on y while the block at
     * method_10074 satisfies method_26215 and y stays above method_31607, then returns an
     * immutable copy.
     */
    private class_2338 findGroundBlockPos(class_310 client, class_2338 playerPos) {
        class_2338.class_2339 groundPos = playerPos.method_25503();
        while (groundPos.method_10264() > client.field_1687.method_31607() && client.field_1687.method_8320(groundPos.method_10074()).method_26215()) {
            groundPos.method_10100(0, -1, 0);
        }
        return groundPos.method_10062();
    }
}
