/*
 * Runs one level of a maze game as a frame-driven state machine. Each update first enters any
 * pending state through enterState, then turns key and touch input into bit flags that handleInput
 * turns into state requests, then advances the current state's timers and level logic. present
 * draws the level, then a layer for the current state (score bar, on-screen pad, result panels,
 * dim overlay), then the selection panel holding buttons and dialogs on top. Key state lives in
 * static fields shared by the static helpers and every instance. States change by writing
 * nextState, which update enters at the start of the next frame; showAd instead sets both fields
 * and enters the state itself.
 */
package uk.co.ixtaza.game;

import android.opengl.GLES11;

import java.util.List;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.ShapeBatch;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.framework.math.LayoutMath;
import uk.co.ixtaza.levelresult.ClearedBonusScreen;
import uk.co.ixtaza.levelresult.LevelStatsScreen;
import uk.co.ixtaza.levelresult.NextLevelScreen;
import uk.co.ixtaza.game.sprite.MazeLevel;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.ui.ConfirmDialog;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.ToggleButton;

/**
 * Implements sendStart, sendStop, sendReset and onItemSelected as listener callbacks, so pad
 * zones, level buttons and dialog buttons all end in pressKey, releaseKey or a direct write to
 * nextState.
 */
public class GameScreen extends RenderContext implements HitZoneListener, ItemListener {
    /**
     * Pad and share-button positions written by computeLayoutA or computeLayoutB and read by
     * layoutPanelsA/B: leftX/bottomY place topLeftButton, middleX/middleY topRightButton,
     * tileX/tileY centerButton, secondX/secondY bottomButton and thirdX/thirdY shareButton.
     */
    public int spacingX = 0;
    public int leftX = 0;
    public int bottomY = 0;
    public int middleX = 0;
    public int middleY = 0;
    public int tileX = 0;
    public int tileY = 0;
    public int secondX = 0;
    public int secondY = 0;
    public int thirdX = 0;
    public int thirdY = 0;
    public int fourthX = 0;
    public int fourthY = 0;
    public int fifthX = 0;
    public int fifthY = 0;
    public int sixthX = 0;
    public int sixthY = 0;

    /**
     * Loaded layouts whose coordinate fields place text and icons on the three result panels: hud
     * for drawMainMenu, scorePanel for drawGameOverMenu and objectivePanel for drawLevelEndMenu.
     */
    public NextLevelScreen hud;
    public ClearedBonusScreen scorePanel;
    public LevelStatsScreen objectivePanel;

    /**
     * The sprites are static and so shared by every instance; computeLayoutA and computeLayoutB
     * replace the four pad sprites with alternate or standard sheets each time state 3 is entered.
     */
    public static AnimationPlayer topLeftButton;
    public static AnimationPlayer topRightButton;
    public static AnimationPlayer centerButton;
    public static AnimationPlayer bottomButton;
    public static AnimationPlayer shareButton;
    public static AnimationPlayer soundButton;
    public static AnimationPlayer helpButton;
    public static AnimationPlayer musicButton;
    public static AnimationPlayer coinIcon;
    public static AnimationPlayer starIcon;
    public static AnimationPlayer panelBackground;
    public static AnimationPlayer completePanel;
    public static AnimationPlayer failPanel;
    public static AnimationPlayer pausePanel;
    public static AnimationPlayer tickIcon;
    public static AnimationPlayer crossIcon;
    public static AnimationPlayer pendingIcon;
    /**
     * Texture index for the glow drawn behind the result icon, read from the stage view in
     * loadAssets.
     */
    public static int iconFrame;

    /**
     * Bitmasks built from keyToFlag results. pressKey assigns pressedKeys, so it holds only the
     * latest press until clearPressed or clearInput removes it. heldKeys gathers every pressed
     * flag until its release, releasedKeys holds the last release, and lastKey is the last id
     * given to pressKey.
     */
    public static int pressedKeys;
    public static int heldKeys;
    public static int releasedKeys;
    public static int lastKey;
    /**
     * The constructor replaces this with 1% of the viewport width, e.g. 8 for a width of 800; the
     * layout methods then multiply it by the stage scale.
     */
    public static int margin = 10;
    /**
     * stateTimer counts seconds in states 2, 4 and 5. It is zeroed on entering 2 and 5, and on
     * entering 4 for a fresh round.
     */
    public static float stateTimer = 0f;
    public static float resetTimer = 0f;

    public static boolean paused = false;
    /**
     * When false, touches reach neither the panel nor the board, the pad is not drawn, and
     * layoutPanelsA/B add no pad zones.
     */
    public static boolean boardVisible = true;


    public MazeLevel level;
    /**
     * currentState is the state being run and drawn, and nextState is where every request is
     * written. Starting at -1 makes the first update see the two differ and run the entry for
     * state 0.
     */
    public int currentState;
    public int nextState;
    /**
     * restartPending decides in enterState(4) between resuming the sprites (true) and respawning
     * the round (false). onHide and the entries of dialog states 9 to 11 set it, and most other
     * entries clear it. finishPending is set alongside it.
     */
    public boolean restartPending = false;
    public boolean finishPending = false;
    public BlankScreen hudLayout = null;
    public long startTime = 0;
    /**
     * The state to return to after the menu or a dialog. handleInput sets it just before
     * requesting 8, 9, 10 or 11, and checkTransitions resets it to -1 once restored. onHide also
     * tests it to decide whether sprites are stopped.
     */
    public int savedState;
    public float scrollX;
    private float scrollY;
    /**
     * Touch zones for the on-screen pad and side buttons, 60 at most, with this screen as
     * listener. onFrameEvent passes touches to it.
     */
    public HitZoneGroup board;

    /**
     * Level buttons rebuilt by buildLevelButtons. rightBar has index 1 and navButton index 2, the
     * item ids that onItemSelected acts on.
     */
    public AnimationPlayer panelSprite;
    public ToggleButton rightBar;
    public AnimationPlayer navSprite;
    public ToggleButton navButton;
    /**
     * The open confirmation dialog. Only one exists at a time because both show methods call
     * hideDialog first.
     */
    public AnimationPlayer dialogSprite;
    public ConfirmDialog dialog;

    public static boolean debugOverlay = false;

    // --- Key state and input tracking ---
    public static int currentKey = 0;
    /**
     * currentKey and previousKey remember the last two distinct virtual ids that are still down,
     * so releasing the newer one falls back to the older one.
     */
    public static int previousKey = 0;
    /**
     * Set by handleInput when it consumed a flag during the current frame.
     */
    public static boolean keyHandled = false;

    /**
     * Phase of the glow animation on the result panels. It grows by 0.2 each time one of them is
     * drawn, so its speed follows the frame rate.
     */
    static float sparkleOffset = 0.0F;
    static float spinAngle = 0.0F;


    /**
     * Builds the viewport, a sprite batch of 1500, a shape batch of 40 and a panel covering the
     * frustum, then loads assets. The first update enters state 0, which moves on to state 1 one
     * frame later.
     */
    public GameScreen(Game game) {
        super(game);
        viewport = new Viewport(screenInfo, game.getScreenInfo().getFrustumWidth(), game.getScreenInfo().getFrustumHeight());

        particles = new SpriteBatcher(screenInfo, 1500);

        overlay = new ShapeBatch(null, 40);

        panel = new SelectionPanel(0, 0, (int) game.getScreenInfo().getFrustumWidth(), (int) game.getScreenInfo().getFrustumHeight());
        panel.setGame(this);

        margin = (int) (viewport.width * 0.01f);

        loadAssets();

        currentState = -1;
        nextState = 0;
    }

    /**
     * Loads the three panel layouts, creates the static sprites and loads the selected level.
     * Without the full version only indices 0 to 2 are allowed, so a higher stored index is reset
     * to 0 before loading.
     */
    private void loadAssets() {
        hud = new NextLevelScreen();
        hud.load(game.getFileIO(), NextLevelScreen.layoutPath);
        hud.loadAll();
        scorePanel = new ClearedBonusScreen();
        scorePanel.load(game.getFileIO(), ClearedBonusScreen.layoutPath);
        scorePanel.loadAll();
        objectivePanel = new LevelStatsScreen();
        objectivePanel.load(game.getFileIO(), LevelStatsScreen.layoutPath);
        objectivePanel.loadAll();
        topLeftButton = new AnimationPlayer(EngineSetup.stageLogic.topLeftButton);
        topRightButton = new AnimationPlayer(EngineSetup.stageLogic.topRightButton);
        centerButton = new AnimationPlayer(EngineSetup.stageLogic.centerButton);
        bottomButton = new AnimationPlayer(EngineSetup.stageLogic.bottomButton);
        shareButton = new AnimationPlayer(EngineSetup.stageLogic.shareButton);
        soundButton = new AnimationPlayer(EngineSetup.stageLogic.soundButton);
        helpButton = new AnimationPlayer(EngineSetup.stageLogic.helpButton);
        musicButton = new AnimationPlayer(EngineSetup.stageLogic.musicButton);
        coinIcon = new AnimationPlayer(EngineSetup.stageLogic.coinIcon);
        starIcon = new AnimationPlayer(EngineSetup.stageLogic.starIcon);
        panelBackground = new AnimationPlayer(EngineSetup.stageLogic.panelBackground);
        completePanel = new AnimationPlayer(EngineSetup.stageLogic.completePanel);
        failPanel = new AnimationPlayer(EngineSetup.stageLogic.failPanel);
        pausePanel = new AnimationPlayer(EngineSetup.stageLogic.pausePanel);
        tickIcon = new AnimationPlayer(EngineSetup.stageLogic.tickIcon);
        crossIcon = new AnimationPlayer(EngineSetup.stageLogic.crossIcon);
        pendingIcon = new AnimationPlayer(EngineSetup.stageLogic.pendingIcon);
        iconFrame = EngineSetup.stageView.sparkle;
        level = new MazeLevel(game);
        if (!MainMenuScreen2.fullVersion && SelectedLevel.index > 2) {
            SelectedLevel.index = 0;
        }
        level.loadLevel(SelectedLevel.index);
        hudLayout = new BlankScreen(game);
        board = new HitZoneGroup(60);
        {
            board.setListener(this);
        }
    }

