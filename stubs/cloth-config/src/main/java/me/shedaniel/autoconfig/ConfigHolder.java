// Stand-in for Cloth Config's ConfigHolder (me.shedaniel.autoconfig.ConfigHolder).
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();

    void save();

    boolean load();
}
