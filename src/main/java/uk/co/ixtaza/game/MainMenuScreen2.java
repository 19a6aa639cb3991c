package uk.co.ixtaza.game;

import android.content.DialogInterface;
import android.opengl.GLES11;
import android.os.Message;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.KeyboardEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.SelectionPanel;
import uk.co.ixtaza.ui.ToggleButton;

/**
 * Main menu. A state machine slides the menu in, waits for a selection, slides it out and then
 * opens the chosen target.
 */
public class MainMenuScreen2 extends RenderContext implements DialogInterface.OnClickListener, ItemListener {
    // gap between buttons
    public static int buttonGap = 20;
    /**
     * Button ids are static and are shifted down by layoutButtons() when optional buttons are
     * disabled, so the enabled ids stay contiguous from 1 to buttonCount.
     */
    public static int menuPadding = 60;

    // button ids
    public static int leaderboardButtonId = 1;
    public static int aboutButtonId = 2;
    public static int playButtonId = 3;
    public static int settingsButtonId = 4;
    public static int helpButtonId = 5;
    public static int scoreButtonId = 6;
    public static int moreGamesButtonId = 7;
    public static int facebookButtonId = 8;
    public static int ixtazaButtonId = 9;

    // highest button id in use
    public static int buttonCount = 9;

    // round index at which an interstitial is shown
    public static int zeroRound = 0;

    // valid/invalid flag
    public static boolean checksumsValid = true;

    // purchase flag: without the full version only the first three levels play
    public static boolean fullVersion = false;

    // open mode
    public static int menuMode = 1;

    // icons
    public AnimationPlayer facebookIcon;
    /**
     * Brand icons sit in the lower-left row.
     */
    public AnimationPlayer ixtazaIcon;

    /**
     * Used for the 0.016-second waits in the waiting states; reset on show, resume and by
     * ShowToastTask.
     */
    public float stateTimer;

    public AnimationPlayer playIcon;
    public AnimationPlayer aboutIcon;
    public AnimationPlayer settingsIcon;
    public AnimationPlayer helpIcon;
    public AnimationPlayer leaderboardIcon;
    public AnimationPlayer scoreIcon;
    /**
     * Each icon's sheet size is used for layout.
     */
    public AnimationPlayer moreGamesIcon;

    // selection highlight requested by the game
    public boolean ready = false;

    // input resume still to be handled
    public boolean resumePending = false;

    // selected icon
    public int selectedIcon = playButtonId;

    // highlight shown flag
    public boolean pressedFlag = false;

    // state machine
    public int state = 0;
    /**
     * Menu and panel slide positions are used by quadraticBezier in updateMenuOffset and updatePanelOffset.
     */
    public int menuY = 0;
    public int menuRestY = 0;
    public int menuStartY = 0;
    public int menuEndY = 0;
    public int panelY = 0;
    public int panelRestY = 0;
    public int panelStartY = 0;
    public int panelEndY = 0;
    /**
     * Seconds since the current slide began; a slide ends when this passes 0.4.
     */
    public float stateTime = 0f;

    // unused counters
    int unusedCounterA = 0;
    /**
     * Nothing in this class reads these counters.
     */
    int unusedCounterB = 0;

    // interstitial round counter
    int roundIndex = 4;

    /**
     * inputLocked and waitingResume are set on hide or pause and cleared by checkResume().
     */
    public boolean inputLocked;
    public boolean waitingResume;


    // constructor
    public MainMenuScreen2(Game game) {
        // The viewport must exist before layoutButtons(), which reads its size.
        super(game);

        // allocate viewport and sprite batch
        viewport = new Viewport(screenInfo, game.getScreenInfo().getFrustumWidth(), game.getScreenInfo().getFrustumHeight());
        particles = new SpriteBatcher(screenInfo, 50);

        // layout panel
        panel = new SelectionPanel(0, 0, (int)game.getScreenInfo().getFrustumWidth(), (int)game.getScreenInfo().getFrustumHeight());
        // use this as listener
        panel.setGame(this);

        // activation trigger
        inputLocked = false;
        // The screen starts unlocked.
        waitingResume = false;
        resumePending = false;

        // press flag
        pressedFlag = false;

        // start open
        state = 0;
        // Starting at 4, the first nextRound() gives 5 and the second wraps to 0. The advert
        // therefore appears from the third round onward.
        roundIndex = 4;
        // The panel starts at its resting height.
        panelY = EngineSetup.stageFactory.getHeight();

        // begin layout of custom UI
        layoutButtons();
    }