    /**
     * Removes the old buttons first so that repeated entry into states 1, 6, 7 or 14 never stacks
     * copies. The nav button goes at the far corner, inset by 2, and the right-bar button at x = 2
     * on the same far edge. Example: an 800x480 view and a 64x64 nav sheet give navX 734 and navY
     * 414.
     */
    private void buildLevelButtons() {
        removeLevelButtons();

        int screenW = (int) viewport.width;
        int screenH = (int) viewport.height;
        int halfH = screenH / 2;
        // This local margin of 2 shadows the static margin for these two buttons only.
        int margin = 2;

        navSprite = new AnimationPlayer(EngineSetup.stageLogic.navButton);
        int navX = screenW - navSprite.getSheetWidth() - margin;
        int navY = screenH - navSprite.getSheetHeight() - margin;
        navButton = new ToggleButton(navX, navY);
        {
            navButton.setIndex(2);
            navButton.setSprite(navSprite);
            navButton.setListener(this);
        }
        panel.addChild(navButton);

        panelSprite = new AnimationPlayer(EngineSetup.stageLogic.panelButton);
        int rightBarY = screenH - panelSprite.getSheetHeight() - margin;
        rightBar = new ToggleButton(margin, rightBarY);
        {
            rightBar.setIndex(1);
            rightBar.setSprite(panelSprite);
            rightBar.setListener(this);
        }
        panel.addChild(rightBar);
    }

    /**
     * Detaches both level buttons from the panel. The fields keep their objects until
     * buildLevelButtons replaces them.
     */
    private void removeLevelButtons() {
        panel.removeChild(navButton);
        panel.removeChild(rightBar);
    }

    /**
     * Opened on entering state 9. Text 38 is the message. The positive label is text 39 when
     * checksumSeed is at least 150, the amount onItemSelected takes for the positive button, and
     * text 40 otherwise. The dialog is centred: an 800x480 view and a 400x240 sheet put it at
     * (200, 120). Touch input is enabled once it is added and disabled again by hideDialog.
     */
    private void showPromptDialog() {
        hideDialog();

        int screenW = (int) viewport.width;
        int screenH = (int) viewport.height;

        String promptMsg = TextLayout.getText(38);
        String retryBtn;
        if (GameSettings.checksumSeed >= 150) {
            retryBtn = TextLayout.getText(39);
        } else {
            retryBtn = TextLayout.getText(40);
        }

        dialogSprite = new AnimationPlayer(EngineSetup.stageLogic.dialog);
        int dialogX = (screenW - dialogSprite.getSheetWidth()) / 2;
        int dialogY = (screenH - dialogSprite.getSheetHeight()) / 2;

        dialog = new ConfirmDialog(
                promptMsg,
                retryBtn,
                dialogSprite,
                dialogX, dialogY,
                dialogSprite.getSheetWidth(),
                dialogSprite.getSheetHeight()
        );
        {
            dialog.setListener(this);
        }
        panel.addChild(dialog);

        game.getInput().setTouchEnabled(true);
    }

    /**
     * Opened on entering state 10 or 11, with text 46 as message and 47 as button label, centred
     * the same way as the prompt dialog.
     */
    private void showResultDialog() {
        hideDialog();

        int screenW = (int) viewport.width;
        int screenH = (int) viewport.height;

        String promptMsg = TextLayout.getText(46);
        String retryBtn = TextLayout.getText(47);
        if (GameSettings.checksumSeed < 1500) {
            TextLayout.getText(48);
        }

        dialogSprite = new AnimationPlayer(EngineSetup.stageLogic.dialog);
        int dialogX = (screenW - dialogSprite.getSheetWidth()) / 2;
        int dialogY = (screenH - dialogSprite.getSheetHeight()) / 2;

        dialog = new ConfirmDialog(
                promptMsg,
                retryBtn,
                dialogSprite,
                dialogX, dialogY,
                dialogSprite.getSheetWidth(),
                dialogSprite.getSheetHeight()
        );
        {
            dialog.setListener(this);
        }
        panel.addChild(dialog);

        game.getInput().setTouchEnabled(true);
    }

    /**
     * Disables touch input and detaches the current dialog. It runs before any new dialog is
     * shown, on entering states 8 and 15, and after either dialog button.
     */
    private void hideDialog() {
        game.getInput().setTouchEnabled(false);
        panel.removeChild(dialog);
    }

    /**
     * Zeroes both scroll offsets.
     */
    public void reset() {
        scrollX = 0;
        scrollY = 0;
    }

    /**
     * Pausing runs the same teardown as hiding.
     */
    @Override
    public void onPause() {
        onHide();
    }

    /**
     * Resuming only re-evaluates the state that was current before the pause.
     */
    @Override
    public void onResume() {
        checkTransitions();
    }

    /**
     * In state 8, entered when the menu was pushed, savedState is restored once and set to -1, or
     * state 2 follows if nothing was saved. Example: paused mid-round with savedState 4, and
     * onHide having left restartPending true, enterState(4) resumes the sprites instead of
     * respawning them. State 14, entered for an ad, continues to 1. State 3 re-runs its own entry,
     * which rebuilds the pad layout.
     */
    public void checkTransitions() {
        if (currentState == 8) {
            if (savedState != -1) {
                nextState = savedState;
                savedState = -1;
            } else {
                nextState = 2;
            }
        } else if (currentState == 14) {
            nextState = 1;
        } else if (currentState == 3) {
            enterState();
        }
    }

    /**
     * Resets all effects and slots and marks the round for resume. Sprites are stopped only when
     * the saved state is 4, the state whose entry calls startSprites when restartPending is set.
     */
    @Override
    public void onHide() {
        SpriteController.resetAllEffects();
        SpriteController.resetAllSlots();
        finishPending = true;
        restartPending = true;
        if (savedState == 4) {
            level.stopSprites();
        }
    }

