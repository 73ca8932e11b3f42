// Stand-in for Ranged Weapon API's RangedConfig (net.fabric_extras.ranged_weapon.api.RangedConfig).
package net.fabric_extras.ranged_weapon.api;

public class RangedConfig {
    public int pull_time;
    public float damage;
    public float velocity;

    public RangedConfig(int pull_time, float damage, float velocity) {
        this.pull_time = pull_time;
        this.damage = damage;
        this.velocity = velocity;
    }
}
