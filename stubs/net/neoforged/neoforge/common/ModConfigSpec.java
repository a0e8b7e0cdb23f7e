// Stand-in for NeoForge's ModConfigSpec, handing on to night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.nio.file.Path;

public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private FileConfig values;

    // Missing or wrong values are saved back as their defaults.
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        values = FileConfig.builder(file).sync().build();
        values.load();
        spec.correct(values);
        values.save();
    }

    public static final class Builder {
        private final ModConfigSpec result = new ModConfigSpec();
        private String section = "";

        /**
         * Drops the comment, where NeoForge writes it into the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            // Holds one level only, where NeoForge nests each push.
            section = name + ".";
            return this;
        }

        public Builder pop() {
            section = "";
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            result.spec.define(section + key, defaultValue);
            return new BooleanValue(result, section + key);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            result.spec.defineInRange(section + key, defaultValue, min, max);
            return new IntValue(result, section + key);
        }

        public ModConfigSpec build() {
            return result;
        }
    }

    public record BooleanValue(ModConfigSpec spec, String path) {
        public Boolean get() {
            return spec.values.get(path);
        }
    }

    public record IntValue(ModConfigSpec spec, String path) {
        public Integer get() {
            return spec.values.get(path);
        }
    }
}
