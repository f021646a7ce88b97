/* Stand-in for the ad SDK, which no registry serves: it fetches and shows no ads. */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width, height;

    public AdSize(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
