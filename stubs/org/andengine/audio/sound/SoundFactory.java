/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    /** Opens the sound asset, so a missing one fails here. */
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
            throws IOException {
        // pSoundManager is ignored here, whereas AndEngine loads the sound into that manager.
        pContext.getAssets().open(pAssetPath).close();
        return new Sound();
    }
}
