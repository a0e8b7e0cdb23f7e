/*
 * Draws a two-pixel strip whose filled part shows EffectTracker's fraction in the effect's colour.
 * Nothing is drawn when the bar is disabled, the GUI is hidden, the player is a spectator or no
 * effect qualifies.
 */
package dev.evvivio.potiontimerbar;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class PotionHudOverlay {
    private static final int FOOD_WIDTH = 81;
    private static final int FOOD_LEFT_OF_CENTER = 10;
    private static final int STRIP_TOP_FROM_BOTTOM = 44;
    private static final int STRIP_HEIGHT = 2;

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!HudConfig.ENABLED.get() || minecraft.options.hideGui || minecraft.player == null || minecraft.level == null || minecraft.player.isSpectator()) {
            return;
        }
        EffectTracker.Selection selected = EffectTracker.select(minecraft.player, minecraft.level);
        if (selected == null) {
            return;
        }

        // The strip starts 10 GUI pixels right of centre. Its top edge is 44 pixels above the
        // bottom, plus the configured offset.
        int x = graphics.guiWidth() / 2 + FOOD_LEFT_OF_CENTER;
        int y = graphics.guiHeight() - STRIP_TOP_FROM_BOTTOM + HudConfig.VERTICAL_OFFSET.get();
        if (HudConfig.AUTO_AVOID_AIR.get() && (minecraft.player.isUnderWater() || minecraft.player.getAirSupply() < minecraft.player.getMaxAirSupply())) {
            // Lifts the strip 11 pixels while underwater or short of air.
            y -= 11;
        }
        int color = 0xFF000000 | makeReadable(selected.effect().getEffect().value().getColor());
        // For example, a fraction of 0.5 rounds 40.5 up to 41 filled pixels, clamped to 0..81.
        int filled = Math.max(0, Math.min(FOOD_WIDTH, Math.round(FOOD_WIDTH * selected.fraction())));
        graphics.fill(x, y, x + FOOD_WIDTH, y + STRIP_HEIGHT, 0x991B1B22);
        if (filled > 0) {
            graphics.fill(x, y, x + filled, y + STRIP_HEIGHT, color);
        }
    }

    /**
     * If the brightest channel is below 130, each channel gains 75, capped at 255, so 0x102030
     * becomes 0x5B6B7B.
     */
    private static int makeReadable(int color) {
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        if (Math.max(r, Math.max(g, b)) < 130) {
            r = Math.min(255, r + 75);
            g = Math.min(255, g + 75);
            b = Math.min(255, b + 75);
        }
        return (r << 16) | (g << 8) | b;
    }

    private PotionHudOverlay() {
    }
}
