/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.Entity;

/** A menu entry: an entity with an ID that shows whether it is selected. */
public interface IMenuItem {
    int getID();

    default void onSelected() {
    }

    default void onUnselected() {
    }

    boolean contains(float pX, float pY);

    void attachChild(Entity pEntity);

    void setPosition(float pX, float pY);

    float getX();

    float getY();

    float getWidth();

    float getHeight();

    float getRotation();

    void setRotation(float pRotation);

    float getScaleX();
}
