/* Stand-in for the engine's Box2D extension, which no registry serves: the physics is gdx-box2d's. */
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
    /**
     * Allocates a new vector on every call, unlike the engine's pooled obtain.
     */
    public static Vector2 obtain(float pX, float pY) {
        return new Vector2(pX, pY);
    }
}