    // build sprite buttons
    private void layoutButtons() {
        // grab screen dimensions
        int screenWidth = (int)viewport.width;
        // Icon placement is worked out in integer pixels.
        int screenHeight = (int)viewport.height;
        // screenMidY is calculated but not used below.
        int screenMidY = screenHeight / 2;

        // allocate sprites
        settingsIcon = new AnimationPlayer(EngineSetup.stageLogic.settingsIcon);
        aboutIcon = new AnimationPlayer(EngineSetup.stageLogic.aboutIcon);
        playIcon = new AnimationPlayer(EngineSetup.stageLogic.playIcon);
        helpIcon = new AnimationPlayer(EngineSetup.stageLogic.helpIcon);
        leaderboardIcon = new AnimationPlayer(EngineSetup.stageLogic.leaderboardIcon);
        scoreIcon = new AnimationPlayer(EngineSetup.stageLogic.scoreIcon);
        facebookIcon = new AnimationPlayer(EngineSetup.stageLogic.facebookIcon);
        moreGamesIcon = new AnimationPlayer(EngineSetup.stageLogic.moreGamesIcon);
        // Every icon is created even if its button is disabled, because layout reads the sizes of
        // some of them.
        ixtazaIcon = new AnimationPlayer(EngineSetup.stageLogic.ixtazaIcon);

        // the shifts below start from the declared ids each time a menu is built
        facebookButtonId = 8;
        ixtazaButtonId = 9;
        buttonCount = 9;

        // check if more games button disabled
        if (GameConfig.moreGamesEnabled == false) {
            // shift icon indices down
            buttonCount--;
            // shift brand buttons index down
            facebookButtonId--;
            // With more games off, id 7 is freed, so the two brand buttons drop to 7 and 8 and the
            // count to 8.
            ixtazaButtonId--;
        }
        // determine layout of brand icons
        int leftFreeWidth = facebookIcon.getSheetWidth() / 2;
        // The brand row starts half a sheet in from the left and sits half a sheet above the
        // bottom.
        int topFreeHeight = screenHeight - facebookIcon.getSheetHeight() - (facebookIcon.getSheetHeight() / 2);

        // facebook button
        if (GameConfig.facebookLinkEnabled == true) {
            // create toggle button
            ToggleButton toggle = new ToggleButton(leftFreeWidth, topFreeHeight);

            // update layout counter
            toggle.setIndex(facebookButtonId);
            // The index given here is the id passed back to onItemSelected().
            toggle.setSprite(facebookIcon);
            toggle.setListener(this);
            // The next brand button moves right by one sheet plus buttonGap.
            panel.addChild(toggle);

            // increment layout counter
            leftFreeWidth += facebookIcon.getSheetWidth()
                    + buttonGap;
        } else {
            // shift button indices down
            buttonCount--;
            // shift brand button indices down
            ixtazaButtonId--;
        }

        // developer site button
        if (GameConfig.ixtazaLinkEnabled == true) {
            // create toggle button
            ToggleButton toggle = new ToggleButton(leftFreeWidth, topFreeHeight);

            // update layout counter
            toggle.setIndex(ixtazaButtonId);
            toggle.setSprite(ixtazaIcon);
            toggle.setListener(this);
            // When disabled, the developer button is the last id, so only the count drops.
            panel.addChild(toggle);
        } else {
            // shift button indices down
            buttonCount--;
        }

        // layout type
        {
            // five icons in a row with equal gaps
            int padWidth = (screenWidth - EngineSetup.stageFactory.getX() * 2 - aboutIcon.getSheetWidth() * 5) / 5;
            // Width left after the margins and five icons, split into five gaps. For example, (800
            // - 2*40 - 5*100) / 5 = 44 and iconWidth = 500 + 4*44 = 676.
            int iconWidth = aboutIcon.getSheetWidth() * 5 + padWidth * 4;

            // create play button
            int iconX = (screenWidth - playIcon.getSheetWidth()) / 2;
            // The play button is centred on the screen.
            int iconY = (screenHeight - playIcon.getSheetHeight()) / 2;
            ToggleButton toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(playButtonId);
            toggle.setSprite(playIcon);
            toggle.setListener(this);
            panel.addChild(toggle);

            // about button
            iconY += buttonGap * EngineSetup.stageFactory.getScale();
            // The row of five starts centred by iconWidth, one scaled gap below the top of the
            // play button.
            iconX = (screenWidth - iconWidth) / 2;
            toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(aboutButtonId);
            toggle.setSprite(aboutIcon);
            toggle.setListener(this);
            panel.addChild(toggle);

            // increment layout counter
            iconX += aboutIcon.getSheetWidth() + padWidth;
            // The row is staggered: each step shifts by half a play sheet, down, down, up, up, so
            // the middle icon sits lowest.
            iconY += playIcon.getSheetHeight() / 2;

            // help button
            toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(helpButtonId);
            toggle.setSprite(helpIcon);
            toggle.setListener(this);
            panel.addChild(toggle);

            // increment layout counter
            iconX += helpIcon.getSheetWidth() + padWidth;
            iconY += playIcon.getSheetHeight() / 2;

            // settings button
            toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(settingsButtonId);
            toggle.setSprite(settingsIcon);
            toggle.setListener(this);
            panel.addChild(toggle);

            // increment layout counter
            iconX += settingsIcon.getSheetWidth() + padWidth;
            iconY -= playIcon.getSheetHeight() / 2;

            // leaderboard button
            toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(leaderboardButtonId);
            toggle.setSprite(leaderboardIcon);
            toggle.setListener(this);
            panel.addChild(toggle);

            // increment layout counter
            iconX += leaderboardIcon.getSheetWidth() + padWidth;
            iconY -= playIcon.getSheetHeight() / 2;

            // score board button
            toggle = new ToggleButton(iconX, iconY);
            toggle.setIndex(scoreButtonId);
            toggle.setSprite(scoreIcon);
            toggle.setListener(this);
            panel.addChild(toggle);
        }

        // more games button
        if (GameConfig.moreGamesEnabled == true) {
            int ml = screenWidth - moreGamesIcon.getSheetWidth() - 2;
            // The more games button sits 2 pixels in from the bottom-right corner.
            int mt = screenHeight - moreGamesIcon.getSheetHeight() - 2;
            // create toggle button
            ToggleButton toggle = new ToggleButton(ml, mt);

            // update layout counter
            toggle.setIndex(moreGamesButtonId);
            toggle.setSprite(moreGamesIcon);
            toggle.setListener(this);
            panel.addChild(toggle);
        }
    }

