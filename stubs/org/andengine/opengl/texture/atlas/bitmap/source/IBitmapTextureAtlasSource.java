/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image to place in an atlas. */
public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    void setTexturePosition(int pTextureX, int pTextureY);
}
