// Stand-in for Minecraft's SpawnEggItem (net.minecraft.item.SpawnEggItem).
package net.minecraft;

/**
 * Using the egg spawns the mob two blocks ahead of the player and ignores the colors, unlike
 * Minecraft, which spawns where the player aims.
 */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!(world instanceof class_3218 serverWorld)) return class_1271.method_22430(stack);
        class_1308 entity = type.method_5883(serverWorld);
        if (entity == null) return class_1271.method_22430(stack);
        class_243 look = user.method_5720();
        class_243 at = user.method_19538().method_1019(new class_243(look.field_1352, 0.0, look.field_1350).method_1029().method_1021(2.0));
        entity.method_5808(at.field_1352, at.field_1351, at.field_1350, user.method_36454() + 180.0F, 0.0F);
        entity.method_5943(serverWorld, serverWorld.method_8404(class_2338.ofFloored(at)), class_3730.field_16465, null);
        if (!serverWorld.method_8649(entity)) return class_1271.method_22430(stack);
        if (!user.method_7337()) stack.method_7934(1);
        return class_1271.method_22428(stack);
    }
}