    /**
     * Unlocks input. The head effect restarts only once, after a hide or pause, and only when the
     * game is not paused.
     */
    public void checkResume() {
        inputLocked = false;
        // While the game stays paused, resumePending stays set, so this is retried every update.
        if (waitingResume && !game.isPaused()) {
            resumePending = false;
            waitingResume = false;
            SpriteController.playHeadEffect();
        }
    }

    // activation
    @Override
    public void onShow() {
        // next round
        nextRound();

        // skip round zero
        if (roundIndex == 0)
            nextRound();

        // go into steady state
        state = 0;
        // onShow() and onResume() both restart the slide-in from below.
        stateTimer = 0f;
        resetMenuTop();
        // Mode 1 keeps the panel at rest; mode 2 slides it in as well.
        if (menuMode == 1)
            panelY = EngineSetup.stageFactory.getHeight();
        else if (menuMode == 2)
            resetPanelTop();
    }

    // deactivation
    @Override
    public void onHide() {
        // Tells the UI thread the screen is hidden (message 15), only when ads and banners are on.
        sendMessage15();

        // activation trigger
        inputLocked = true;
        resumePending = true;
        // These flags make checkResume() run again once the screen is back.
        waitingResume = true;

        SpriteController.resetHeadEffect();
        // sink pending inputs
        game.getInput().getKeyEvents();
        // Input queued before hiding is thrown away.
        game.getInput().getTouchEvents();
    }

