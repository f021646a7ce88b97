/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** A texture whose regions are placed by hand. */
public class BitmapTextureAtlas implements ITexture {
    private final int width, height;
    private final TextureOptions textureOptions;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        width = pWidth;
        height = pHeight;
        textureOptions = pTextureOptions;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }
}
