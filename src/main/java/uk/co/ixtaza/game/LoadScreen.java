package uk.co.ixtaza.game;

import android.opengl.GLES11;

import com.flurry.android.FlurryAgent;

import javax.microedition.khronos.opengles.GL10;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.RectRenderer;
import uk.co.ixtaza.framework.gl.Texture;
import uk.co.ixtaza.framework.gl.TextureRegion;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.font.CartoonFont;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.ui.SelectionPanel;

/**
 * Splash screen that loads assets one step per update() call, so the progress bar and logo can be
 * redrawn between steps.
 */
public class LoadScreen extends RenderContext {
    // seconds the logo is held once loading is done
    public static float holdTime = 1.5f;

    /**
     * Seconds since onShow(); reset again when the logo hold in step 6 begins.
     */
    private float elapsedTime = 0f;
    /**
     * Current load step: -1 loads the logo, 0 to 4 load and check assets, 5 and 6 hold the screen,
     * and 7 means the intro screen has been requested.
     */
    private int step = -1;
    /**
     * Frames left in the step 5 hold; set to 30 at the end of step 4.
     */
    private int frameCountdown = 0;

    // MD5 tracking
    private String dataChecksum = "";
    /**
     * Each check stores its digest in its own field; the comparison is made right after it is
     * computed.
     */
    private String logoChecksum = "";
    private String fileChecksum = "";
    private String pageChecksum0 = "";
    private String pageChecksum1 = "";
    private String pageChecksum2 = "";
    private String pageChecksum3 = "";
    private String pageChecksum4 = "";

    // identify asset folder
    private String assetFolder = "";

    // constructor
    public LoadScreen(Game game) {
        // The viewport, sprite batch, rectangle renderer and panel below are fields of the base
        // render context.
        super(game);

        // create resources
        viewport = new Viewport(screenInfo, game.getScreenInfo().getFrustumWidth(), game.getScreenInfo().getFrustumHeight());
        // Room for 50 sprites per batch.
        particles = new SpriteBatcher(screenInfo, 50);
        // Room for 15 rectangles per batch.
        rectRenderer = new RectRenderer(screenInfo, 15);
        panel = new SelectionPanel(0, 0, (int)game.getScreenInfo().getFrustumWidth(), (int)game.getScreenInfo().getFrustumHeight());
        // The panel reports back to this screen.
        panel.setGame(this);

        // track asset folder name
        assetFolder = game.getScreenInfo().getScreenGroupName();

        // set initial clear colour
        GLES11.glClearColor(1f, 1f, 1f, 1f);
    }

    // activation
    @Override
    public void onShow() {
        // Restarts the timer on every activation, so the step 6 hold is measured afresh.
        elapsedTime = 0;

        // set initial clear colour
        GLES11.glClearColor(1f, 1f, 1f, 1f);
    }

    // deactivation
    @Override
    public void onHide() {
        // sink pending inputs
        game.getInput().getKeyEvents();
        // Reading both queues throws away input left over from this screen so the next screen does
        // not receive it.
        game.getInput().getTouchEvents();

        // set black clear colour
        GLES11.glClearColor(0f, 0f, 0f, 1f);
    }

    // pause
    @Override
    public void onPause() {

    }

    // resume
    @Override
    public void onResume() {

    }

    // dispose
    @Override
    public void onDispose() {

    }