    // pause
    @Override
    public void onPause() {
        // Message 14 is sent on pause under the same ad and banner condition.
        closeBanner();

        // activation trigger
        inputLocked = true;
        resumePending = true;
        waitingResume = true;

        SpriteController.resetHeadEffect();
    }

    // resume
    @Override
    public void onResume() {
        // On resume, message 11 is sent and an interstitial round is counted.
        showBanner();

        // next round
        nextRound();

        // go into steady state
        state = 0;
        // onShow() also skips round 0; onResume does not, so an advert can appear here when the
        // counter reaches zeroRound.
        stateTimer = 0f;

        // place menu and panel
        resetMenuTop();
        // place for selection mode
        if (menuMode != 1)
            resetPanelTop();
        else
            panelY = EngineSetup.stageFactory.getHeight();
    }

    // dispose
    @Override
    public void onDispose() {

    }

    // physics update
    @Override
    public void update(float deltaTime) {
        // skip the frame while exiting
        if (game.isExiting())
            return;

        // update timer
        stateTimer += deltaTime;

        // input events
        List<InputEvent> inputEvents = game.getInput().getTouchEvents();
        // Both queues are read every frame, which empties them even when input is locked.
        List<KeyboardEvent> touchEvents = game.getInput().getKeyEvents();

        // ignore initial input, if requested
        if (resumePending)
            checkResume();

        // check mode for ready input
        ready = game.isKeyboardInUse();

        // dispatch input events
        for (int i = 0; i < touchEvents.size(); i++) {
            KeyboardEvent event = touchEvents.get(i);
            // Key events go to dispatchKey and touch events to dispatchTouch, whose handlers call
            // back into this screen.
            panel.dispatchKey(event);
        }
        for (int i = 0; i < inputEvents.size(); i++) {
            InputEvent event = inputEvents.get(i);
            panel.dispatchTouch(event);
        }

        // ignore rest of frame for exit
        if (state == -99999)
            return;

        // process state machine
        switch (state) {
            // sliding in
            case 0: {
                // scroll selection window
                stateTime += deltaTime;
                // updateMenuOffset moves state from 0 to 1 once the 0.4-second slide ends.
                updateMenuOffset(stateTime);
                if (menuMode != 1)
                    updatePanelOffset(stateTime);
                break;
            }
            // Each target uses three states: slide out, open, then wait. Play uses 2, 3 and 4.
            case 3: {
                // open a new screen of the appropriate type
                openPlayScreen();
                // Moving to the waiting state ensures the target opens only once.
                state++;
                break;
            }

            case 6: {
                // open a new screen of the appropriate type
                openAboutScreen();
                state++;
                break;
            }

            case 9: {
                // open a new screen of the appropriate type
                openHelpScreen();
                state++;
                break;
            }

            case 12: {
                // open a new screen of the appropriate type
                openSettingsScreen();
                state++;
                break;
            }

            case 15: {
                // open a new screen of the appropriate type
                openLeaderboard();
                state++;
                break;
            }

            case 18: {
                // The score id leads to the slot at 17, 18 and 19, but onItemSelected sends
                // message 5 and never enters these states.
                doNothing();
                state++;
                break;
            }

            case 21: {
                openFacebook();
                state++;
                break;
            }

            case 24: {
                openDeveloperSite();
                state++;
                break;
            }

            case 27: {
                openMoreGames();
                state++;
                break;
            }

            // waiting states
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 19:
            case 22:
            case 25:
            case 28:  {
                // The waiting states only reset the timer every 0.016 seconds; they stay put until
                // the screen changes or ShowToastTask resets the state.
                if (stateTimer >= 0.016f) {
                    stateTimer = 0f;
                }
                break;
            }

            // sliding out
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            case 17:
            case 20:
            case 23:
            // Slide-out states reach their matching open state when updateMenuOffset increments
            // after 0.4 seconds.
            case 26: {
                // scroll menu window
                stateTime += deltaTime;
                updateMenuOffset(stateTime);
                if (menuMode != 1)
                    updatePanelOffset(stateTime);
                break;
            }
        }

        // update selection highlight
        if (!ready && game.hasTouchscreen()) {
            // remove highlight
            if (pressedFlag) {
                pressedFlag = false;
                // An index of -999 clears the highlight.
                panel.selectChild(-999);
            }
        } else {
            // show highlight
            pressedFlag = true;
            // With a keyboard in use or no touchscreen, the keyboard selection is always
            // highlighted.
            panel.selectChild(selectedIcon);
        }
        // finish exit if requested
        if (game.isExiting())
            game.exit();
    }

