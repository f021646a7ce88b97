/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine.camera;

public class Camera {
    private final float x, y, width, height;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getCenterY() {
        return y + height / 2;
    }
}
