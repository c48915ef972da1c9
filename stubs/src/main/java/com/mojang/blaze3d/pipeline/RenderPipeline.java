// Stand-in for Mojang's Blaze3D RenderPipeline, not the real one: a name only; nothing is rendered.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
