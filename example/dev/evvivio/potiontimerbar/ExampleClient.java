// Plays the loader and the game for the mod.
package dev.evvivio.potiontimerbar;

import java.nio.file.Path;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

public final class ExampleClient {
    // The loader's part.
    static RegisterGuiLayersEvent load(Path configDir) {
        var modBus = BusBuilder.builder().build();
        // The PotionTimerBar constructor gets the bus and a container whose settings file is read
        // from configDir; the post below returns the event that holds the layer it registered.
        new PotionTimerBar(modBus, new ModContainer(PotionTimerBar.MOD_ID, configDir));
        // A new level and player are set on every call, so each reload drops earlier effects and
        // flags.
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().player = new Player();
        return modBus.post(new RegisterGuiLayersEvent());
    }

    // The game's part: "150 33EBFF:600" draws 150 frames, the last with 450 of 600 ticks left.
    public static void main(String[] args) {
        var layers = load(Path.of("config"));
        var player = Minecraft.getInstance().player;
        // args[0] is the frame count, so effects start at index 1; each one is a hex colour and a
        // duration in ticks, with amplifier 0.
        for (int i = 1; i < args.length; i++) {
            String[] effect = args[i].split(":");
            var colour = Holder.direct(new MobEffect(Integer.parseInt(effect[0], 16)));
            player.addEffect(new MobEffectInstance(colour, Integer.parseInt(effect[1]), 0));
        }
        GuiGraphics frame = null;
        for (int tick = 0; tick < Integer.parseInt(args[0]); tick++) {
            // A new frame on each pass means only the last frame's fills are printed; effects tick
            // down after each draw.
            frame = new GuiGraphics(427, 240);
            layers.render(frame, DeltaTracker.ZERO);
            player.getActiveEffects().forEach(MobEffectInstance::tick);
        }
        for (int[] f : frame.fills()) {
            // %08X prints the ARGB colour as eight hex digits, alpha first.
            System.out.printf("fill %d,%d to %d,%d colour %08X%n", f[0], f[1], f[2], f[3], f[4]);
        }
    }

    private ExampleClient() {
    }
}
