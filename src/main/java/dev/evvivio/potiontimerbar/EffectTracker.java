/*
 * Chooses the active effect with the longest remaining time and how much of its timer is left. It
 * keeps static per-effect timers between calls so each frame can be compared with the previous
 * one, and clears them when the player or level passed in changes.
 */
package dev.evvivio.potiontimerbar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

final class EffectTracker {
    /**
     * For each effect, the duration when its timer started and the duration seen on the last call.
     */
    private static final Map<Holder<MobEffect>, Timer> TIMERS = new HashMap<>();
    private static ClientLevel lastLevel;
    private static Player lastPlayer;

    static Selection select(Player player, ClientLevel level) {
        if (lastLevel != level || lastPlayer != player) {
            TIMERS.clear();
            lastLevel = level;
            lastPlayer = player;
        }
        Set<Holder<MobEffect>> present = new HashSet<>();
        MobEffectInstance latestExpiring = null;
        long longestRemaining = Long.MIN_VALUE;

        for (MobEffectInstance effect : player.getActiveEffects()) {
            if (!effect.isInfiniteDuration() && effect.getDuration() <= 0) {
                continue;
            }
            long remaining = effect.isInfiniteDuration() ? Long.MAX_VALUE : effect.getDuration();
            // Strict comparison keeps the first of equal durations, and an infinite effect ranks
            // as Long.MAX_VALUE, so it beats any finite one.
            if (remaining > longestRemaining) {
                longestRemaining = remaining;
                latestExpiring = effect;
            }
            if (effect.isInfiniteDuration()) {
                continue;
            }
            Holder<MobEffect> id = effect.getEffect();
            present.add(id);
            int ticks = effect.getDuration();
            Timer timer = TIMERS.get(id);
            // A rise of more than one tick or a new amplifier restarts the timer: last 100 then
            // 150 starts a full bar of 150, while 100 then 99 only updates lastDuration.
            if (timer == null || ticks > timer.lastDuration + 1 || effect.getAmplifier() != timer.amplifier) {
                TIMERS.put(id, new Timer(ticks, ticks, effect.getAmplifier()));
            } else {
                timer.lastDuration = ticks;
            }
        }

        // Forgets timers for effects that have ended.
        TIMERS.keySet().retainAll(present);
        if (latestExpiring == null) {
            return null;
        }
        if (latestExpiring.isInfiniteDuration()) {
            return new Selection(latestExpiring, 1f);
        }
        Timer timer = TIMERS.get(latestExpiring.getEffect());
        // The chosen finite effect got a timer in the loop above, and Math.max(1, …) avoids
        // dividing by zero; 300 of 1200 ticks gives 0.25.
        float fraction = Math.max(0f, Math.min(1f, latestExpiring.getDuration() / (float) Math.max(1, timer.initialDuration)));
        return new Selection(latestExpiring, fraction);
    }

    private EffectTracker() {
    }

    record Selection(MobEffectInstance effect, float fraction) {
    }

    private static final class Timer {
        final int initialDuration;
        int lastDuration;
        final int amplifier;

        Timer(int initialDuration, int lastDuration, int amplifier) {
            this.initialDuration = initialDuration;
            this.lastDuration = lastDuration;
            this.amplifier = amplifier;
        }
    }
}
