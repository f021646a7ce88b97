/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/** An atlas whose images are placed by a builder. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<IBitmapTextureAtlasSource> textureAtlasSources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource pTextureAtlasSource) {
        textureAtlasSources.add(pTextureAtlasSource);
    }

    public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        // Sources stay listed after a build here; the engine's atlas clears them.
        pTextureAtlasBuilder.build(this, textureAtlasSources);
    }
}
