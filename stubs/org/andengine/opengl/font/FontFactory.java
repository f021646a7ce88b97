/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

/** Opens the font asset below the asset base path; glyphs and strokes are the renderer's. */
public class FontFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
            String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        try {
            pAssetManager.open(assetBasePath + pAssetPath).close();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading font asset: " + assetBasePath + pAssetPath, e);
        }
        return new Font(pTexture, pSize);
    }

    public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
            String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        // Stroke width and colour are ignored here; the engine builds a stroked font from them.
        return createFromAsset(pFontManager, pTexture, pAssetManager, pAssetPath, pSize, pAntiAlias, pColor);
    }
}
