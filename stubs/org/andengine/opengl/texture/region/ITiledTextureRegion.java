/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.region;

/** A region cut into equal tiles; its width and height are those of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
}
