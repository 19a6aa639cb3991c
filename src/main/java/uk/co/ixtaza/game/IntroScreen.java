package uk.co.ixtaza.game;

import android.opengl.GLES11;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.gl.Particles;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.SelectionPanel;

/**
 * Splash screen that shows the background and logo for displayDuration seconds, then switches to
 * the main menu.
 */
public class IntroScreen extends RenderContext {
    /**
     * Seconds the intro stays up; it is public static, so changing it affects every later intro
     * screen.
     */
    public static float displayDuration = 2.5f;
    private float elapsed;

    public IntroScreen(Game game) {
        super(game);
        viewport = new Viewport(glGraphics, game.getScreenInfo().getScreenWidth(), game.getScreenInfo().getScreenHeight());
        particles = new Particles(glGraphics, 50);
        panel = new SelectionPanel(0, 0, (int) game.getScreenInfo().getScreenWidth(), (int) game.getScreenInfo().getScreenHeight());
        panel.setGame(this);
    }

    @Override
    public void onShow() {
        elapsed = 0.0f;
        // Reading and discarding the queued input and touch events keeps presses made before this
        // screen appeared from reaching the selection panel.
        game.getInput().getKeyEvents();
        game.getInput().getTouchEvents();
        SpriteController.playHeadEffect();
    }

    @Override
    public void onHide() {
        onDispose();
    }

    @Override
    public void update(float deltaTime) {
        elapsed += deltaTime;
        List<InputEvent> changes = game.getInput().getTouchEvents();
        List<TouchEvent> touchEvents = game.getInput().getKeyEvents();
        for (int touchIndex = 0; touchIndex < touchEvents.size(); touchIndex++) {
            TouchEvent touch = touchEvents.get(touchIndex);
            panel.dispatchKey(touch);
        }
        for (int index = 0; index < changes.size(); index++) {
            InputEvent inputEvent = changes.get(index);
            panel.dispatchTouch(inputEvent);
        }
        // Elapsed time is the sum of deltaTime, so with 2.5 the switch happens on the first frame
        // whose total reaches 2.5 s. menuMode is set before the menu is built so the new screen
        // can read it.
        if (elapsed >= displayDuration) {
            MainMenuScreen2.menuMode = 1;
            game.setScreen(new MainMenuScreen2(game));
        }
    }

    @Override
    public void present(float deltaTime) {
        GLES11.glClear(GL10.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        GLES11.glEnable(GL10.GL_TEXTURE_2D);
        // Centres the background: a 480-wide view with a 320-pixel-wide image gives x = 80.
        float x = (viewport.width - GameResources.textures[EngineSetup.stageView.introBackground].width) / 2.0f;
        float y = (viewport.height - GameResources.textures[EngineSetup.stageView.introBackground].height) / 2.0f;
        particles.beginBatch(GameResources.textures[EngineSetup.stageView.introBackground].texture);
        particles.drawSprite(x, y, GameResources.textures[EngineSetup.stageView.introBackground].width, GameResources.textures[EngineSetup.stageView.introBackground].height, GameResources.textures[EngineSetup.stageView.introBackground]);
        particles.endBatch();
        // Blending is enabled only for the logo, so the background draws opaque and the logo's
        // alpha edges blend over it.
        GLES11.glEnable(GL10.GL_BLEND);
        GLES11.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        float textX = (viewport.width - GameResources.textures[EngineSetup.stageView.introLogo].width) / 2.0f;
        // The logo's y position comes from the stage metrics getWidth value, not from the view
        // height.
        float textY = EngineSetup.stageFactory.getWidth();
        particles.beginBatch(GameResources.textures[EngineSetup.stageView.introLogo].texture);
        particles.drawSprite(textX, textY, GameResources.textures[EngineSetup.stageView.introLogo].width, GameResources.textures[EngineSetup.stageView.introLogo].height, GameResources.textures[EngineSetup.stageView.introLogo]);
        particles.endBatch();
        GLES11.glDisable(GL10.GL_BLEND);
        GLES11.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDispose() {
    }

    public boolean hasInvalidEvent(InputEvent inputEvent) {
        return true;
    }

    public boolean isTapOn(TouchEvent event) {
        return true;
    }
}
