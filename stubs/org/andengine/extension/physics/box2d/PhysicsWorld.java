/* Stand-in for the engine's Box2D extension, which no registry serves: the physics is gdx-box2d's. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

/** Steps the Box2D world by the elapsed time, then brings the connected shapes up to date. */
public class PhysicsWorld implements IUpdateHandler {
    private final World world;
    private final List<PhysicsConnector> physicsConnectors = new ArrayList<>();

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
        world = new World(pGravity, pAllowSleep);
    }

    public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
        physicsConnectors.add(pPhysicsConnector);
    }

    public void setContactListener(ContactListener pContactListener) {
        world.setContactListener(pContactListener);
    }

    Body createBody(BodyDef pBodyDef) {
        return world.createBody(pBodyDef);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        world.step(pSecondsElapsed, 8, 8);
        for (PhysicsConnector physicsConnector : physicsConnectors) {
            physicsConnector.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
    }
}
