// Stand-in for Cloth Config's ConfigData (me.shedaniel.autoconfig.ConfigData).
package me.shedaniel.autoconfig;

public interface ConfigData {
}
