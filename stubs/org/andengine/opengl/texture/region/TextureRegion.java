/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** An image of an atlas, and its place there once the atlas is built. */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
    private final int textureWidth, textureHeight;
    private int textureX, textureY;

    public TextureRegion(int pTextureWidth, int pTextureHeight) {
        textureWidth = pTextureWidth;
        textureHeight = pTextureHeight;
    }

    @Override
    public int getTextureWidth() {
        return textureWidth;
    }

    @Override
    public int getTextureHeight() {
        return textureHeight;
    }

    @Override
    public void setTexturePosition(int pTextureX, int pTextureY) {
        textureX = pTextureX;
        textureY = pTextureY;
    }

    @Override
    public float getWidth() {
        return textureWidth;
    }

    @Override
    public float getHeight() {
        return textureHeight;
    }
}