    // render frame
    @Override
    public void present(float deltaTime) {
        // skip drawing while exiting
        if (game.isExiting()) {
            // A screen that is exiting draws nothing.
            return;
        }

        // render menu
        GLES11.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // The background is drawn without blending, centred on the viewport.
        viewport.apply();

        // enable feature
        GLES11.glEnable(GL10.GL_TEXTURE_2D);

        // draw background
        float centreX = (viewport.width - GameResources.textures[EngineSetup.stageView.background].width) / 2f;
        float centreY = (viewport.height - GameResources.textures[EngineSetup.stageView.background].height) / 2f;
        particles.beginBatch(GameResources.textures[EngineSetup.stageView.background].texture);
        particles.drawSprite(centreX, centreY,
                GameResources.textures[EngineSetup.stageView.background].width,
                GameResources.textures[EngineSetup.stageView.background].height,
                GameResources.textures[EngineSetup.stageView.background]);
        particles.endBatch();

        // enable transparency
        GLES11.glEnable(GL10.GL_BLEND);
        GLES11.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // draw panel
        centreX = (viewport.width - GameResources.textures[EngineSetup.stageView.panel].width) / 2f;
        // The panel is centred horizontally; its height follows the panel slide.
        centreY = panelY;
        particles.beginBatch(GameResources.textures[EngineSetup.stageView.panel].texture);
        particles.drawSprite(centreX, centreY,
                GameResources.textures[EngineSetup.stageView.panel].width,
                GameResources.textures[EngineSetup.stageView.panel].height,
                GameResources.textures[EngineSetup.stageView.panel]);
        particles.endBatch();

        // draw buttons
        panel.draw(this, particles);

        // disable features
        GLES11.glDisable(GL10.GL_BLEND);
        // Texturing and blending are restored to off, matching the start of present().
        GLES11.glDisable(GL10.GL_TEXTURE_2D);
    }

    // navigate to play screen in appropriate mode
    private void openPlayScreen() {
        closeBanner();
        // The play and about buttons both go through the audio manager's push.
        ScreenStack.getInstance().push(new LevelSelectScreen(game));
    }

    // navigate to about screen in appropriate mode
    private void openAboutScreen() {
        // The about button opens the about/credits screen.
        ScreenStack.getInstance().push(new AboutScreen(game));
    }

    // navigate to help screen in appropriate mode
    private void openHelpScreen() {
        ScreenStack.getInstance().push(new HelpScreen(game));
    }

    // navigate to settings screen in appropriate mode
    private void openSettingsScreen() {
        // The settings button opens OptionsScreen.
        ScreenStack.getInstance().push(new OptionsScreen(game));
    }

    // navigate to leaderboards in appropriate mode
    private void openLeaderboard() {

        // If a sign-in is still running, a toast explains the wait and ShowToastTask slides the
        // menu back in. Otherwise the menu stays in its waiting state.
        if (game.getGameServices().showLeaderboard(GameConfig.leaderboardId) == com.a.a.c.STATUS_LOGIN_IN_PROCESS) {
            // explain loading period
            game.getActivity().runOnUiThread(new ShowToastTask(this));
        }
    }

