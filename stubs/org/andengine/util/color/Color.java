/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.util.color;

public class Color {
    private float red, green, blue;

    public Color(float pRed, float pGreen, float pBlue) {
        set(pRed, pGreen, pBlue);
    }

    public void set(float pRed, float pGreen, float pBlue) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }
}
