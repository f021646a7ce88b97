/* Stand-in for the engine's Box2D extension, which no registry serves: the physics is gdx-box2d's. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

/** Makes bodies at a shape's centre, in metres of 32 pixels. */
public class PhysicsFactory {
    public static final float PIXEL_TO_METER_RATIO = 32;

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyDef.BodyType pBodyType,
            FixtureDef pFixtureDef) {
        PolygonShape box = new PolygonShape();
        // The box uses the unscaled size and gets no angle, where the engine's factory uses the
        // scaled size and the shape's rotation.
        box.setAsBox(pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO, pShape.getHeight() / 2 / PIXEL_TO_METER_RATIO);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
    }

    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyDef.BodyType pBodyType,
            FixtureDef pFixtureDef) {
        CircleShape circle = new CircleShape();
        // The radius is half the unscaled width, not the scaled width the engine uses.
        circle.setRadius(pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
    }

    /** The vertices are in metres around the shape's centre. */
    public static Body createPolygonBody(PhysicsWorld pPhysicsWorld, Entity pShape, Vector2[] pVertices,
            BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
        PolygonShape polygon = new PolygonShape();
        polygon.set(pVertices);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, polygon);
    }

    private static Body createBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyDef.BodyType pBodyType,
            FixtureDef pFixtureDef, Shape pFixtureShape) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        // The centre comes from the shape's own coordinates, not the scene coordinates the
        // engine's factory uses.
        bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO,
                (pShape.getY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO);
        Body body = pPhysicsWorld.createBody(bodyDef);
        pFixtureDef.shape = pFixtureShape;
        body.createFixture(pFixtureDef);
        pFixtureShape.dispose();
        return body;
    }
}
