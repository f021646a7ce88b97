/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/** Holds a menu item, with its size and ID, and scales it up while it is selected. */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
    private final IMenuItem menuItem;
    private final float selectedScale, unselectedScale;

    /**
     * The item becomes a child, and this entity is the one that scales; the engine's decorator
     * passes every call to the wrapped item instead.
     */
    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
        menuItem = pMenuItem;
        selectedScale = pSelectedScale;
        unselectedScale = pUnselectedScale;
        attachChild((Entity) pMenuItem);
        setScale(pUnselectedScale);
    }

    @Override
    public int getID() {
        return menuItem.getID();
    }

    @Override
    public void onSelected() {
        setScale(selectedScale);
        menuItem.onSelected();
    }

    @Override
    public void onUnselected() {
        setScale(unselectedScale);
        menuItem.onUnselected();
    }
}
