// Stand-in for Cloth Config's ConfigHolder (me.shedaniel.autoconfig.ConfigHolder).
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    Class<T> getConfigClass();

    T getConfig();

    /** Writes the current config to its file. */
    void save();

    /** Reads the file into a new config; false (and defaults) when it cannot be read. */
    boolean load();
}
