/*
 * Drives the mod through ExampleClient.load against the stub game and checks the exact fills it
 * draws on a 427 x 240 frame. Each test calls load first, which writes a settings file under a hud
 * section and gives the shared Minecraft instance a fresh level and player; draw then applies DARK
 * with the given durations and renders once. FULL and HALF are a background strip followed by the
 * bar, whose right edge moves from 304 to 264 as its share halves.
 */
package dev.evvivio.potiontimerbar;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import org.junit.Test;

public class PotionTimerBarTest {
    /**
     * One shared holder, so each addEffect replaces the player's earlier DARK instance instead of
     * adding another; its 202020 colour is drawn as 6B6B6B.
     */
    private static final Holder<MobEffect> DARK = Holder.direct(new MobEffect(0x202020));
    private static final String FULL = "223,196,304,198,991B1B22 223,196,304,198,FF6B6B6B ";
    private static final String HALF = "223,196,304,198,991B1B22 223,196,264,198,FF6B6B6B ";
    private final Minecraft game = Minecraft.getInstance();
    private RegisterGuiLayersEvent layers;

    private void load(String config) throws Exception {
        // An empty config leaves every setting at its default.
        Files.writeString(Path.of("target/potiontimerbar-client.toml"), "[hud]\n" + config);
        layers = ExampleClient.load(Path.of("target"));
    }

    // Gives DARK these ticks, then lists a 427 x 240 frame's fills.
    private String draw(int... ticks) {
        for (int t : ticks) {
            game.player.addEffect(new MobEffectInstance(DARK, t, 0));
        }
        GuiGraphics frame = new GuiGraphics(427, 240);
        layers.render(frame, DeltaTracker.ZERO);
        String fills = "";
        for (int[] f : frame.fills()) {
            fills += String.format("%d,%d,%d,%d,%X ", f[0], f[1], f[2], f[3], f[4]);
        }
        return fills;
    }

    @Test
    public void registersTimerLayer() throws Exception {
        load("");
        assertEquals("[ResourceLocation[namespace=potiontimerbar, path=potion_timer]]", layers.layers.keySet().toString());
        assertEquals(FULL, draw(600));
    }

    @Test
    public void drawsShareOfLongestEffect() throws Exception {
        load("");
        var cyan = Holder.direct(new MobEffect(0x33EBFF));
        game.player.addEffect(new MobEffectInstance(cyan, 100, 0));
        draw(600);
        // After 600, a reapplied 300 draws 41 of the 81 pixels, the share of the first duration;
        // DARK is the longer effect, so the bar is DARK's colour and not cyan's.
        assertEquals(HALF, draw(300));
        // An infinite duration of -1 counts as longest, so the bar is full and takes cyan's
        // colour.
        game.player.addEffect(new MobEffectInstance(cyan, -1, 0));
        assertEquals("223,196,304,198,991B1B22 223,196,304,198,FF33EBFF ", draw());
    }

    @Test
    public void restartsReappliedEffects() throws Exception {
        load("");
        // Trace: 200 then 400 restarts the bar at 400, so 200 is half; duration 0 draws nothing,
        // and afterwards 100 starts full again, as do a new level, a new player or a new
        // amplifier.
        draw(200);
        draw(400);
        assertEquals(HALF, draw(200));
        assertEquals("", draw(0));
        assertEquals(FULL, draw(100));
        game.level = new ClientLevel();
        assertEquals(FULL, draw(50));
        game.player = new Player();
        assertEquals(FULL, draw(25));
        game.player.addEffect(new MobEffectInstance(DARK, 12, 1));
        assertEquals(FULL, draw());
    }

    @Test
    public void liftsClearOfAirBubbles() throws Exception {
        load("");
        // Air below the maximum of 300, or being under water, lifts both fills 11 pixels, from 196
        // to 185.
        game.player.setAirSupply(299);
        String lifted = "223,185,304,187,991B1B22 223,185,304,187,FF6B6B6B ";
        assertEquals(lifted, draw(-1));
        game.player.setAirSupply(300);
        game.player.underWater = true;
        assertEquals(lifted, draw());
        // Reloading also makes a new player, so underWater must be set again.
        load("autoAvoidAir = false");
        game.player.underWater = true;
        assertEquals(FULL, draw(-1));
    }

    @Test
    public void readsSettingsOrDefaults() throws Exception {
        // The offset shifts both fills by its value: -20 moves 196 to 176.
        load("verticalOffset = -20");
        assertEquals("223,176,304,178,991B1B22 223,176,304,178,FF6B6B6B ", draw(-1));
        // 61 is out of range and 1 is the wrong type, so both fall back to their defaults and the
        // bar draws FULL.
        load("verticalOffset = 61\nenabled = 1");
        assertEquals(FULL, draw(-1));
        load("enabled = false");
        assertEquals("", draw(-1));
    }

    @Test
    public void staysHidden() throws Exception {
        load("");
        game.options.hideGui = true;
        String drawn = draw(-1);
        // hideGui lives on the shared options, so it is reset before the next check.
        game.options.hideGui = false;
        game.player.spectator = true;
        drawn += draw();
        load("");
        game.level = null;
        drawn += draw(-1);
        load("");
        game.player = null;
        // draw() with no durations adds no effect, so the null player is touched only by the
        // layer.
        assertEquals("", drawn + draw());
    }
}
