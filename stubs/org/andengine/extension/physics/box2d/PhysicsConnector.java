/* Stand-in for the engine's Box2D extension, which no registry serves: the physics is gdx-box2d's. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Keeps a shape's centre on its body's position and, where asked, its rotation at the body's angle. */
public class PhysicsConnector implements IUpdateHandler {
    private final Entity shape;
    private final Body body;
    private final boolean updatePosition, updateRotation;

    public PhysicsConnector(Entity pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        shape = pShape;
        body = pBody;
        updatePosition = pUpdatePosition;
        updateRotation = pUpdateRotation;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (updatePosition) {
            Vector2 position = body.getPosition();
            shape.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO - shape.getWidth() / 2,
                    position.y * PhysicsFactory.PIXEL_TO_METER_RATIO - shape.getHeight() / 2);
        }
        if (updateRotation) {
            shape.setRotation((float) Math.toDegrees(body.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}