    /**
     * Order matters. The pending state is entered first, so its entry work (clearInput, layout)
     * runs before this frame's input. Keys and then touches set flags, handleInput consumes them,
     * and the state's own logic may request another state, which is entered on the next frame.
     */
    @Override
    public void update(float dt) {
        if (nextState != currentState) {
            currentState = nextState;
            enterState();
        }

        // Touches are fetched here but dispatched only after all key events.
        List<InputEvent> frameTouches = game.getInput().getTouchEvents();

        // Despite its name, touchEvents holds the keys (KeyboardEvent) and frameTouches the touches; keys
        // always feed the panel and onInputEvent, while touches are routed only while the board is
        // visible.
        List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();
        for (KeyboardEvent touch : touchEvents) {
            panel.dispatchKey(touch);
            onInputEvent(touch);
        }

        // Propagate taps to panel buttons
        if (boardVisible) {
            for (InputEvent touch : frameTouches) {
                panel.dispatchTouch(touch);
                onFrameEvent(touch);
            }
        }

        // handleInput runs after both input loops, so a flag set by a key or a zone in this frame
        // is acted on in the same update.
        handleInput();

        switch (currentState) {
            // State 0 lasts one frame and moves to 1.
            case 0:
                nextState = 1;
                break;

            // State 2 holds for 1.5 seconds, counted from the zero set on entry, before play
            // starts in state 3.
            case 2:
                stateTimer += dt;
                if (stateTimer >= 1.5f) {
                    nextState = 3;
                }
                break;

            // During play level.update advances the round. Once allGhostsSafe holds, effects stop,
            // the reached zone's status is written for this level, the next level may be unlocked,
            // and progress is saved before state 4.
            case 3:
                level.update(dt);
                if (level.allGhostsSafe()) {
                    SpriteController.stopAllEffects();
                    nextState = 4;
                    // Each branch writes only when the stored status compares below that zone's
                    // status, so a stored value at or above it is kept. Example: finishing in the
                    // mid zone with statusTwo stored writes statusThree.
                    if (level.getZone() == MazeLevel.ZONE_NEAR && GameSettings.getLevelStar(SelectedLevel.index) < GameSettings.statusFour) {
                        GameSettings.setLevelStar(SelectedLevel.index, GameSettings.statusFour);
                    } else if (level.getZone() == MazeLevel.ZONE_MID && GameSettings.getLevelStar(SelectedLevel.index) < GameSettings.statusThree) {
                        GameSettings.setLevelStar(SelectedLevel.index, GameSettings.statusThree);
                    } else if (level.getZone() == MazeLevel.ZONE_FAR && GameSettings.getLevelStar(SelectedLevel.index) < GameSettings.statusTwo) {
                        GameSettings.setLevelStar(SelectedLevel.index, GameSettings.statusTwo);
                    }
                    // The bound keeps index + 1 at most 99. A next level with statusNone becomes
                    // statusOne, and any other status is left alone.
                    if (SelectedLevel.index < 99 && GameSettings.getLevelStar(SelectedLevel.index + 1) == GameSettings.statusNone) {
                        GameSettings.setLevelStar(SelectedLevel.index + 1, GameSettings.statusOne);
                    }
                    GameSettings.saveGame(game);
                }
                break;

            // State 4 keeps updating the level until every sprite is done and the player is not
            // busy. Then updateScore runs, MazeLevel.score is added to checksumSeed, and the total
            // is saved before state 5.
            case 4:
                stateTimer += dt;
                level.update(dt);
                if (level.allSpritesDone() && !MazeLevel.getPlayer().busy) {
                    level.updateScore();
                    GameSettings.checksumSeed += MazeLevel.score;
                    GameSettings.saveGame(game);
                    nextState = 5;
                }
                break;

            // After 1.5 seconds in state 5 the end panel (state 7) is requested. checksumSeed is
            // submitted to the leaderboard when game services are on and present.
            case 5:
                stateTimer += dt;
                if (stateTimer >= 1.5f) {
                    nextState = 7;
                    if (GameConfig.gameServicesEnabled && game.getGameServices() != null) {
                        game.getGameServices().submitScore(GameConfig.leaderboardId, GameSettings.checksumSeed);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clears the screen, applies the viewport and turns on texturing and alpha blending for every
     * layer. The level is drawn first, then the state layer, then the panel, so buttons and
     * dialogs always sit on top.
     */
    @Override
    public void present(float dt) {
        GLES11.glClear(GLES11.GL_COLOR_BUFFER_BIT);

        viewport.apply();
        GLES11.glEnable(GLES11.GL_TEXTURE_2D);

        float cx = (viewport.width - GameResources.textures[EngineSetup.stageView.background].width) / 2f;
        float cy = (viewport.height - GameResources.textures[EngineSetup.stageView.background].height) / 2f;

        GLES11.glEnable(GLES11.GL_BLEND);
        GLES11.glBlendFunc(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);

        drawLevel();

        // States 1 and 14 share the summary panel, while 9, 10 and 11 dim the scene behind their
        // dialog.
        switch (currentState) {
            case 1:
            case 14:
                drawMainMenu();
                break;

            case 2:
                drawStartLabel();
                break;

            case 3:
                drawScore();
                drawBoard();
                break;

            case 4:
                drawScore();
                drawBoard();
                // The result message shows only during the first 1.5 seconds of state 4, as
                // measured by stateTimer.
                if (stateTimer <= 1.5f) {
                    drawResultMessage();
                }
                break;

            case 5:
                drawScore();
                drawCenterText();
                break;

            case 6:
                drawGameOverMenu();
                break;

            case 7:
                drawLevelEndMenu();
                break;

            case 9:
                drawOverlay();
                drawScoreOnly();
                break;

            case 10:
                drawScore();
                drawOverlay();
                break;

            case 11:
                drawScore();
                drawOverlay();
                break;

            default:
                break;
        }

        panel.draw(this, particles);

        GLES11.glDisable(GLES11.GL_BLEND);
    }

    /**
     * Draws only in states 3, 10 and 11, so the calls present makes in states 4 and 5 draw
     * nothing. The panel sprite sits at (margin, margin) with checksumSeed beside it, and the coin
     * icon one margin below it with the player's hit count beside it. Example: margin 8 and a
     * 40x40 panel put the coin at y 56 and the total text at (64, 28). Each texture gets its own
     * begin/end batch.
     */
    private void drawScore() {
        if (currentState == 3 || currentState == 10 || currentState == 11) {
            int panelX = margin;
            int panelY = margin;
            int goldX = margin;
            int goldY = panelBackground.getSheetHeight() + panelY + margin;

            particles.beginBatch(GameResources.textures[EngineSetup.stageView.hud].texture);
            panelBackground.drawCells(particles, panelX, panelY);
            coinIcon.drawCells(particles, goldX, goldY);
            particles.endBatch();

            particles.beginBatch(GameResources.font.getTexture());
            int textX = panelX + panelBackground.getSheetWidth() + margin * 2;
            int textY = panelY + panelBackground.getSheetHeight() / 2;
            TextLayout.drawText(particles, "" + GameSettings.checksumSeed, textX, textY, 18);
            int goldTextX = coinIcon.getSheetWidth() + goldX + margin;
            int goldTextY = coinIcon.getSheetHeight() / 2 + goldY;
            TextLayout.drawText(particles, "" + MazeLevel.getPlayer().getHitCount(), goldTextX, goldTextY, 18);
            particles.endBatch();
        }
    }

    /**
     * Draws in state 9 only: the panel sprite at (margin, margin) with checksumSeed beside it, and
     * no coin row.
     */
    private void drawScoreOnly() {
        if (currentState == 9) {
            int panelX = margin;
            int panelY = margin;
            int textX = panelBackground.getSheetHeight() + panelY + margin;

            particles.beginBatch(GameResources.textures[EngineSetup.stageView.hud].texture);
            panelBackground.drawCells(particles, panelX, panelY);
            particles.endBatch();

            particles.beginBatch(GameResources.font.getTexture());
            int scoreX = panelX + panelBackground.getSheetWidth() + margin * 2;
            int scoreY = panelY + panelBackground.getSheetHeight() / 2;
            String scoreStr = "" + GameSettings.checksumSeed;
            TextLayout.drawText(particles, scoreStr, scoreX, scoreY, 18);
            particles.endBatch();
        }
    }

    /**
     * The level is drawn under every state's layer, whatever the state.
     */
    private void drawLevel() {
        level.draw(this, particles);
    }

    // === Text display by state ===

    private void drawStartLabel() {
        // Centres text entry 3 at size 48 for the 1.5-second lead-in of state 2.
        int cx = (int) viewport.width / 2;
        int cy = (int) viewport.height / 2;
        particles.beginBatch(GameResources.font.getTexture());
        TextLayout.drawTextEntry(particles, 3, cx, cy, 48);
        particles.endBatch();
    }

    /**
     * Centres text entry 5 at size 48 during state 5.
     */
    private void drawCenterText() {
        int cx = (int) viewport.width / 2;
        int cy = (int) viewport.height / 2;
        particles.beginBatch(GameResources.font.getTexture());
        TextLayout.drawTextEntry(particles, 5, cx, cy, 48);
        particles.endBatch();
    }

    /**
     * The fill is untextured, so texturing is turned off around it and back on for the sprite and
     * text batches that follow. It covers the whole viewport, dimming everything drawn before it.
     */
    private void drawOverlay() {
        GLES11.glDisable(GLES11.GL_TEXTURE_2D);
        overlay.begin();
        overlay.fillRect(0, 0, viewport.width, viewport.height, 0xb2000000);
        overlay.end(true);
        GLES11.glEnable(GLES11.GL_TEXTURE_2D);
    }

    /**
     * Draws two centred lines, half a line height above and below the middle. The top line is
     * entry 6, 7 or 8 by zone, and the bottom one is entry 9.
     */
    private void drawResultMessage() {
        int cx = (int) viewport.width / 2;
        int cy = (int) viewport.height / 2;

        TextLayout.getLineHeight(); int lineH = TextLayout.getLineHeight() / 2;

        particles.beginBatch(GameResources.font.getTexture());

        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            TextLayout.drawTextEntry(particles, 6, cx, cy - lineH, 48);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            TextLayout.drawTextEntry(particles, 7, cx, cy - lineH, 48);
        } else {
            TextLayout.drawTextEntry(particles, 8, cx, cy - lineH, 48);
        }

        TextLayout.drawTextEntry(particles, 9, cx, cy + lineH, 48);

        particles.endBatch();
    }

    // === Result panels ===

    private void drawMainMenu() {
        // Summary panel for states 1 and 14. It is centred across the view and centred vertically
        // in the height left after one level-button sheet, with its top clamped to no less than
        // margin. Example: view 480, panel 400 and button 60 give py 10, while a 440 panel would
        // give -10 and be clamped. Positions come from the hud layout through LayoutMath.scale
        // with the panel's size and origin.
        int pw = completePanel.getSheetWidth();
        int ph = completePanel.getSheetHeight();
        int px = (int) ((viewport.width - pw) / 2f);
        int py = (int) ((viewport.height - ph - panelSprite.getSheetHeight()) / 2f);
        if (py < margin) py = margin;
        drawOverlay();

        // Screen group 1 draws the panel through its own draw call. Other groups draw its cells
        // inside a batch bound to the panels texture.
        if (game.getScreenInfo().getScreenGroupId() == 1) {
            completePanel.draw(particles, px, py);
        } else {
            particles.beginBatch(GameResources.textures[EngineSetup.stageView.panels].texture);
            completePanel.drawCells(particles, px, py);
            particles.endBatch();
        }

        particles.beginBatch(GameResources.font.getTexture());

        int titleX = (int) LayoutMath.scale(pw, px, hud.headerX);
        int titleY = (int) LayoutMath.scale(ph, py, hud.headerY);
        String levelLabel = TextLayout.getText(10) + " " + (SelectedLevel.index + 1);
        TextLayout.drawText(particles, levelLabel, titleX, titleY, 48);

        int bigGreaterX = (int) LayoutMath.scale(pw, px, hud.greatStepsX);
        int bigGreaterY = (int) LayoutMath.scale(ph, py, hud.greatStepsY);
        TextLayout.drawTextEntry(particles, 11, bigGreaterX, bigGreaterY, 48);

        int bigValueX = (int) LayoutMath.scale(pw, px, hud.nGreatStepsX);
        int bigValueY = (int) LayoutMath.scale(ph, py, hud.nGreatStepsY);
        String bigValue = "" + level.timeHigh;
        TextLayout.drawText(particles, bigValue, bigValueX, bigValueY, 48);

        int smallGreaterX = (int) LayoutMath.scale(pw, px, hud.bestStepsX);
        int smallGreaterY = (int) LayoutMath.scale(ph, py, hud.bestStepsY);
        TextLayout.drawTextEntry(particles, 12, smallGreaterX, smallGreaterY, 48);

        int smallValueX = (int) LayoutMath.scale(pw, px, hud.nBestStepsX);
        int smallValueY = (int) LayoutMath.scale(ph, py, hud.nBestStepsY);
        String smallValue = "" + level.timeMid;
        TextLayout.drawText(particles, smallValue, smallValueX, smallValueY, 48);

        int fineStepsX = (int) LayoutMath.scale(pw, px, hud.fineStepsX);
        int fineStepsY = (int) LayoutMath.scale(ph, py, hud.fineStepsY);
        TextLayout.drawTextEntry(particles, 13, fineStepsX, fineStepsY, 48);

        int nFineStepsX = (int) LayoutMath.scale(pw, px, hud.nFineStepsX);
        int nFineStepsY = (int) LayoutMath.scale(ph, py, hud.nFineStepsY);
        String nFineStepsStr = "" + level.bonusTime;
        TextLayout.drawText(particles, nFineStepsStr, nFineStepsX, nFineStepsY, 48);

        int totalGoldX = (int) LayoutMath.scale(pw, px, hud.totalGoldX);
        int totalGoldY = (int) LayoutMath.scale(ph, py, hud.totalGoldY);
        String totalGoldStr = TextLayout.getText(14) + " " + GameSettings.checksumSeed;
        TextLayout.drawText(particles, totalGoldStr, totalGoldX, totalGoldY, 48);

        particles.endBatch();
    }

    /**
     * Panel for state 6, laid out by scorePanel. It shows a header and a message chosen by zone
     * (entries 17 to 19 and 20 to 22) and checksumSeed after text 27. Below them are the glow and
     * a zone icon centred on the layout's bonus point: tick for near, cross for mid, pending
     * otherwise.
     */
    private void drawGameOverMenu() {
        int pw = pausePanel.getSheetWidth();
        int ph = pausePanel.getSheetHeight();
        int px = (int) ((viewport.width - pw) / 2f);
        int py = (int) ((viewport.height - ph - panelSprite.getSheetHeight()) / 2f);
        if (py < margin) py = margin;
        drawOverlay();

        if (game.getScreenInfo().getScreenGroupId() == 1) {
            pausePanel.draw(particles, px, py);
        } else {
            particles.beginBatch(GameResources.textures[EngineSetup.stageView.panels].texture);
            pausePanel.drawCells(particles, px, py);
            particles.endBatch();
        }

        particles.beginBatch(GameResources.font.getTexture());

        int headerX = (int) LayoutMath.scale(pw, px, scorePanel.headerX);
        int headerY = (int) LayoutMath.scale(ph, py, scorePanel.headerY);
        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            TextLayout.drawTextEntry(particles, 17, headerX, headerY, 48);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            TextLayout.drawTextEntry(particles, 18, headerX, headerY, 48);
        } else {
            TextLayout.drawTextEntry(particles, 19, headerX, headerY, 48);
        }

        int messageX = (int) LayoutMath.scale(pw, px, scorePanel.messageX);
        int messageY = (int) LayoutMath.scale(ph, py, scorePanel.messageY);
        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            TextLayout.drawTextEntry(particles, 20, messageX, messageY, 48);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            TextLayout.drawTextEntry(particles, 21, messageX, messageY, 48);
        } else {
            TextLayout.drawTextEntry(particles, 22, messageX, messageY, 48);
        }

        int goldX = (int) LayoutMath.scale(pw, px, scorePanel.totalGoldX);
        int goldY = (int) LayoutMath.scale(ph, py, scorePanel.totalGoldY);
        String goldStr = TextLayout.getText(27) + " " + GameSettings.checksumSeed;
        TextLayout.drawText(particles, goldStr, goldX, goldY, 48);

        particles.endBatch();

        // The glow gets its own batch before the icon, so the icon lands on top of it.
        int iconCX = (int) LayoutMath.scale(pw, px, scorePanel.bonusX);
        int iconCY = (int) LayoutMath.scale(ph, py, scorePanel.bonusY);
        particles.beginBatch(GameResources.textures[iconFrame].texture);
        Sprites.drawGlow(particles, iconCX, iconCY, iconFrame, 48, sparkleOffset);
        particles.endBatch();
        sparkleOffset += 0.2f;
        spinAngle -= 0.45f;
        particles.beginBatch(GameResources.textures[iconFrame].texture);

        // Each icon is centred by subtracting half its sheet size from the bonus point. Example: a
        // 32x32 tick at (300, 200) is drawn from (284, 184).
        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            int iconX = iconCX - tickIcon.getSheetWidth() / 2;
            int iconY = iconCY - tickIcon.getSheetHeight() / 2;
            tickIcon.drawCells(particles, iconX, iconY);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            int iconX = iconCX - crossIcon.getSheetWidth() / 2;
            int iconY = iconCY - crossIcon.getSheetHeight() / 2;
            crossIcon.drawCells(particles, iconX, iconY);
        } else {
            int iconX = iconCX - pendingIcon.getSheetWidth() / 2;
            int iconY = iconCY - pendingIcon.getSheetHeight() / 2;
            pendingIcon.drawCells(particles, iconX, iconY);
        }

        particles.endBatch();
    }

