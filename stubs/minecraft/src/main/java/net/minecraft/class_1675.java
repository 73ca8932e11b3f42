// Stand-in for Minecraft's ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil).
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /**
     * What the entity meets on its next step (position to position + velocity): the nearest entity
     * accepted by the predicate whose box (grown by 0.3) the step crosses, else the first block with
     * a collision shape, else a MISS at the step's end.
     */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.method_37908();
        class_243 from = entity.method_19538();
        class_243 to = from.method_1019(entity.method_18798());
        class_239 hit = raycastBlocks(world, from, to);
        if (hit != null) to = hit.method_17784();
        class_238 search = class_1676.sweep(entity.method_5829(), entity.method_18798()).method_1014(1.0);
        class_3966 entityHit = method_37226(world, entity, from, to, search, predicate, 0.3F);
        if (entityHit != null) return entityHit;
        return hit != null ? hit : class_3965.method_17778(to);
    }

    /** The closest entity (other than the given one) in the box that the segment crosses. */
    public static class_3966 method_37226(class_1937 world, class_1297 entity, class_243 from, class_243 to, class_238 box,
                                          Predicate<class_1297> predicate, float margin) {
        double best = Double.MAX_VALUE;
        class_1297 bestEntity = null;
        class_243 bestPos = null;
        List<class_1297> candidates = world.method_8390(class_1297.class, box, e -> e != entity && predicate.test(e));
        for (class_1297 candidate : candidates) {
            class_238 target = candidate.method_5829().method_1014(margin);
            Optional<class_243> pos = raycastBox(target, from, to);
            if (pos.isPresent()) {
                double d = pos.get().method_1020(from).method_1027();
                if (d < best) {
                    best = d;
                    bestEntity = candidate;
                    bestPos = pos.get();
                }
            }
        }
        return bestEntity == null ? null : new class_3966(bestEntity, bestPos);
    }

    /** Where the segment enters the box (the start if it begins inside), if it crosses it. */
    public static Optional<class_243> raycastBox(class_238 box, class_243 from, class_243 to) {
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double tEnter = 0.0, tExit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-12) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return Optional.empty();
            } else {
                double t1 = (min[axis] - start[axis]) / delta[axis];
                double t2 = (max[axis] - start[axis]) / delta[axis];
                tEnter = Math.max(tEnter, Math.min(t1, t2));
                tExit = Math.min(tExit, Math.max(t1, t2));
                if (tEnter > tExit) return Optional.empty();
            }
        }
        return Optional.of(new class_243(start[0] + delta[0] * tEnter, start[1] + delta[1] * tEnter, start[2] + delta[2] * tEnter));
    }

    /**
     * Walks the blocks along the segment in order and returns a hit on the first one with a
     * collision shape (counted as a full block), or null if the way is clear.
     */
    public static class_3965 raycastBlocks(class_1937 world, class_243 from, class_243 to) {
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        int x = class_3532.method_15357(from.field_1352), y = class_3532.method_15357(from.field_1351), z = class_3532.method_15357(from.field_1350);
        int endX = class_3532.method_15357(to.field_1352), endY = class_3532.method_15357(to.field_1351), endZ = class_3532.method_15357(to.field_1350);
        int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tMaxX = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? x + 1 - from.field_1352 : from.field_1352 - x) * tDeltaX;
        double tMaxY = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? y + 1 - from.field_1351 : from.field_1351 - y) * tDeltaY;
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? z + 1 - from.field_1350 : from.field_1350 - z) * tDeltaZ;
        double t = 0.0;
        int guard = 0;
        while (true) {
            if (class_1297.isSolidAt(world, x, y, z)) {
                class_243 pos = new class_243(from.field_1352 + dx * t, from.field_1351 + dy * t, from.field_1350 + dz * t);
                return new class_3965(pos, new class_2338(x, y, z));
            }
            if ((x == endX && y == endY && z == endZ) || ++guard > 1024) return null;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                if (tMaxX > 1.0) return null;
                t = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                if (tMaxY > 1.0) return null;
                t = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                if (tMaxZ > 1.0) return null;
                t = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
    }
}
