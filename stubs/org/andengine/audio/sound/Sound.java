/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.audio.sound;

/** There is no audio device: the sound keeps how often it was played and its volume. */
public class Sound {
    private int playCount;
    private float volume = 1;

    public void play() {
        playCount++;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setVolume(float pVolume) {
        volume = pVolume;
    }
}