    /**
     * End panel for state 7, laid out by objectivePanel. It shows the hit count after text 24, a
     * fixed zone bonus, MazeLevel.bonusScore and their sum after text 27. Example: mid zone with
     * bonusScore 30 shows 20, 30 and a total of 50. Glow and icon follow as in drawGameOverMenu.
     */
    private void drawLevelEndMenu() {
        int pw = failPanel.getSheetWidth();
        int ph = failPanel.getSheetHeight();
        int px = (int) ((viewport.width - pw) / 2f);
        int py = (int) ((viewport.height - ph - panelSprite.getSheetHeight()) / 2f);
        if (py < margin) py = margin;
        drawOverlay();

        if (game.getScreenInfo().getScreenGroupId() == 1) {
            failPanel.draw(particles, px, py);
        } else {
            particles.beginBatch(GameResources.textures[EngineSetup.stageView.panels].texture);
            failPanel.drawCells(particles, px, py);
            particles.endBatch();
        }

        particles.beginBatch(GameResources.font.getTexture());

        int headerX = (int) LayoutMath.scale(pw, px, objectivePanel.headerX);
        int headerY = (int) LayoutMath.scale(ph, py, objectivePanel.headerY);
        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            TextLayout.drawTextEntry(particles, 17, headerX, headerY, 48);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            TextLayout.drawTextEntry(particles, 18, headerX, headerY, 48);
        } else {
            TextLayout.drawTextEntry(particles, 19, headerX, headerY, 48);
        }

        int twoMidX = (int) LayoutMath.scale(pw, px, objectivePanel.usedStepsX);
        int twoMidY = (int) LayoutMath.scale(ph, py, objectivePanel.usedStepsY);
        String twoMidStr = TextLayout.getText(24) + " " + level.getPlayer().getHitCount();
        TextLayout.drawText(particles, twoMidStr, twoMidX, twoMidY, 48);

