/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture;

/** There is no GPU to upload to: loading and unloading change nothing that the game reads. */
public interface ITexture {
    void load();

    void unload();
}
