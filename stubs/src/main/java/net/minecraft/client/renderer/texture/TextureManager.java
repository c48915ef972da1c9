// Stand-in for Minecraft's TextureManager, not the real game: finds a texture on the classpath under
// assets/<namespace>/ and fails for a missing one; nothing is uploaded.
package net.minecraft.client.renderer.texture;

import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.net.URL;

import net.minecraft.resources.Identifier;

public class TextureManager {
    public URL getTexture(Identifier id) {
        URL url = TextureManager.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath());
        if (url == null) throw new UncheckedIOException(new FileNotFoundException("Missing texture " + id));
        return url;
    }
}