        int threeX = (int) LayoutMath.scale(pw, px, objectivePanel.idolCollectedX);
        int threeY = (int) LayoutMath.scale(ph, py, objectivePanel.idolCollectedY);
        int baseOnly = MazeLevel.bonusScore;
        int bonusOnly;
        // bonusOnly is set in the same branch as its zone label, so the label and the number
        // always agree: 50 for near, 20 for mid, 5 otherwise.
        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            bonusOnly = 50;
            TextLayout.drawTextEntry(particles, 20, threeX, threeY, 18);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            TextLayout.drawTextEntry(particles, 21, threeX, threeY, 18);
            bonusOnly = 20;
        } else {
            bonusOnly = 5;
            TextLayout.drawTextEntry(particles, 22, threeX, threeY, 18);
        }

        int nThreeX = (int) LayoutMath.scale(pw, px, objectivePanel.nIdolCollectedX);
        int nThreeY = (int) LayoutMath.scale(ph, py, objectivePanel.nIdolCollectedY);
        String threeStr = "" + bonusOnly;
        TextLayout.drawText(particles, threeStr, nThreeX, nThreeY, 48);

        int fourPrefixX = (int) LayoutMath.scale(pw, px, objectivePanel.jewelCollectedX);
        int fourPrefixY = (int) LayoutMath.scale(ph, py, objectivePanel.jewelCollectedY);
        TextLayout.drawTextEntry(particles, 26, fourPrefixX, fourPrefixY, 18);

        int nFourX = (int) LayoutMath.scale(pw, px, objectivePanel.nJewelCollectedX);
        int nFourY = (int) LayoutMath.scale(ph, py, objectivePanel.nJewelCollectedY);
        String bonusStr1 = "" + baseOnly;
        TextLayout.drawText(particles, bonusStr1, nFourX, nFourY, 48);

        int totalGoldX = (int) LayoutMath.scale(pw, px, objectivePanel.totalGoldX);
        int totalGoldY = (int) LayoutMath.scale(ph, py, objectivePanel.totalGoldY);
        String totalGoldStr1 = TextLayout.getText(27) + " " + (bonusOnly + baseOnly);
        TextLayout.drawText(particles, totalGoldStr1, totalGoldX, totalGoldY, 48);

        particles.endBatch();

        int iconCX = (int) LayoutMath.scale(pw, px, objectivePanel.bonusX);
        int iconCY = (int) LayoutMath.scale(ph, py, objectivePanel.bonusY);
        particles.beginBatch(GameResources.textures[iconFrame].texture);
        Sprites.drawGlow(particles, iconCX, iconCY, iconFrame, 48, sparkleOffset);
        particles.endBatch();
        sparkleOffset += 0.2f;
        spinAngle -= 0.45f;
        particles.beginBatch(GameResources.textures[iconFrame].texture);

        if (level.getZone() == MazeLevel.ZONE_NEAR) {
            int iconX = iconCX - tickIcon.getSheetWidth() / 2;
            int iconY = iconCY - tickIcon.getSheetHeight() / 2;
            tickIcon.drawCells(particles, iconX, iconY);
        } else if (level.getZone() == MazeLevel.ZONE_MID) {
            int iconX = iconCX - crossIcon.getSheetWidth() / 2;
            int iconY = iconCY - crossIcon.getSheetHeight() / 2;
            crossIcon.drawCells(particles, iconX, iconY);
        } else {
            int iconX = iconCX - pendingIcon.getSheetWidth() / 2;
            int iconY = iconCY - pendingIcon.getSheetHeight() / 2;
            pendingIcon.drawCells(particles, iconX, iconY);
        }

        particles.endBatch();
    }

    /**
     * Draws the pad only while the board is visible and in states 3 or 4. It skips zones whose
     * shape is -1 or that are inactive, and all zones share one batch on the controls texture.
     */
    public void drawBoard() {
        if (boardVisible && (currentState == 3 || currentState == 4)) {
            particles.beginBatch(GameResources.textures[EngineSetup.stageView.controls].texture);
            if (board != null) {
                for (int i = 0; i < board.zones.length; i++) {
                    HitZone zone = board.zones[i];
                    if (zone.shape != -1 && zone.active) {
                        drawTile(zone);
                    }
                }
            }
            particles.endBatch();
        }
    }

    /**
     * The frame is set on every draw, 1 when pressed and 0 otherwise, so the image follows the
     * zone's pressed flag with no other bookkeeping.
     */
    public void drawTile(HitZone zone) {
        short tx = zone.left;
        short ty = zone.top;
        if (zone.pressed) {
            zone.image.setFrame(1);
        } else {
            zone.image.setFrame(0);
        }
        zone.image.drawCells(particles, zone.left, zone.top);
    }

    /**
     * Runs entry work for nextState, which update has just copied into currentState; showAd and
     * checkTransitions call it directly while the two are already equal. Most entries clear the
     * key masks so that a key held across the change does not act in the new state. Several also
     * fetch and ignore the pending touch and key lists.
     */
    protected void enterState() {
        switch (nextState) {
            case 0:
                clearInput();
                removeLevelButtons();
                restartPending = false;
                break;

            case 1:
                clearInput();
                buildLevelButtons();
                restartPending = false;
                break;

            case 2:
                clearInput();
                removeLevelButtons();
                stateTimer = 0;
                restartPending = false;
                break;

            // Entering play starts effect 0, clears the key state and builds the pad and side
            // zones through layoutScreen; the level buttons are removed.
            case 3:
                SpriteController.playEffect(0);
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                clearInput();
                layoutScreen();
                removeLevelButtons();
                restartPending = false;
                break;

            case 4:
                clearInput();
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                removeLevelButtons();
                // restartPending is set by onHide and the dialog states; when it is set the round
                // is not respawned, its sprites resume where onHide stopped them, so a returning
                // round keeps its layout.
                if (!restartPending) {
                    resetRound();
                    resetTimer = 0;
                    stateTimer = 0;
                } else {
                    level.startSprites();
                }
                restartPending = false;
                break;

            // Entering state 5 plays slot 1, resets all board zones and zeroes the timer for the
            // 1.5-second wait.
            case 5:
                SpriteController.playSlot(1);
                clearInput();
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                if (board != null) {
                    board.resetZones();
                }
                removeLevelButtons();
                stateTimer = 0;
                restartPending = false;
                break;

            case 6:
                clearInput();
                buildLevelButtons();
                restartPending = false;
                break;

            // The end panel saves progress again on entry, then shows the level buttons. Their
            // confirm is handled in handleInput, where state 7 moves to the next level.
            case 7:
                clearInput();
                GameSettings.saveGame(game);
                buildLevelButtons();
                restartPending = false;
                break;

            // Pushes the menu screen on top. On return, checkTransitions restores savedState.
            case 8:
                clearInput();
                removeLevelButtons();
                hideDialog();
                ScreenStack.getInstance().push(new MenuScreen(game));
                break;

            // States 9, 10 and 11 tear down the running round the way onHide does. They set
            // restartPending so a return to state 4 resumes it, reset the pad zones and remove the
            // level buttons. State 9 then opens the prompt dialog.
            case 9:
                clearInput();
                SpriteController.resetAllEffects();
                SpriteController.resetAllSlots();
                finishPending = true;
                restartPending = true;
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                if (board != null) {
                    board.resetZones();
                }
                removeLevelButtons();
                showPromptDialog();
                break;

            // Same teardown as state 9, but with the result dialog. State 11 is identical to 10;
            // handleInput picks one of them by checksumSeed.
            case 10:
                clearInput();
                SpriteController.resetAllEffects();
                SpriteController.resetAllSlots();
                finishPending = true;
                restartPending = true;
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                if (board != null) {
                    board.resetZones();
                }
                removeLevelButtons();
                showResultDialog();
                break;

            case 11:
                clearInput();
                SpriteController.resetAllEffects();
                SpriteController.resetAllSlots();
                finishPending = true;
                restartPending = true;
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                if (board != null) {
                    board.resetZones();
                }
                removeLevelButtons();
                showResultDialog();
                break;

            case 14:
                clearInput();
                buildLevelButtons();
                restartPending = false;
                break;

            // Final state after the last level. It removes the buttons and dialog, resets effects
            // and zones, saves, submits checksumSeed when game services are present, and replaces
            // this screen with the about screen on the stack.
            case 15:
                clearInput();
                removeLevelButtons();
                hideDialog();
                SpriteController.resetAllEffects();
                SpriteController.resetAllSlots();
                game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
                if (board != null) {
                    board.resetZones();
                }
                GameSettings.saveGame(game);
                if (GameConfig.gameServicesEnabled && game.getGameServices() != null) {
                    game.getGameServices().submitScore(GameConfig.leaderboardId, GameSettings.checksumSeed);
                }
                ScreenStack.getInstance().replace(new AboutScreen(game));
                break;

            default:
                break;
        }
    }

    /**
     * A fresh round respawns all sprites. It runs when state 4 is entered without restartPending.
     */
    private void resetRound() {
        level.spawnSprites();
    }

    // === Input processing ===

    public void handleInput() {
        // Acts on at most one confirm flag and one of three menu flags per frame, clearing each
        // flag it uses. Confirm (1048576, from id -809 or 4) starts play from 1 or 14, moves 6 to
        // 7, and moves to the next level from 7. Of the menu flags, 131072 (id -806) wins over
        // 16777216 (id -6812), which wins over 65536 (id -835). Each one saves the current state,
        // then requests 8, 9, or 10/11.
        keyHandled = false;

        if (isPressed(1048576)) {
            keyHandled = true;
            clearPressed(1048576);
            if (currentState == 1 || currentState == 14) {
                nextState = 2;
                removeLevelButtons();
            } else if (currentState == 6) {
                nextState = 7;
            } else if (currentState == 7) {
                // Without the full version the index wraps to 0 past 2, and past 98 the game ends
                // in state 15. Otherwise the level loads and either maybeShowAd or state 1
                // follows. Example: the full version at index 98 moves to 99 and then to state 15.
                SelectedLevel.index++;
                if (!MainMenuScreen2.fullVersion && SelectedLevel.index > 2) {
                    SelectedLevel.index = 0;
                }
                if (SelectedLevel.index > 98) {
                    nextState = 15;
                } else {
                    level.loadLevel(SelectedLevel.index);
                    // maybeShowAd repeats these checks and shows an ad only when the index is a
                    // multiple of 3. Otherwise it requests state 1 itself.
                    if (GameConfig.adsEnabled && SelectedLevel.index > 0) {
                        maybeShowAd();
                    } else {
                        nextState = 1;
                    }
                }
            }
        }

        if (isPressed(131072)) {
            keyHandled = true;
            clearPressed(131072);
            // savedState records the state being interrupted. checkTransitions and the dialog's
            // negative button read it later.
            savedState = currentState;
            nextState = 8;
        } else if (isPressed(16777216)) {
            keyHandled = true;
            clearPressed(16777216);
            savedState = currentState;
            nextState = 9;
        } else if (isPressed(65536)) {
            keyHandled = true;
            clearPressed(65536);
            savedState = currentState;
            // Example: checksumSeed 1500 gives state 10 and 1499 gives 11. Both open the result
            // dialog.
            if (GameSettings.checksumSeed >= 1500) {
                nextState = 10;
            } else {
                nextState = 11;
            }
        }
    }

    // === Key state management ===

    public void pressKey(int keysym) {
        // Overwrites pressedKeys with this id's flag, so a second press in the same frame replaces
        // the first for handleInput while heldKeys keeps both. The id becomes currentKey unless it
        // is already one of the two tracked ids, and the old current moves to previousKey.
        // Example: pressing -803 then -804 gives current -804 and previous -803, and pressing -803
        // again changes nothing.
        lastKey = keysym;
        pressedKeys = keyToFlag(keysym);
        heldKeys |= pressedKeys;
        if (previousKey != lastKey && currentKey != lastKey) {
            previousKey = currentKey;
            currentKey = lastKey;
        }
        // Keeps the two slots from holding the same id; when they match, previousKey is cleared.
        if (currentKey == previousKey) {
            previousKey = 0;
        }
    }

    /**
     * Removes the flag from heldKeys and records it in releasedKeys. Releasing the newest id makes
     * the older one current again: after the pressKey example, releasing -804 leaves current -803
     * and previous 0.
     */
    public void releaseKey(int keysym) {
        releasedKeys = keyToFlag(keysym);
        heldKeys &= ~releasedKeys;
        if (currentKey == keysym) {
            currentKey = previousKey;
            previousKey = 0;
        } else if (previousKey == keysym) {
            previousKey = 0;
        }
    }

    // Maps a virtual key id to its bit flag; unknown ids map to no flag
    public static int keyToFlag(int keysym) {
        // v starts at 1048576, the confirm flag tested by handleInput. Only ids -809 and 4 keep
        // it, because their shared case breaks without assigning.
        int v = 1048576;
        switch (keysym) {
            case -6812:
                v = 16777216;
                break;
            case -857:
                v = 16384;
                break;
            case -856:
                v = 8192;
                break;
            case -855:
                v = 4096;
                break;
            case -854:
                v = 2048;
                break;
            case -853:
                v = 1024;
                break;
            case -852:
                v = 512;
                break;
            case -851:
                v = 256;
                break;
            case -850:
                v = 128;
                break;
            case -849:
                v = 64;
                break;
            case -848:
                v = 32;
                break;
            case -842:
                v = 32768;
                break;
            case -835:
                v = 65536;
                break;
            case -809:
            case 4:
                break;
            case -807:
                v = 262144;
                break;
            case -806:
                v = 131072;
                break;
            case -805:
                v = 16;
                break;
            case -804:
                v = 4;
                break;
            case -803:
                v = 8;
                break;
            case -802:
                v = 2;
                break;
            case -801:
                v = 1;
                break;
            // Ids 29 to 54 and 62 all share the flag 2097152.
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 62:
                v = 2097152;
                break;
            case 66:
                v = 8388608;
                break;
            case 67:
                v = 4194304;
                break;
            case 82:
                v = 524288;
                break;
            default:
                v = 0;
                break;
        }
        // The final OR sets the sign bit on every result. An unknown id therefore returns
        // 0x80000000, and -806 returns 131072 with that bit added. The flags callers test lack
        // that bit, so they only ever match the lower bits.
        v |= 0x80000000;
        return v;
    }

    /**
     * Reads heldKeys, which stays set from press to release, unlike pressedKeys.
     */
    public static boolean isHeld(int flag) {
        return (heldKeys & flag) != 0;
    }

    /**
     * Sees a flag only until clearPressed, clearInput or the next pressKey removes it.
     */
    public static boolean isPressed(int flag) {
        return (pressedKeys & flag) != 0;
    }

    /**
     * Clears only the given bits and leaves any other bits in pressedKeys.
     */
    public static void clearPressed(int flag) {
        pressedKeys &= ~flag;
    }

    /**
     * Drops all key state, including the tracked pair. A key still down does not count as held
     * again until it is pressed anew.
     */
    public static void clearInput() {
        pressedKeys = 0;
        heldKeys = 0;
        releasedKeys = 0;
        currentKey = 0;
        previousKey = 0;
    }

    // === Panel item handler ===

    @Override
    public boolean onItemSelected(int itemId) {
        // Item 1 (rightBar) pops this screen, first submitting checksumSeed when game services are
        // on and the end panel, state 7, is current. Item 2 (navButton) acts as confirm by
        // pressing id -809, which handleInput reads on the next update. Any other id is checked
        // against the dialog's buttons and reported as not handled.
        boolean handled = true;
        if (itemId == 1) {
            {
                if (GameConfig.gameServicesEnabled && game.getGameServices() != null && currentState == 7) {
                    game.getGameServices().submitScore(GameConfig.leaderboardId, GameSettings.checksumSeed);
                }
            }
            ScreenStack.getInstance().pop();
        } else if (itemId == 2) {
            pressKey(-809);
        } else {
            // The positive button takes 150 from checksumSeed when at least 150 is held and
            // otherwise takes nothing. It then reloads the same level and returns to summary state
            // 1.
            if (itemId == ConfirmDialog.positiveButtonId) {
                if (GameSettings.checksumSeed >= 150) {
                    GameSettings.checksumSeed -= 150;
                }
                hideDialog();
                level.loadLevel(SelectedLevel.index);
                nextState = 1;
            } else if (itemId == ConfirmDialog.negativeButtonId) {
                // The negative button resumes play in state 3 from the prompt (state 9), and
                // otherwise returns to savedState. Because the dialog's entry set restartPending,
                // a return to state 4 resumes the sprites.
                hideDialog();
                if (currentState == 9) {
                    nextState = 3;
                } else {
                    nextState = savedState;
                }
            }
            handled = false;
        }
        return handled;
    }

    // === Touch and frame event routing ===

    // Key codes are Android key codes: arrow keys and WASD steer, the rest trigger actions
    public void onInputEvent(KeyboardEvent event) {
        // Type 0 is handled as key down and type 1 as key up. The four direction pairs map to ids
        // -801 to -804 in both phases. Action keys depend on the state: key 23 maps to -853 in
        // state 5 and to -805 otherwise.
        if (event.type == 0) {
            if (event.keyCode == 21 || event.keyCode == 29) {
                pressKey(-803);
            } else if (event.keyCode == 22 || event.keyCode == 32) {
                pressKey(-804);
            } else if (event.keyCode == 19 || event.keyCode == 51) {
                pressKey(-801);
            } else if (event.keyCode == 20 || event.keyCode == 47) {
                pressKey(-802);
            } else if (event.keyCode == 99 || event.keyCode == 31 || event.keyCode == 39) {
                if (currentState == 5) {
                    pressKey(-805);
                }
            } else if (event.keyCode == 4 || event.keyCode == 44) {
                if (currentState == 5) {
                }
                // On key down, 4 and 44 press -851 only during play.
                if (currentState == 3) {
                    pressKey(-851);
                }
            } else if (event.keyCode == 23 || event.keyCode == 52 || event.keyCode == 38 || event.keyCode == 62) {
                if (currentState == 5) {
                    pressKey(-853);
                } else {
                    pressKey(-805);
                }
            } else if (event.keyCode == 100) {
            } else if (event.keyCode == 108) {
                if (currentState == 5) {
                    pressKey(-806);
                }
            } else if (event.keyCode == 82 && currentState == 5) {
                pressKey(-806);
            }
        } else if (event.type == 1) {
            if (event.keyCode == 21 || event.keyCode == 29) {
                releaseKey(-803);
            } else if (event.keyCode == 22 || event.keyCode == 32) {
                releaseKey(-804);
            } else if (event.keyCode == 19 || event.keyCode == 51) {
                releaseKey(-801);
            } else if (event.keyCode == 20 || event.keyCode == 47) {
                releaseKey(-802);
            } else if (event.keyCode == 99 || event.keyCode == 31 || event.keyCode == 39) {
                if (currentState == 5) {
                    releaseKey(-805);
                }
            } else if (event.keyCode == 4 || event.keyCode == 44) {
                // Releasing 4 or 44 presses -806 instead of releasing it, so handleInput requests
                // the menu (state 8) whatever the state.
                pressKey(-806);
            } else if (event.keyCode == 23 || event.keyCode == 52 || event.keyCode == 38 || event.keyCode == 62) {
                if (currentState == 5) {
                    releaseKey(-853);
                } else {
                    releaseKey(-805);
                }
            } else if (event.keyCode == 100) {
            } else if (event.keyCode == 108) {
                releaseKey(-806);
            } else if (event.keyCode == 82) {
                releaseKey(-806);
            } else if (event.keyCode == 26 && currentState == 5) {
                pressKey(-806);
            }
        }
    }

    /**
     * Touch types 0, 1 and 2 go to the board as the same byte, with pointer id and position. In
     * state 13 touches are ignored.
     */
    public void onFrameEvent(InputEvent event) {
        if (currentState == 13) {
            if (event.type == 1) {
            }
        } else {
            if (event.type == 0) {
                spawnTileA(event.pointer, event.x, event.y);
            } else if (event.type == 1) {
                spawnTileB(event.pointer, event.x, event.y);
            } else if (event.type == 2) {
                spawnTileC(event.pointer, event.x, event.y);
            }
        }
    }

    /**
     * Each of these three methods forwards one touch type to the board unchanged.
     */
    public void spawnTileA(int id, int x, int y) {
        board.dispatchTouch((byte) 0, id, x, y);
    }

    public void spawnTileB(int id, int x, int y) {
        board.dispatchTouch((byte) 1, id, x, y);
    }

    public void spawnTileC(int id, int x, int y) {
        board.dispatchTouch((byte) 2, id, x, y);
    }

    // === Virtual key code dispatch ===

    @Override
    public void sendStart(byte eventType, byte keyCode) {
        // For event type 1, codes 0 to 3 press ids -801 to -804 and code 5 presses -805;
        // layoutPanelsA/B give the pad zones these codes. Codes 4, 6, 7 and 8 do nothing here and
        // act only in sendStop.
        switch (eventType) {
            case 1:
                if (keyCode == 0) {
                    pressKey(-801);
                }
                if (keyCode == 1) {
                    pressKey(-802);
                }
                if (keyCode == 2) {
                    pressKey(-803);
                }
                if (keyCode == 3) {
                    pressKey(-804);
                }
                if (keyCode == 3) {
                    pressKey(-804);
                }
                if (keyCode == 5) {
                    pressKey(-805);
                }
                break;
            default:
                break;
        }
    }

    /**
     * For type 1, codes 0 to 3 and 5 release their ids, while 4, 6, 7 and 8 press ids, so those
     * zones act when lifted. Code 6, a side zone from layoutBottomPanel, requests the menu. Code
     * 7, the other side zone, opens the prompt via state 9 only during play. Code 8 requests a
     * result dialog. Any other type-1 code clears all key state.
     */
    @Override
    public void sendStop(byte eventType, byte keyCode) {
        switch (eventType) {
            case 1:
                switch (keyCode) {
                    case 0:
                        releaseKey(-801);
                        break;
                    case 1:
                        releaseKey(-802);
                        break;
                    case 2:
                        releaseKey(-803);
                        break;
                    case 3:
                        releaseKey(-804);
                        break;
                    case 4:
                        pressKey(-805);
                        break;
                    case 5:
                        releaseKey(-805);
                        break;
                    case 6:
                        pressKey(-806);
                        break;
                    case 7:
                        if (currentState == 3) {
                            pressKey(-6812);
                        }
                        break;
                    case 8:
                        pressKey(-835);
                        break;
                    default:
                        clearInput();
                        break;
                }
                break;
            // Type 2 codes 101 to 106 only press ids; none of them is released here.
            case 2:
                switch (keyCode) {
                    case 101:
                        pressKey(-801);
                        break;
                    case 102:
                        pressKey(-802);
                        break;
                    case 103:
                        pressKey(-803);
                        break;
                    case 104:
                        pressKey(-804);
                        break;
                    case 105:
                        pressKey(-806);
                        break;
                    case 106:
                        pressKey(-807);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Releases the ids a type-1 zone may hold, for codes 0 to 5; codes 4 and 5 both release -805.
     */
    @Override
    public void sendReset(byte eventType, byte keyCode) {
        switch (eventType) {
            case 1:
                switch (keyCode) {
                    case 0:
                        releaseKey(-801);
                        break;
                    case 1:
                        releaseKey(-802);
                        break;
                    case 2:
                        releaseKey(-803);
                        break;
                    case 3:
                        releaseKey(-804);
                        break;
                    case 4:
                        releaseKey(-805);
                        break;
                    case 5:
                        releaseKey(-805);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    // === Layout management ===

    public void layoutScreen() {
        // Layout mode values are the control layout choices: the first two use layout A, the next
        // two layout B, and the fifth uses touch mode with no on-screen pad.
        if (GameSettings.layoutMode == GameSettings.modeFirst || GameSettings.layoutMode == GameSettings.modeSecond) {
            layoutPanelsA();
        } else if (GameSettings.layoutMode == GameSettings.modeThird || GameSettings.layoutMode == GameSettings.modeFourth) {
            layoutPanelsB();
        } else if (GameSettings.layoutMode == GameSettings.modeFifth) {
            finishLayout();
        }
        // The side zones are added after the pad in every mode. This includes the fifth, where
        // finishLayout only resets the zones and enables touch.
        layoutBottomPanel();
    }

    /**
     * With no pad zones, touch input is enabled here, while layoutPanelsA/B leave it disabled.
     */
    public void finishLayout() {
        if (board != null) {
            board.resetZones();
        }
        game.getInput().setTouchEnabled(true);
    }

    /**
     * Places the four pad buttons as a cross near the bottom, using the alternate sheets. The left
     * and right buttons sit side by side on row bottomY; the centre button straddles above that
     * row and the bottom button below it, both centred over the gap. modeFirst puts the cross left
     * and the share button right, and the other mode mirrors this. Example: margin 8, scale 1,
     * 64x64 sheets and view 800x480 give leftX 8, middleX 80, tileX 44, bottomY 376, tileY 340,
     * secondY 412.
     */
    public void computeLayoutA() {
        int screenMargin = (int) (margin * EngineSetup.stageFactory.getScale());
        topLeftButton = new AnimationPlayer(EngineSetup.stageLogic.topLeftButtonAlt);
        topRightButton = new AnimationPlayer(EngineSetup.stageLogic.topRightButtonAlt);
        centerButton = new AnimationPlayer(EngineSetup.stageLogic.centerButtonAlt);
        bottomButton = new AnimationPlayer(EngineSetup.stageLogic.bottomButtonAlt);
        if (GameSettings.getLayoutMode() == GameSettings.modeFirst) {
            leftX = screenMargin;
        } else {
            leftX = (int) (viewport.width - topLeftButton.getSheetWidth() - topRightButton.getSheetWidth() - screenMargin * 2);
        }
        middleX = leftX + topLeftButton.getSheetWidth() + screenMargin * 1;
        bottomY = (int) (viewport.height - screenMargin - topLeftButton.getSheetHeight() * 1.5f);
        middleY = bottomY;
        tileX = leftX + topLeftButton.getSheetWidth() / 2 + screenMargin / 2;
        secondX = leftX + topLeftButton.getSheetWidth() / 2 + screenMargin / 2;
        tileY = bottomY - centerButton.getSheetHeight() / 2 - screenMargin / 2;
        secondY = bottomY + bottomButton.getSheetHeight() / 2 + screenMargin / 2;
        if (GameSettings.getLayoutMode() == GameSettings.modeFirst) {
            thirdX = (int) (viewport.width - shareButton.getSheetWidth() - screenMargin * 2);
        } else {
            thirdX = screenMargin;
        }
        thirdY = (int) (viewport.height - shareButton.getSheetHeight() - screenMargin * 2);
    }

    /**
     * Disables touch, resets the board and adds the five pad zones from computeLayoutA. Codes 2,
     * 3, 0 and 1 go to the left, right, centre and bottom buttons, and 5 to the share button. The
     * second boolean is true for the cross and false for share.
     */
    public void layoutPanelsA() {
        int screenMargin = (int) (margin * EngineSetup.stageFactory.getScale());
        if (boardVisible) {
            game.getInput().setTouchEnabled(false);
            if (board != null) {
                board.resetZones();
            }
            computeLayoutA();
            {
                int topLeftX = leftX;
                int topLeftY = bottomY;
                int farRightX = topLeftX + topLeftButton.getSheetWidth();
                int farDownY = topLeftY + topLeftButton.getSheetHeight();
                // Each zone is given as left, top, right and bottom edges, where right and bottom
                // are the origin plus the sheet size.
                board.addZone((byte) 1, (byte) 2, topLeftX, topLeftY, farRightX, farDownY, true, true, topLeftButton);
            }
            {
                int topRightX = middleX;
                int topRightY = middleY;
                int farRightX = topRightX + topRightButton.getSheetWidth();
                int farDownY = topRightY + topRightButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 3, topRightX, topRightY, farRightX, farDownY, true, true, topRightButton);
            }
            {
                int centerXL = tileX;
                int centerXT = tileY;
                int farRightX = centerXL + centerButton.getSheetWidth();
                int farDownY = centerXT + centerButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 0, centerXL, centerXT, farRightX, farDownY, true, true, centerButton);
            }
            {
                int bottomXL = secondX;
                int bottomXT = secondY;
                int farRightX = bottomXL + bottomButton.getSheetWidth();
                int farDownY = bottomXT + bottomButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 1, bottomXL, bottomXT, farRightX, farDownY, true, true, bottomButton);
            }
            {
                int shareL = thirdX;
                int shareT = thirdY;
                int farRightX = shareL + shareButton.getSheetWidth();
                int farDownY = shareT + shareButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 5, shareL, shareT, farRightX, farDownY, true, false, shareButton);
            }
            {
                int darkL = tileX;
                int darkT = tileY;
                int farRightX = darkL + musicButton.getSheetWidth();
                int farDownY = musicButton.getSheetHeight() + darkT;
            }
        }
    }

    /**
     * Same zone codes as layoutPanelsA but with the standard sheets from computeLayoutB, and false
     * as the second boolean for every zone.
     */
    public void layoutPanelsB() {
        int screenMargin = (int) (margin * EngineSetup.stageFactory.getScale());
        if (boardVisible) {
            game.getInput().setTouchEnabled(false);
            if (board != null) {
                board.resetZones();
            }
            computeLayoutB();
            {
                int leftXL = leftX;
                int letfYT = bottomY;
                int farRightX = leftXL + topLeftButton.getSheetWidth();
                int farDownY = letfYT + topLeftButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 2, leftXL, letfYT, farRightX, farDownY, true, false, topLeftButton);
            }
            {
                int leftXR = middleX;
                int leftYR = middleY;
                int farRightX = leftXR + topRightButton.getSheetWidth();
                int farDownY = leftYR + topRightButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 3, leftXR, leftYR, farRightX, farDownY, true, false, topRightButton);
            }
            {
                int leftXC = tileX;
                int leftYC = tileY;
                int farRightX = leftXC + centerButton.getSheetWidth();
                int farDownY = leftYC + centerButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 0, leftXC, leftYC, farRightX, farDownY, true, false, centerButton);
            }
            {
                int leftXL = secondX;
                int leftYL = secondY;
                int farRightX = leftXL + bottomButton.getSheetWidth();
                int farDownY = leftYL + bottomButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 1, leftXL, leftYL, farRightX, farDownY, true, false, bottomButton);
            }
            {
                int shareStartX = thirdX;
                int shareStartY = thirdY;
                int farRightX = shareStartX + shareButton.getSheetWidth();
                int farDownY = shareStartY + shareButton.getSheetHeight();
                board.addZone((byte) 1, (byte) 5, shareStartX, shareStartY, farRightX, farDownY, true, false, shareButton);
            }
        }
    }

    /**
     * Adds two zones at the right edge, one margin in. Code 6 uses the music sheet at the top, and
     * code 7 the sound sheet one margin below it. Example: margin 8, 48-pixel sheets and width 800
     * put both at x 744, at y 8 and 64.
     */
    public void layoutBottomPanel() {
        int screenMargin = (int) (margin * EngineSetup.stageFactory.getScale());
        {
            int xL = (int) (viewport.width - musicButton.getSheetWidth() - screenMargin * 1);
            int xT = screenMargin;
            int farRightX = xL + musicButton.getSheetWidth();
            int farDownY = xT + musicButton.getSheetHeight();
            {
                board.addZone((byte) 1, (byte) 6, xL, xT, farRightX, farDownY, true, false, musicButton);
            }
        }
        {
            int leftXR = (int) (viewport.width - soundButton.getSheetWidth() - screenMargin * 1);
            int letfYR = screenMargin + (musicButton.getSheetHeight() + screenMargin);
            int farRightX = leftXR + soundButton.getSheetWidth();
            int farDownY = letfYR + soundButton.getSheetHeight();
            {
                board.addZone((byte) 1, (byte) 7, leftXR, letfYR, farRightX, farDownY, true, false, soundButton);
            }
        }
    }

    /**
     * Uses the standard sheets in a split layout. The left and right buttons sit side by side,
     * half a margin apart, on the bottom row on one side; the centre and bottom buttons stack in a
     * column on the other side. modeFourth puts the pair left and the column right, and other
     * modes reverse this. The share button goes right only in modeThird and sits one margin above
     * the pair's row. Example: view 480, 64-pixel sheets, margin 8 give tileY 336 and secondY 404.
     */
    public void computeLayoutB() {
        int screenMargin = (int) (margin * EngineSetup.stageFactory.getScale());
        topLeftButton = new AnimationPlayer(EngineSetup.stageLogic.topLeftButton);
        topRightButton = new AnimationPlayer(EngineSetup.stageLogic.topRightButton);
        centerButton = new AnimationPlayer(EngineSetup.stageLogic.centerButton);
        bottomButton = new AnimationPlayer(EngineSetup.stageLogic.bottomButton);
        if (GameSettings.getLayoutMode() == GameSettings.modeFourth) {
            leftX = screenMargin;
        } else {
            leftX = (int) (viewport.width - topLeftButton.getSheetWidth() - topRightButton.getSheetWidth() - screenMargin * 2);
        }
        middleX = leftX + topLeftButton.getSheetWidth() + screenMargin / 2;
        bottomY = (int) (viewport.height - screenMargin - topLeftButton.getSheetHeight());
        middleY = bottomY;
        if (GameSettings.getLayoutMode() == GameSettings.modeFourth) {
            tileX = (int) (viewport.width - centerButton.getSheetWidth() - screenMargin);
        } else {
            tileX = screenMargin;
        }
        secondX = tileX;
        tileY = (int) (viewport.height - centerButton.getSheetHeight() - bottomButton.getSheetHeight()) - screenMargin * 2;
        secondY = tileY + centerButton.getSheetHeight() + screenMargin / 2;
        if (GameSettings.getLayoutMode() == GameSettings.modeThird) {
            thirdX = (int) (viewport.width - shareButton.getSheetWidth() - screenMargin);
        } else {
            thirdX = screenMargin;
        }
        thirdY = bottomY - shareButton.getSheetHeight() - screenMargin;
    }

    // === Ad integration ===

    public void maybeShowAd() {
        // Shows an ad for every third level index; other indices go straight to state 1. Example:
        // moving to index 3 or 6 shows one, and moving to index 4 does not.
        if (GameConfig.adsEnabled && SelectedLevel.index > 0) {
            if (SelectedLevel.index % 3 == 0) {
                showAd("admob");
            } else {
                nextState = 1;
            }
        }
    }

    /**
     * Saves the current state, then sets both state fields to 14 so that update sees no change.
     * enterState runs here and builds the level buttons. Then the start time is recorded and the
     * game is asked to show the ad for the given provider. On resume, checkTransitions moves from
     * 14 to state 1.
     */
    public void showAd(String provider) {
        if (GameConfig.adsEnabled) {
            savedState = currentState;
            currentState = 14;
            nextState = 14;
            enterState();
            startTime = System.currentTimeMillis();
            game.showAdsAlt(provider);
        }
    }
}
