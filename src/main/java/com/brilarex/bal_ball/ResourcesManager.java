/*
 * Holds one shared set of engine references and every texture region, font and sound the game
 * uses, as public fields that scenes read directly. Assets load in three groups, splash, menu and
 * game, and each group sets the texture region factory's static asset base path before creating
 * regions, so the order of calls decides which folder a file is read from. Buildable atlases are
 * packed with BlackPawnTextureAtlasBuilder, then uploaded. A packing failure is only logged, and
 * that atlas is left unloaded. The unload methods free some atlases and null a few region fields.
 */
package com.brilarex.bal_ball;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Fields are filled in place, so readers see null until the matching load method has run, and
 * again for the fields an unload method clears.
 */
public class ResourcesManager {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    //---------------------------------------------
    // TEXTURES | TEXTURE REGIONS
    //---------------------------------------------

    public ITextureRegion splash_region;
    /**
     * A plain atlas with the logo placed by hand at 0,0, unlike the buildable atlases, which the
     * builder packs.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    public ITextureRegion background_region;
    public ITextureRegion restart_region;
    public ITextureRegion resume_region;
    public ITextureRegion about_region;
    public ITextureRegion loading_region;
    /**
     * All three come from playTextureAtlas, built in loadPlay.
     */
    public ITextureRegion play_region, play_rng1, play_rng2;
    public ITextureRegion base_region;
    public ITextureRegion mainmenu_region;
    public ITextureRegion pause_region;
    public ITextureRegion rateus_region;
    public ITextureRegion close_region;
    public ITextureRegion new_;
    /**
     * Two frames, from a 2x1 grid.
     */
    public ITiledTextureRegion sound_region;
    public ITextureRegion heart;
    /**
     * Frame counts: spike has 5 (5x1), coin has 6 (6x1), and ball_region has 18 (3 columns by 6
     * rows).
     */
    public ITiledTextureRegion spike, coin, ball_region;

    private BuildableBitmapTextureAtlas remainingTextureAtlas;
    private BuildableBitmapTextureAtlas gameTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas allTextureAtlas;
    private BuildableBitmapTextureAtlas ballTextureAtlas;
    /**
     * Package-private, unlike the other atlases. It is filled by loadPlay and unloaded with the
     * menu textures.
     */
    BuildableBitmapTextureAtlas playTextureAtlas;


    //---------------------------------------------
    // FONT
    //---------------------------------------------

    public Font font_droid,font_score,font_gro;
    /**
     * One 256x256 atlas for each of the three fonts.
     */
    private ITexture font_texture,font_texture2,font_texture3;

    //---------------------------------------------
    // Audio
    //---------------------------------------------
    public Sound highscore_sound,coin_sound,heart_sound,spike_sound;
    /**
     * Two slots, filled by loadGameAudio.
     */
    public Sound[] spike_wind;
    public Sound dead, respawn;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    public Engine engine;
    /**
     * Stored as BaseGameActivity, though prepareManager accepts only a GameActivity.
     */
    public BaseGameActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;

    public CropResolutionPolicy crp;

    /**
     * This must be called before any load method or scene constructor, since those dereference
     * activity, engine and crp.
     */
    public static void prepareManager(Engine mEngine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom,CropResolutionPolicy crp) {
        getInstance().engine = mEngine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().crp=crp;
    }

    // TODO Загрузка ресурсов для Splash

    public void loadSplashScreen() {
        // The base path is static and shared, so every later createFromAsset call in any method
        // resolves under it until another method changes it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("splash/");
        // The atlas must be loaded before the region can be drawn, because load uploads it to the
        // GPU.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "logo.png", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
        // After this, reads of splash_region see null, while the freed atlas stays referenced by
        // splashTextureAtlas.
        splashTextureAtlas.unload();
        splash_region = null;
    }

    // TODO Загрузка ресурсов для Меню

    public void loadMenuResources() {
        // loadall must come first because it holds the background and the shared buttons.
        // loadMenuAudio adds nothing.
        loadall();
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    private void loadall(){
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("background/");
        // Holds the background plus four button images. If they cannot all be packed into
        // 512x1024, build throws, the error is logged, and the atlas is never loaded.
        allTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.DEFAULT);
        background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(allTextureAtlas, activity, "background.png");

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("buttons/");
        about_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(allTextureAtlas, activity, "about.png");
        close_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(allTextureAtlas, activity, "close.png");
        // This overload takes the AssetManager rather than the context. A 2x1 grid makes each
        // frame half the image width.
        sound_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(allTextureAtlas, activity.getAssets(), "sound.png", 2, 1);
        pause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(allTextureAtlas, activity, "pause.png");
        try {
            // The builder arguments are 0 border spacing, 1 pixel between sources and 0 padding;
            // the same values are used for every buildable atlas here.
            allTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));

            allTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            // The method returns normally after a failure; the regions still exist but point into
            // an atlas that was never uploaded.
            Debug.e(e);
        }
    }

    private void loadMenuGraphics() {
        // Created before loadPlay, but loadPlay changes the global base path. Any asset added to
        // this atlas after the loadPlay() call would be looked up under "menu/play/".
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512 , TextureOptions.DEFAULT);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
        loading_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "loading.png");

        // loadPlay builds and loads its own atlas before this one is built, so menuTextureAtlas
        // ends up holding only loading.png.
        loadPlay();

        try {
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));

            menuTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadPlay() {
        // This path stays current after the method returns, until the next setAssetBasePath call.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/play/");
        playTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playTextureAtlas, activity, "play.png");
        play_rng1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playTextureAtlas, activity, "rng1.png");
        play_rng2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playTextureAtlas, activity, "rng2.png");
        try {
            playTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));
            playTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuFonts() {
        font_texture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
        font_texture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
        font_texture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
        // FontFactory keeps its own base path, separate from the texture region factory's.
        FontFactory.setAssetBasePath("font/");
        // Antialiased, 30 px, white.
        font_droid = FontFactory.createFromAsset(activity.getFontManager(), font_texture, activity.getAssets(), "droid.ttf", 30, true, Color.WHITE);
        // 31 px white with a 3 px black stroke; font_gro below is the inverse, 40 px black with a
        // 2 px white stroke.
        font_score = FontFactory.createStrokeFromAsset(activity.getFontManager(), font_texture2, activity.getAssets(),
                "score.ttf", 31, true, Color.WHITE, 3, Color.BLACK);
        font_gro = FontFactory.createStrokeFromAsset(activity.getFontManager(), font_texture3, activity.getAssets(),
                "gro.ttf", 40, true, Color.BLACK, 2, Color.WHITE );
        // Each font must be loaded to upload its glyph texture; the order of the three calls does
        // not matter.
        font_gro.load();
        font_score.load();
        font_droid.load();
    }

    /**
     * Loads nothing; every Sound field is filled by loadGameAudio.
     */
    private void loadMenuAudio() {

    }

    // TODO Загрузка ресурсов для Game

    public void loadGameResources() {
        // Order matters: loadGameGraphics sets the "game/" base path that loadBall relies on.
        loadRemaining();
        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    }

    private void loadRemaining() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("buttons/");
        remainingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
        // These four buttons share one 512x512 atlas.
        resume_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(remainingTextureAtlas, activity, "resume.png");
        restart_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(remainingTextureAtlas, activity, "restart.png");
        rateus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(remainingTextureAtlas, activity, "rateus.png");
        mainmenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(remainingTextureAtlas, activity, "main_menu.png");
        try {
            remainingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));
            remainingTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
        gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
        base_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "base.png");
        heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "heart.png");
        // Tiled regions take the AssetManager, and the columns and rows split the image into equal
        // frames.
        spike = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity.getAssets(), "spike.png", 5, 1);
        coin = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity.getAssets(), "coin.png", 6, 1);
        new_ = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "new.png");
        try {
            gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));

            gameTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // loadBall sets no base path of its own, so ball.png resolves under "game/" from this
        // method. Calling loadBall anywhere else would use whatever path was current at the time.
        loadBall();
    }

    private void loadBall() {
        // BILINEAR smooths the ball when it is scaled or rotated; most other atlases use DEFAULT.
        ballTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        // A 3x6 grid, so each frame is one third of the image width and one sixth of its height.
        ball_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ballTextureAtlas, activity.getAssets(), "ball.png", 3, 6);
        try {
            ballTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 0));

            ballTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Loads nothing; fonts come only from loadMenuFonts.
     */
    private void loadGameFonts() {
    }

    private void loadGameAudio() {
        // The array is created before the try block, so it exists with two slots even if loading
        // fails.
        spike_wind = new Sound[2];
        try {
            // The paths carry the "mus/" folder themselves, and all of them need the sound manager
            // that GameActivity enables through setNeedsSound(true).
            highscore_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/high_score.ogg");
            spike_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/spike.ogg");
            coin_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/coin.ogg");
            heart_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/heart.ogg");
            spike_wind[0] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/spike_wind1.ogg");
            spike_wind[1] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/spike_wind2.ogg");
            respawn = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/respawn.ogg");
            dead = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mus/dead.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // УПРАВЛЕНИЕ
    public static ResourcesManager getInstance() {
        // Created eagerly when the class is initialized, so this call never returns null.
        return INSTANCE;
    }

    /**
     * Frees both menu atlases but clears only play_region; loading_region, play_rng1 and play_rng2
     * keep references into textures that are no longer loaded. allTextureAtlas and the fonts stay
     * loaded.
     */
    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
        playTextureAtlas.unload();
        play_region = null;
    }

    /**
     * Frees all three game atlases but clears only ball_region and base_region; the sounds stay
     * loaded.
     */
    public void unloadGameTextures() {
        gameTextureAtlas.unload();
        ballTextureAtlas.unload();
        remainingTextureAtlas.unload();
        ball_region = null;
        base_region = null;
    }
}
