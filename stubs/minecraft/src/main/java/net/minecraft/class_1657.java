// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory;
    private final class_1796 itemCooldownManager = new class_1796();
    private boolean creative;
    private final List<class_2561> messages = new ArrayList<>();
    private final List<class_2561> actionBar = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.inventory = new class_1661(this);
        setUuid(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    protected class_5132.class_5133 createDefaultAttributes() {
        return method_7247();
    }

    /** Attributes other mods add to every player (with their default values). */
    public static final List<class_6880<class_1320>> EXTRA_ATTRIBUTES = new ArrayList<>();

    public static class_5132.class_5133 method_7247() {
        class_5132.class_5133 builder = class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23723, 4.0);
        for (class_6880<class_1320> extra : EXTRA_ATTRIBUTES) builder.method_26867(extra);
        return builder;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return itemCooldownManager; }

    public boolean method_7337() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /** Records the message; overlay messages go to the action bar. */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar.add(message);
        else messages.add(message);
    }

    public List<class_2561> getMessages() { return Collections.unmodifiableList(messages); }

    public List<class_2561> getActionBar() { return Collections.unmodifiableList(actionBar); }

    @Override
    protected boolean isItemCoolingDown(class_1792 item) {
        return itemCooldownManager.method_7904(item);
    }

    @Override
    public boolean isInvulnerableTo(class_1282 source) {
        return super.isInvulnerableTo(source) || (creative && !source.bypassesInvulnerability());
    }

    // ── hands go through the inventory ───────────────────────────────────────

    @Override
    public class_1799 method_5998(class_1268 hand) {
        if (inventory == null) return class_1799.field_8037;
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.offHand.get(0);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
        else inventory.offHand.set(0, stack);
    }

    // ── actions ──────────────────────────────────────────────────────────────

    /** Drops the stack in front of the player; the item can be picked up after 40 ticks. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack.method_7972());
        item.setPickupDelay(40);
        if (retainOwnership) item.setThrower(this);
        // The throw goes straight along the look direction. Minecraft's PlayerEntity adds a small
        // random spread to the drop velocity.
        class_243 dir = method_5720().method_1021(0.3);
        item.setVelocity(dir.field_1352, dir.field_1351 + 0.1, dir.field_1350);
        if (!method_37908().method_8608()) method_37908().method_8649(item);
        return item;
    }

    /** Attacks the entity with the player's attack damage. */
    public boolean attack(class_1297 target) {
        method_6104(class_1268.field_5808);
        // The full attack-damage value is dealt every time. Minecraft's PlayerEntity scales damage
        // by the attack cooldown and adds critical hits, knockback, sweeping and enchantment
        // bonuses, none of which happen here.
        return target.method_5643(method_48923().playerAttack(this), (float) method_45325(class_5134.field_23721));
    }

    /** Right-clicks the entity. */
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        // Only the entity's own handling runs. Minecraft's PlayerEntity falls back to using the
        // held item on the entity when the entity does not accept the click.
        return entity.method_5688(this, hand);
    }

    /** Uses the item in the hand (unless it is cooling down) and keeps the stack the item returns. */
    public class_1271<class_1799> interactItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || itemCooldownManager.method_7904(stack.method_7909())) {
            return new class_1271<>(class_1269.field_5811, stack);
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
        class_1799 after = result.method_5466();
        if (after != stack) method_6122(hand, after);
        return result;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10556("Creative", creative);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        this.creative = nbt.method_10577("Creative");
    }
}
