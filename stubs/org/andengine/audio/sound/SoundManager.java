/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.audio.sound;

/** Nothing to manage without a GPU or an audio device: the engine hands this on to the factories. */
public class SoundManager {
}