    // sent when the leaderboard is not available
    private void showLeaderboardUnavailable() {
        // tell the UI thread
        Message msg = GLGame.handler.obtainMessage();
        // id
        msg.arg1 = 3;
        // dispatch
        GLGame.handler.sendMessage(msg);
    }

    /**
     * Open step for the score slot.
     */
    private void doNothing() {

    }

    // sent for the score button
    private void showScoreInfo() {
        // tell the UI thread
        Message msg = GLGame.handler.obtainMessage();
        // id
        msg.arg1 = 5;
        // dispatch
        GLGame.handler.sendMessage(msg);
    }

    // navigate to facebook in appropriate mode
    private void openFacebook() {
        // Only acts when Facebook is enabled; mode 2 makes the panel slide in on return.
        if (GameConfig.facebookLinkEnabled == true) {
            // set handling mode
            menuMode = 2;

            // load in mode
            game.openFacebook();
        }
    }

    // navigate to developer site in appropriate mode
    private void openDeveloperSite() {
        if (GameConfig.ixtazaLinkEnabled == true) {
            // set handling mode
            menuMode = 2;

            // load in mode
            String url = "http://www.studio.example";
            // The URL is opened through the game.
            game.openUrl(url);
        }
    }

    // navigate to store
    private void openMoreGames() {
        if (GameConfig.moreGamesEnabled == true) {
            // set handling mode
            menuMode = 2;

            // load in mode
            String url = "https://play.google.com/store/apps/developer?id=ExampleStudio";
            game.openUrl(url);
        }
    }

