// Stand-in for Minecraft's ModelPart, not the real game: a posed part with its cubes and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public List<Cube> cubes() {
        return cubes;
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
        resetPose();
    }

    public void resetPose() {
        x = initialPose.x();
        y = initialPose.y();
        z = initialPose.z();
        xRot = initialPose.xRot();
        yRot = initialPose.yRot();
        zRot = initialPose.zRot();
        children.values().forEach(ModelPart::resetPose);
    }

    /** One box: texture offset, corner, size, growth on each side, and whether its texture is mirrored. */
    public record Cube(int u, int v, float minX, float minY, float minZ, float width, float height, float depth,
                       float grow, boolean mirror, int textureWidth, int textureHeight) {
    }
}
