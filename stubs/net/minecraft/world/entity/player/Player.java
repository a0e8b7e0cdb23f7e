// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class Player {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    public boolean spectator;
    public boolean underWater;
    private int airSupply = 300;

    /**
     * Replaces any instance of the same effect, where Minecraft merges it into the existing one.
     */
    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
    }

    public Iterable<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public boolean isSpectator() {
        return spectator;
    }

    public boolean isUnderWater() {
        return underWater;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }
}
