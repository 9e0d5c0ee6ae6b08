// Stand-in for Minecraft's vertex consumer: keeps x, y, z (through the matrix), r, g, b, a.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();

    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, z));
        vertices.add(new float[] {p.x, p.y, p.z, 0, 0, 0, 0});
        return this;
    }

    public VertexConsumer setColor(int r, int g, int b, int a) {
        float[] v = vertices.get(vertices.size() - 1);
        v[3] = r; v[4] = g; v[5] = b; v[6] = a;
        return this;
    }
}
