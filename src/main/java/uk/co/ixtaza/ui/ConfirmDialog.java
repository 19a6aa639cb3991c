/*
 * Sizes itself to a background sprite sheet, then lays a borderless ScrollBox over the whole area
 * for the title and message, with two ToggleButtons along the bottom. The buttons carry
 * positiveButtonId and negativeButtonId as their indexes, so a listener given through setListener
 * learns which button was released. draw paints the background first and then the children on top
 * of it.
 */
package uk.co.ixtaza.ui;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.EngineSetup;

public class ConfirmDialog extends Widget {

    /**
     * These ids are the values passed to ItemListener.onItemSelected when the matching button is
     * released.
     */
    public static int positiveButtonId = 2001;
    public static int negativeButtonId = 2002;

    AnimationPlayer background;
    AnimationPlayer positiveImage;
    AnimationPlayer negativeImage;

    ToggleButton positiveButton;

    ToggleButton negativeButton;
    ScrollBox messageBox;
    private ItemListener listener;

    public ConfirmDialog(String title, String message, AnimationPlayer background, int x, int y, int width,
            int height) {
        super(x, y, width, height);

        // Must run before initMessage and initButtons, because both read width and height, and
        // setBackground copies those from the sheet.
        setBackground(background);
        initMessage(title, message);
        initButtons();
    }

    private void initMessage(String title, String message) {
        messageBox = new ScrollBox(title, message, 0, 0, (int)width, (int)height);
        messageBox.drawBackground = false;
        addChild(messageBox);
    }

    private void initButtons() {
        int x,
        y;

        // Each button is centred in one half: with width 300 and a 100-wide sheet, halfWidth is
        // 150 and the positive button's x is (150 - 100) / 2 = 25.
        int halfWidth = (int)(width / 2.0f);

        positiveImage = new AnimationPlayer(EngineSetup.stageLogic.buttonPositive);
        negativeImage = new AnimationPlayer(EngineSetup.stageLogic.buttonNegative);

        x = (halfWidth - positiveImage.getSheetWidth()) / 2;
        y = (int)(height - (positiveImage.getCurrentDuration() / 2));
        positiveButton = new ToggleButton(x, y);
        positiveButton.setIndex(positiveButtonId);
        positiveButton.setSprite(positiveImage);
        addChild(positiveButton);

        // The negative button is centred in the right half.
        x = halfWidth + ((halfWidth - negativeImage.getSheetWidth()) / 2);
        y = (int)(height - (negativeImage.getCurrentDuration() / 2));
        negativeButton = new ToggleButton(x, y);
        negativeButton.setIndex(negativeButtonId);
        negativeButton.setSprite(negativeImage);
        addChild(negativeButton);
    }

    public void setBackground(AnimationPlayer background) {
        this.background = background;
        this.width = background.getSheetWidth();
        this.height = background.getSheetHeight();
    }

    /**
     * The constructor always creates both buttons, so they receive the listener directly; the
     * dialog keeps its own copy but never calls it itself.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
        if (positiveButton != null)
            positiveButton.setListener(listener);
        if (negativeButton != null)
            negativeButton.setListener(listener);
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {

        if (!visible) {
            return;
        }

        if (background != null) {
            background.draw(particles, (int)getAbsoluteX(), (int)getAbsoluteY());
        }

        for (Widget widget : getChildren()) {
            widget.draw(game, particles);
        }
    }
}
