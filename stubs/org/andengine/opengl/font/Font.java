/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture texture;
    private final float size;

    public Font(ITexture pTexture, float pSize) {
        texture = pTexture;
        size = pSize;
    }

    public float getSize() {
        return size;
    }

    public void load() {
        texture.load();
    }
}
