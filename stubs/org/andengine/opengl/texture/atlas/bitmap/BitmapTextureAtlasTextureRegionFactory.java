/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions of the size of image assets, read below the asset base path. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    /**
     * This stub ignores the atlas and only reads the image's size and records the given position,
     * unlike the engine, which adds the image to that atlas at that position.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
            int pTextureX, int pTextureY) {
        BitmapFactory.Options bounds = readBounds(pContext.getAssets(), pAssetPath);
        TextureRegion region = new TextureRegion(bounds.outWidth, bounds.outHeight);
        region.setTexturePosition(pTextureX, pTextureY);
        return region;
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
        BitmapFactory.Options bounds = readBounds(pContext.getAssets(), pAssetPath);
        TextureRegion region = new TextureRegion(bounds.outWidth, bounds.outHeight);
        pAtlas.addTextureAtlasSource(region);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager,
            String pAssetPath, int pTileColumns, int pTileRows) {
        BitmapFactory.Options bounds = readBounds(pAssetManager, pAssetPath);
        TiledTextureRegion region = new TiledTextureRegion(bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
        pAtlas.addTextureAtlasSource(region);
        return region;
    }

    private static BitmapFactory.Options readBounds(AssetManager pAssetManager, String pAssetPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(assetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading image asset: " + assetBasePath + pAssetPath, e);
        }
        return bounds;
    }
}
