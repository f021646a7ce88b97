/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int tileColumns, tileRows;

    public TiledTextureRegion(int pTextureWidth, int pTextureHeight, int pTileColumns, int pTileRows) {
        super(pTextureWidth, pTextureHeight);
        tileColumns = pTileColumns;
        tileRows = pTileRows;
    }

    @Override
    public float getWidth() {
        return getTextureWidth() / tileColumns;
    }

    @Override
    public float getHeight() {
        return getTextureHeight() / tileRows;
    }
}