    /**
     * Dialog clicks are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public boolean onItemSelected(int index) {
        // Selections count only in state 1, after the slide-in has finished.
        boolean handled = false;

        // only while the menu is resting
        if (state == 1) {
            // check for play selected
            if (index == playButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_PlayIcon_Click");

                // adjust layout for slide
                resetMenuBelow();
                // The menu and panel slide out, and mode 2 brings the panel back in on return.
                resetPanelBelow();

                // set handling mode
                menuMode = 2;
                state = 2;
                handled = true;
            }

            // check for settings selected
            else if (index == settingsButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_SettingsIcon_Click");

                // adjust layout for slide
                resetMenuBelow();

                // set handling mode
                menuMode = 1;
                // Settings slides only the menu and leaves the panel where it is (mode 1).
                state = 11;
                handled = true;
            }

            // check for about selected
            else if (index == aboutButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_AboutIcon_Click");

                // adjust layout for slide
                resetMenuBelow();
                resetPanelBelow();

                // set handling mode
                menuMode = 2;
                state = 5;
                handled = true;
            }

            // check for leaderboard selected
            else if (index == leaderboardButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_LeaderboardIcon_Click");

                if (GameConfig.gameServicesEnabled == true && game.getGameServices() != null) {
                    // adjust layout for slide
                    resetMenuBelow();
                    resetPanelBelow();

                    // set handling mode
                    menuMode = 2;
                    state = 14;
                } else {
                    // Without game services, message 3 goes to the UI thread and the menu stays in
                    // state 1.
                    showLeaderboardUnavailable();
                }
                handled = true;
            }

            // check for help selected
            else if (index == helpButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_HelpIcon_Click");

                // adjust layout for slide
                resetMenuBelow();
                resetPanelBelow();

                // set handling mode
                menuMode = 2;
                state = 8;
                handled = true;
            }

            // check for score selected
            else if (index == scoreButtonId) {
                // The score button sends message 5 and reports itself as not handled.
                showScoreInfo();
            }

            // check for more games selected
            else if (index == moreGamesButtonId && GameConfig.moreGamesEnabled == true) {
                // track press
                FlurryAgent.logEvent("MainMenu_MoreGamesOrangeIcon_Click");

                // More games, Facebook and the developer site open straight away without a slide,
                // and the state stays 1.
                openMoreGames();
                handled = true;
            }

            // check for facebook selected
            else if (index == facebookButtonId && GameConfig.facebookLinkEnabled == true) {
                // track press
                FlurryAgent.logEvent("MainMenu_FacebookIcon_Click");

                game.openFacebook();
                handled = true;
            }

            // check for developer site selected
            else if (index == ixtazaButtonId) {
                // track press
                FlurryAgent.logEvent("MainMenu_IxtazaIcon_Click");

                String url = "http://www.studio.example";
                game.openUrl(url);
                handled = true;
            }
        }
        // True when the index matched a button that acts.
        return handled;
    }

    // ignored
    @Override
    public boolean onTouchDown(InputEvent event) {
        // Raw touch callbacks are ignored; only item selections matter here.
        return false;
    }

    // ignored
    @Override
    public boolean onTouchDragged(InputEvent event) {
        return false;
    }

    // ignored
    @Override
    public boolean onTouchUp(InputEvent event) {
        return false;
    }

    // ignored
    @Override
    public boolean onKeyDown(KeyboardEvent event) {
        return false;
    }

    // keyboard navigation; only the exit keys report as handled
    @Override
    public boolean onKeyUp(KeyboardEvent event) {
        // Only the exit keys report as handled; all other keys fall through with false.
        boolean handled = true;

        // exit on back or 'p'
        if (event.keyCode == KeyEvent.KEYCODE_BACK
                || event.keyCode == KeyEvent.KEYCODE_P
                || event.keyCode == KeyEvent.KEYCODE_BACK) {
            // navigate to intro for exit flourish
            state = 999;
            // State 999 matches no case; update() calls game.exit() at the end of the same frame.
            game.setExiting(true);
        } else {
            // press button on enter, centre or space
            if (event.keyCode == KeyEvent.KEYCODE_ENTER
                    || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                    || event.keyCode == KeyEvent.KEYCODE_SPACE) {
                // press button
                onItemSelected(selectedIcon);
            }
            // browse left on 'a' or left-arrow
            else if (event.keyCode == KeyEvent.KEYCODE_A
                    || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // browse down
                selectedIcon--;
                // Left and right wrap around ids 1 to buttonCount. For example, left from 1 goes
                // to buttonCount.
                if (selectedIcon < 1)
                    selectedIcon = buttonCount;
            }
            // check for browse right on 'd' or right-arrow
            else if (event.keyCode == KeyEvent.KEYCODE_D
                    || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // browse up
                selectedIcon++;
                // Right from buttonCount goes back to 1.
                if (selectedIcon > buttonCount)
                    selectedIcon = 1;
            }
            // check for browse up on 'w' or up-arrow
            else if (event.keyCode == KeyEvent.KEYCODE_W || event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // jumps between segments
                if (selectedIcon >= 1 && selectedIcon < buttonCount) {
                    if (GameConfig.moreGamesEnabled == true)
                        selectedIcon = moreGamesButtonId;
                }
                // jumps between segments
                else {
                    // Id 3 is the play button.
                    selectedIcon = 3;
                }
            }
            // check for browse down on 's' or down-arrow
            else if (event.keyCode == KeyEvent.KEYCODE_S || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // jumps between segments
                if (selectedIcon >= 1 && selectedIcon < moreGamesButtonId) {
                    // Down from the main row goes to the first enabled of more games, Facebook and
                    // the developer site.
                    if (GameConfig.moreGamesEnabled == true)
                        selectedIcon = moreGamesButtonId;
                    else if (GameConfig.facebookLinkEnabled == true)
                        selectedIcon = facebookButtonId;
                    else if (GameConfig.ixtazaLinkEnabled == true)
                        selectedIcon = ixtazaButtonId;
                }
                // jumps between segments
                else {
                    // Any other id returns to play.
                    selectedIcon = 3;
                }
            }

            // clear icon selection
            if (selectedIcon < 1 || selectedIcon > buttonCount)
                selectedIcon = 3;

            // Navigation keys are reported as not handled.
            handled = false;
        }

        return handled;
    }

    // advance the interstitial round counter
    public void nextRound() {
        // roundIndex cycles 0 to 5. An interstitial is shown when it equals zeroRound before the
        // increment, so about one round in six, and only with ads on.
        if (GameConfig.adsEnabled == true) {
            if (roundIndex == zeroRound)
                game.showAds();
            roundIndex++;

            // wrap at last round index
            if (roundIndex > 5)
                roundIndex = 0;
        }
    }

    // sent on resume
    public void showBanner() {
        // The UI thread receives message 11 only when both ads and banners are enabled.
        if (GameConfig.adsEnabled == true && GameConfig.mainMenuBannerEnabled == true) {
            // tell the UI thread
            Message msg = GLGame.handler.obtainMessage();
            // id
            msg.arg1 = 11;
            // dispatch
            GLGame.handler.sendMessage(msg);
        }
    }

    // pause message
    public void closeBanner() {
        if (GameConfig.adsEnabled == true && GameConfig.mainMenuBannerEnabled == true) {
            // tell the UI thread
            Message msg = GLGame.handler.obtainMessage();
            // id
            msg.arg1 = 14;
            // dispatch
            GLGame.handler.sendMessage(msg);
        }
    }

    // sent when the screen is hidden
    public void sendMessage15() {
        if (GameConfig.adsEnabled == true && GameConfig.mainMenuBannerEnabled == true) {
            // tell the UI thread
            Message msg = GLGame.handler.obtainMessage();
            // id
            msg.arg1 = 15;
            // dispatch
            GLGame.handler.sendMessage(msg);
        }
    }

    // set up menu to slide in from below the screen
    public void resetMenuTop() {
        // update state machine
        stateTime = 0f;
        // The menu starts 20 units below the visible height and eases from menuStartY toward 0.
        menuY = (int) (viewport.height + 20);
        menuRestY = menuY;
        menuEndY = 0;
        menuStartY = menuRestY + 2;
        panel.offsetY = menuY;
    }

    // setup to slide off screen
    public void resetMenuBelow() {
        // update state machine
        stateTime = 0f;
        menuY = 0;
        menuRestY = menuY;
        menuEndY = (int) (viewport.height + 100);
        // The slide-out ends 100 units past the viewport height.
        menuStartY = (int) (-(GameResources.textures[EngineSetup.stageView.panel].height * 2.0f));
        panel.offsetY = menuY;
    }

    // move menu for the elapsed slide time
    public void updateMenuOffset(float deltaTime) {
        // After 0.4 seconds, the panel is put at menuEndY and the state moves on once.
        menuY = (int) quadraticBezier(deltaTime, .4f, menuRestY, menuStartY, menuEndY, -200f, viewport.height * 2f);
        panel.offsetY = menuY;
        if (stateTime > .4f) {
            panel.offsetY = menuEndY;
            state++;
        }
    }

    // set up panel to slide in from below the screen
    public void resetPanelTop() {
        // update state machine
        stateTime = 0f;
        // The panel starts 1 unit below the visible height and rests at the metrics' panel height.
        panelY = (int) (viewport.height + 1);
        panelRestY = panelY;
        panelEndY = EngineSetup.stageFactory.getHeight();
        panelStartY = panelRestY + 2;
    }

    // setup to slide off screen
    public void resetPanelBelow() {
        // update state machine
        stateTime = 0f;
        panelY = EngineSetup.stageFactory.getHeight();
        panelRestY = panelY;
        panelEndY = (int) (viewport.height + 100);
        // The panel slides out to 100 units past the viewport height.
        panelStartY = (int) (-(GameResources.textures[EngineSetup.stageView.panel].height * 2.0f));
    }

    // move panel for the elapsed slide time
    public void updatePanelOffset(float deltaTime) {
        // Unlike the menu, this function never changes state.
        panelY = (int) quadraticBezier(deltaTime, .4f, panelRestY, panelStartY, panelEndY, -200f, viewport.height);
        if (stateTime > .4f) {
            panelY = panelEndY;
        }
    }
}
