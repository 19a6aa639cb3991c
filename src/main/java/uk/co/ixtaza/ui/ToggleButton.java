/*
 * A clickable button drawn from an AnimationPlayer whose frame follows its state. Pressing inside
 * turns it on, releasing inside turns it off and notifies the listener with its index, and
 * hovering turns it on only while the point is over it. setSprite must be called with a non-null
 * sprite before draw.
 */
package uk.co.ixtaza.ui;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.GameResources;

public class ToggleButton extends ClickableWidget {

	public static int STATE_IDLE = 0;
	
    public static int STATE_OFF = 0;
    public static int STATE_ON = 1;
    
    private int frameIndex;
    public AnimationPlayer sprite;
    public int state;

    public ToggleButton() {
        this(0, 0);
    }

    public ToggleButton(int x, int y) {
        this(x, y, 0, 0);
    }

    public ToggleButton(int x, int y, int width, int height) {
        super(x, y, width, height);
        frameIndex = -1;
        state = STATE_OFF;
    }

    public void setSprite(AnimationPlayer sprite) {
        this.sprite = sprite;
        if (sprite != null) {
            this.width = sprite.getSheetWidth();
            this.height = sprite.getSheetHeight();
            // The value of the first cell is kept as the texture index that draw uses.
            this.frameIndex = sprite.getCell(0, (byte) 0);
        } else {
            this.width = 0;
            this.height = 0;
        }
        // Re-applies the current state so the new sprite shows the matching frame.
        setState(state);
    }

    @Override
    public void setState(int state) {
        this.state = state;

        // Sprites with a single frame ignore state; otherwise state 0 or 1 selects that frame
        // number.
        if (sprite != null && sprite.getFrameCount() > 1) {
            sprite.setFrame(state);
        }
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {
        if (!visible) {
            return;
        }

        particles.beginBatch(GameResources.textures[frameIndex].texture);
        sprite.drawCells(particles, (int)getAbsoluteX(), (int)getAbsoluteY());
        particles.endBatch();

        for (Widget widget : getChildren()) {
            widget.draw(game, particles);
        }
    }

    @Override
    public boolean onPress(TouchEvent event) {
        // Children get the press first, and if one takes it, this button's state does not change.
        if (!super.onPress(event)) {
            if (contains(event.x, event.y)) {
                setState(STATE_ON);
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean onRelease(TouchEvent event) {
        if (!super.onRelease(event)) {
            // A release outside leaves the state unchanged, so a press dragged off the button
            // stays on until a later hover elsewhere or a release inside.
            if (contains(event.x, event.y)) {
                setState(STATE_OFF);
                notifyListener();
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean onHover(TouchEvent event) {
        if (!super.onHover(event)) {
            if (contains(event.x, event.y)) {
                setState(STATE_ON);
                return true;
            } else {
                // Returns false when outside, so sibling widgets still receive the hover.
                setState(STATE_OFF);
                return false;
            }
        }
        return true;
    }
}
