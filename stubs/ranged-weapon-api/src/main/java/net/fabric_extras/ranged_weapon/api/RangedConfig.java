// Stand-in for Ranged Weapon API's RangedConfig (net.fabric_extras.ranged_weapon.api.RangedConfig).
package net.fabric_extras.ranged_weapon.api;

/**
 * A bow's stats as kept in config files: ticks to draw fully, arrow damage at full draw and
 * arrow speed.
 */
public class RangedConfig {
    public int pull_time = 20;
    public float damage = 6;
    public float velocity = 3;

    public RangedConfig() { }

    public RangedConfig(int pull_time, float damage, float velocity) {
        this.pull_time = pull_time;
        this.damage = damage;
        this.velocity = velocity;
    }
}
