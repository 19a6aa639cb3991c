/*
 * Shows text 55 as a long toast, then restarts the main menu's slide-in so the menu returns to its
 * resting state.
 */
package uk.co.ixtaza.game;

import android.widget.Toast;

import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.text.TextLayout;

class ShowToastTask implements Runnable {
    final MainMenuScreen2 menu;

    ShowToastTask(MainMenuScreen2 resource) {
        menu = resource;
    }

    @Override
    public void run() {
        Toast.makeText(GLGame.activity, TextLayout.getText(55), 1).show();
        // The menu's state 0 slides the menu back in and then advances to state 1, the only state
        // in which button selections are acted on.
        menu.state = 0;
        menu.stateTimer = 0.0F;
        menu.resetMenuTop();
        if (MainMenuScreen2.menuMode != 1)
            menu.resetPanelTop();
        else
            menu.panelY = EngineSetup.stageFactory.getHeight();
    }
}
