/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.scene.menu;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * A scene of menu items: a touch down selects the item under it, a touch up on the selected item
 * unselects it and clicks it.
 */
public class MenuScene extends Scene {
    private final Camera camera;
    private final List<IMenuItem> menuItems = new ArrayList<>();
    private IOnMenuItemClickListener onMenuItemClickListener;
    private IMenuItem selectedMenuItem;

    public MenuScene(Camera pCamera) {
        camera = pCamera;
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        menuItems.add(pMenuItem);
        attachChild((Entity) pMenuItem);
    }

    /** Stacks the items in a column in the middle of the camera. */
    public void buildAnimations() {
        float y = camera.getHeight() / 2;
        for (IMenuItem menuItem : menuItems) {
            y -= menuItem.getHeight() / 2;
        }
        for (IMenuItem menuItem : menuItems) {
            menuItem.setPosition((camera.getWidth() - menuItem.getWidth()) / 2, y);
            y += menuItem.getHeight();
        }
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
        onMenuItemClickListener = pOnMenuItemClickListener;
    }

    @Override
    public boolean onSceneTouchEvent(int pAction, float pX, float pY) {
        IMenuItem touched = null;
        for (IMenuItem menuItem : menuItems) {
            if (menuItem.contains(pX, pY)) {
                touched = menuItem;
            }
        }
        IMenuItem selected = selectedMenuItem;
        if (pAction == MotionEvent.ACTION_DOWN || pAction == MotionEvent.ACTION_MOVE) {
            if (touched != selected) {
                select(touched);
            }
            return touched != null;
        }
        select(null);
        if (pAction == MotionEvent.ACTION_UP && touched != null && touched == selected && onMenuItemClickListener != null) {
            return onMenuItemClickListener.onMenuItemClicked(this, touched, pX - touched.getX(), pY - touched.getY());
        }
        return false;
    }

    private void select(IMenuItem pMenuItem) {
        if (selectedMenuItem != null) {
            selectedMenuItem.onUnselected();
        }
        selectedMenuItem = pMenuItem;
        if (pMenuItem != null) {
            pMenuItem.onSelected();
        }
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