    // physics update
    @Override
    public void update(float deltaTime) {
        // advance timer
        elapsedTime += deltaTime;

        // process load steps
        switch (step) {
            // load data needed for logo screen
            case -1:
                // apply settings: loadGame starts from the defaults and keeps them when there is
                // no save, so a fresh start needs nothing more
                GameSettings.loadGame(game);
                // star icons for the level buttons
                GameSettings.initIcons();

                // prepare asset loader
                AssetLoader.loadStrings(game);

                // load logo graphic
                GameResources.logoTexture = new Texture((GLGame)game, "gfx/common/" + EngineSetup.stageFactory.getLabel() + "/logo.png");

                // create logo region covering the whole texture
                GameResources.logo = new TextureRegion(GameResources.logoTexture, 0f, 0f, GameResources.logoTexture.width, GameResources.logoTexture.height);

                // apply custom settings from file
                GameSettings.loadConfig(GameSettings.context);

                // pass status text 54 to the game services
                if (GameConfig.gameServicesEnabled == true)
                    game.getGameServices().showMessage(TextLayout.getText(54));
                // next step
                step++;
                // One step per frame, so the logo can appear before the slower steps run.
                break;

            // load common assets
            case 0:
                // load cartoon
                try {
                    // A failed cartoon load is only logged, and loading carries on without it.
                    GameResources.font = new CartoonFont(game, assetFolder+"/Dmentcartoon");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // load CCF data
                ResourceLoader.loadCcf(game, "gfx/" + assetFolder);

                // load logo data
                ResourceLoader.loadLogo(game, "gfx/common/" + EngineSetup.stageFactory.getLabel());

                // next step
                step++;
                // The CCF and logo data must load before step 4, which reads its expected digests
                // from ResourceLoader.checksums, logoLines and ccfLines.
                break;

            // load atlas
            case 1:
                // load texture atlas
                AssetLoader.loadGraphics(game);

                // next step
                step++;
                // Texture atlas loading gets a frame of its own.
                break;

            // load music
            case 2:
                // load looping audio
                try {
                    // load menu/background theme
                    GameResources.menuMusic = game.getAudio().createMusic("audio/music_main_theme.mp3");
                    // Both themes loop; any failure is logged and leaves the music fields as they
                    // were when the error hit.
                    GameResources.menuMusic.setLooping(true);
                    // load in-game background theme
                    GameResources.gameMusic = new Music[1];
                    // The in-game theme list holds a single track.
                    GameResources.gameMusic[0] = game.getAudio().createMusic("audio/music_ingame_theme.mp3");
                    // The slot is created before createMusic is called, so a failed load leaves index
                    // 0 null.
                    GameResources.gameMusic[0].setLooping(true);
                } catch (Exception ex) {
                    // Audio failures do not stop loading.
                    ex.printStackTrace();
                }

                // next step
                step++;
                break;

            // load sound effects
            case 3:
                // load one-shot sound effects
                try {
                    // Sound slots: 0 box in place, 1 level cleared, 2 gem pickup. A failed load
                    // leaves the later slots null.
                    GameResources.sounds = new Sound[3];
                    GameResources.sounds[0] = game.getAudio().createSound("audio/sfx_box_in_place.mp3");
                    GameResources.sounds[1] = game.getAudio().createSound("audio/sfx_level_cleared.mp3");
                    GameResources.sounds[2] = game.getAudio().createSound("audio/sfx_pickup_gem.mp3");
                } catch (Exception ex) {
                    // Sound failures do not stop loading.
                    ex.printStackTrace();
                }

                // next step
                step++;
                // Step 4 compares each file's MD5 with an expected value. A null digest or any
                // mismatch clears MainMenuScreen2.checksumsValid. Nothing here sets it back to
                // true.
                break;

            // MD5 check asset integrity
            case 4:
                // compute Checksums

                // config check
                fileChecksum = ResourceLoader.computeMd5(game, "default.properties");
                // check file integrity
                if (fileChecksum==null || fileChecksum.equalsIgnoreCase("1cc846c34353b638183e240ee34a674e") == false)
                    MainMenuScreen2.checksumsValid = false;

                // file check
                fileChecksum = ResourceLoader.computeMd5(game, "Strings.xml");
                // check file integrity
                if (fileChecksum==null || fileChecksum.equalsIgnoreCase("cee55b7bf8d4e00da7ff2fc05936ddf2") == false)
                    MainMenuScreen2.checksumsValid = false;

                // logo data check
                dataChecksum = ResourceLoader.computeMd5(game, "gfx/common/" + EngineSetup.stageFactory.getLabel() + "/logo.dat");
                // check file integrity
                if (dataChecksum == null || dataChecksum.equalsIgnoreCase(ResourceLoader.checksums.get(EngineSetup.stageFactory.getLabel() + "_l"))==false)
                    MainMenuScreen2.checksumsValid = false;

                // logo image check
                logoChecksum = ResourceLoader.computeMd5(game, "gfx/common/" + EngineSetup.stageFactory.getLabel() + "/logo.png");
                // check file integrity
                if (logoChecksum == null || logoChecksum.equalsIgnoreCase(ResourceLoader.logoLines.get(0))==false)
                    MainMenuScreen2.checksumsValid = false;

                // CCF data check
                dataChecksum = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/ccf.dat");
                // check file integrity
                if (dataChecksum == null || dataChecksum.equalsIgnoreCase(ResourceLoader.checksums.get(assetFolder))==false)
                    MainMenuScreen2.checksumsValid = false;

                // page 0 check
                pageChecksum0 = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/p0.png");
                // check file integrity
                if (pageChecksum0 == null || pageChecksum0.equalsIgnoreCase(ResourceLoader.ccfLines.get(0))==false)
                    MainMenuScreen2.checksumsValid = false;

                // page 1 check
                pageChecksum1 = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/p1.png");
                // check file integrity
                if (pageChecksum1 == null || pageChecksum1.equalsIgnoreCase(ResourceLoader.ccfLines.get(1))==false)
                    MainMenuScreen2.checksumsValid = false;

                // page 2 check
                pageChecksum2 = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/p2.png");
                // check file integrity
                if (pageChecksum2 == null || pageChecksum2.equalsIgnoreCase(ResourceLoader.ccfLines.get(2))==false)
                    MainMenuScreen2.checksumsValid = false;

                // page 3 check
                pageChecksum3 = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/p3.png");
                // check file integrity
                if (pageChecksum3 == null || pageChecksum3.equalsIgnoreCase(ResourceLoader.ccfLines.get(3))==false)
                    MainMenuScreen2.checksumsValid = false;

                // page 4 check
                pageChecksum4 = ResourceLoader.computeMd5(game, "gfx/" + assetFolder + "/p4.png");
                // check file integrity
                if (pageChecksum4 == null || pageChecksum4.equalsIgnoreCase(ResourceLoader.ccfLines.get(4))==false)
                    MainMenuScreen2.checksumsValid = false;

                // log results of checksums
                if (!MainMenuScreen2.checksumsValid)
                    FlurryAgent.logEvent("PMode_Active");
                else
                    FlurryAgent.logEvent("PMode_Inactive");

                // marker for next step
                frameCountdown = 30;

                // next step
                step++;
                // After the checks, the progress bar is held for 30 frames before the logo hold
                // starts.
                break;

            // hold progress bar for a few frames
            case 5:
                // check if done
                frameCountdown--;

                // next step
                if (frameCountdown <= 0) {
                    // The timer restarts, so holdTime counts from the end of the frame hold and
                    // not from onShow().
                    step++;
                    // With holdTime at 1.5, the intro opens about 1.5 seconds after this point.
                    elapsedTime = 0;
                }
                // Only one screen switch is requested, because step moves past 6 in the same
                // update.
                break;

            // hold logo until finished
            case 6:
                // check if logo can close
                if (elapsedTime >= holdTime) {
                    // next step
                    step++;

                    // navigate to intro screen
                    game.setScreen(new IntroScreen(game));
                }
                // Steps above 6 do nothing, so the screen stays idle until the switch takes
                // effect.
                break;
        }
    }

    /**
     * Draws the progress bar at the bottom and the logo in the centre. Both are skipped until step
     * -1 has run.
     */
    @Override
    public void present(float deltaTime) {
        // clear the background
        GLES11.glClearColor(1f, 1f, 1f, 1f);
        // The clear colour is set on every frame, so a change made elsewhere does not leak into
        // this screen.
        GLES11.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // reset viewport
        viewport.apply();

        // get viewport size
        float width = viewport.width;
        // Bar layout: 60% of the width, 3% of the height, centred horizontally and 10 units above
        // the bottom edge.
        float height = viewport.height;

        // progress bar geometry
        float barWidth = width * 60f/100f;
        float barHeight = height * 3f/100f;
        float barX = (width-barWidth) / 2f;
        float barY = height - barHeight - 10f;

        // get loading progress
        float fraction = 6;
        // Fill grows in sixths of the bar. For example, with a 600-wide bar, step 3 fills 300.
        float loadFraction = step * (barWidth / fraction);

        // only draw once loading has started
        if (step >= 0) {
            // start drawing shapes
            rectRenderer.begin();

            // draw progress bar
            rectRenderer.drawRect(barX, barY, barWidth, barHeight, 0xFFFFFFC9);
            // The background rectangle is drawn first, then the orange fill over it.
            rectRenderer.drawRect(barX, barY, loadFraction, barHeight, 0xFFFF8A00);

            // draw progress bar border
            rectRenderer.setOutline(true);
            // The renderer is restarted in outline mode to draw the border.
            rectRenderer.begin();
            rectRenderer.drawRect(barX, barY, barWidth, barHeight, 0xFFD58B3C);
            rectRenderer.setOutline(false);
        }

        // reset modes
        GLES11.glEnable(GL10.GL_TEXTURE_2D);
        GLES11.glEnable(GL10.GL_BLEND);
        // Blending is turned on for the logo's alpha and turned off again at the end of present().
        GLES11.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // draw centred logo
        if (GameResources.logo != null && step >= 0) {
            // The logo region is scaled by the screen metrics and centred.
            particles.beginBatch(GameResources.logo.texture);
            particles.drawSprite((viewport.width - GameResources.logo.width * EngineSetup.stageFactory.getLogoScale()) / 2.0f, (viewport.height - GameResources.logo.height * EngineSetup.stageFactory.getLogoScale()) / 2.0f,
                    GameResources.logo.width * EngineSetup.stageFactory.getLogoScale(), GameResources.logo.height * EngineSetup.stageFactory.getLogoScale(), GameResources.logo);
            particles.endBatch();
        }
        // The panel is drawn every frame, even before the logo exists.
        panel.draw(this, particles);

        // reset mode
        GLES11.glDisable(GL10.GL_BLEND);
        // Texturing and blending are turned off to restore the state that present() expects at its
        // start.
        GLES11.glDisable(GL10.GL_TEXTURE_2D);
    }
}
