// Stand-in for Cloth Config's ConfigData (me.shedaniel.autoconfig.ConfigData).
package me.shedaniel.autoconfig;

/** Marks a class whose public fields make up a config. */
public interface ConfigData {
}
