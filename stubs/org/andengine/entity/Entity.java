/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.util.color.Color;

/**
 * A node of the scene graph. Its position is its top left corner in its parent's coordinates; it
 * scales and turns about its centre unless a scale centre is set. Each update runs its own
 * handlers, then its children's.
 */
public class Entity {
    private final List<Entity> children = new ArrayList<>();
    private final UpdateHandlerList updateHandlers = new UpdateHandlerList();
    private final Color color = new Color(1, 1, 1);
    private Entity parent;
    private float x, y, scaleX = 1, scaleY = 1, scaleCenterX = Float.NaN, rotation, alpha = 1;
    protected float width, height;

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    public void onUpdate(float pSecondsElapsed) {
        updateHandlers.onUpdate(pSecondsElapsed);
        for (Entity child : children.toArray(new Entity[0])) {
            if (child.parent == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /**
     * The stub never checks for an existing parent, where the engine throws IllegalStateException.
     * A re-attached entity stays in its old parent's list, and that parent skips it in updates.
     */
    public void attachChild(Entity pEntity) {
        pEntity.parent = this;
        children.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        if (!children.remove(pEntity)) {
            return false;
        }
        pEntity.parent = null;
        return true;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public int getChildCount() {
        return children.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return children.get(pIndex);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        updateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        updateHandlers.remove(pUpdateHandler);
    }

    public void setPosition(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float pY) {
        y = pY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getWidthScaled() {
        return width * scaleX;
    }

    public float getHeightScaled() {
        return height * scaleY;
    }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(float pScaleX, float pScaleY) {
        scaleX = pScaleX;
        scaleY = pScaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleCenterX(float pScaleCenterX) {
        scaleCenterX = pScaleCenterX;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float pRotation) {
        rotation = pRotation;
    }

    public void setAlpha(float pAlpha) {
        alpha = pAlpha;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        color.set(pRed, pGreen, pBlue);
    }

    /** Whether the point, in the parent's coordinates, lies within the scaled bounds. */
    public boolean contains(float pX, float pY) {
        // Rotation is ignored and the point is in the parent's coordinates, while the engine's
        // shapes test a point in scene coordinates against their transformed corners.
        return pX >= left() && pX <= left() + getWidthScaled() && pY >= top() && pY <= top() + getHeightScaled();
    }

    /** Whether the scaled bounds of the two entities overlap. */
    public boolean collidesWith(Entity pOther) {
        // Rotation is ignored here too, unlike the engine, which checks the transformed corners of
        // both shapes.
        return left() < pOther.left() + pOther.getWidthScaled() && pOther.left() < left() + getWidthScaled()
                && top() < pOther.top() + pOther.getHeightScaled() && pOther.top() < top() + getHeightScaled();
    }

    private float left() {
        float centerX = Float.isNaN(scaleCenterX) ? width / 2 : scaleCenterX;
        return x + centerX - centerX * scaleX;
    }

    private float top() {
        return y + height / 2 - height / 2 * scaleY;
    }
}
