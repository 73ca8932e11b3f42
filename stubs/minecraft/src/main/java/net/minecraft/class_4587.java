// Stand-in for Minecraft's MatrixStack (net.minecraft.client.util.math.MatrixStack).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of model transforms (position matrix and normal matrix per entry). */
public class class_4587 {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Entry(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() {
        Entry top = stack.peek();
        stack.push(new Entry(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }

    public void method_22909() {
        if (stack.size() <= 1) throw new IllegalStateException("Pose stack underflow");
        stack.pop();
    }

    public void translate(double x, double y, double z) {
        stack.peek().positionMatrix.translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        Entry top = stack.peek();
        top.positionMatrix.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) top.normalMatrix.scale(-1.0F);
        } else {
            top.normalMatrix.scale(1.0F / x, 1.0F / y, 1.0F / z);
        }
    }

    public void method_22907(Quaternionf rotation) {
        Entry top = stack.peek();
        top.positionMatrix.rotate(rotation);
        top.normalMatrix.rotate(rotation);
    }

    public Entry method_23760() { return stack.peek(); }

    /** A copy of the top position matrix. */
    public Matrix4f peekPositionMatrix() { return new Matrix4f(stack.peek().positionMatrix); }

    public boolean isEmpty() { return stack.size() == 1; }

    public int depth() { return stack.size(); }

    public static final class Entry {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        Entry(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        public Matrix4f method_23761() { return positionMatrix; }

        public Matrix3f method_23762() { return normalMatrix; }
    }
}
