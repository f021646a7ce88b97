/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/**
 * Fills the view and shows the part of the camera area that has the view's aspect ratio, centred:
 * the whole area until the view is measured.
 */
public class CropResolutionPolicy {
    private final float cameraWidth, cameraHeight;
    private float left, right, top, bottom;

    public CropResolutionPolicy(float pCameraWidth, float pCameraHeight) {
        cameraWidth = pCameraWidth;
        cameraHeight = pCameraHeight;
        onMeasure(pCameraWidth, pCameraHeight);
    }

    public void onMeasure(float pViewWidth, float pViewHeight) {
        float visibleWidth = Math.min(cameraWidth, cameraHeight * pViewWidth / pViewHeight);
        float visibleHeight = Math.min(cameraHeight, cameraWidth * pViewHeight / pViewWidth);
        left = (cameraWidth - visibleWidth) / 2;
        right = left + visibleWidth;
        top = (cameraHeight - visibleHeight) / 2;
        bottom = top + visibleHeight;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }
}
