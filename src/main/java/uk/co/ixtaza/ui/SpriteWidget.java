/*
 * Draws one sprite frame at the widget's absolute position, sized to that frame, with any children
 * drawn on top.
 */
package uk.co.ixtaza.ui;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.Sprites;

public class SpriteWidget extends Widget {

    private int frame;

    public SpriteWidget() {
        this(0, 0);
    }

    public SpriteWidget(int x, int y) {
        this(x, y, 0, 0);
    }

    public SpriteWidget(int x, int y, int width, int height) {
        super(x, y, width, height);
        frame = -1;
    }

    public void setFrame(int frame) {
        this.frame = frame;
        // Any negative frame, not only -1, clears the size. With width 0, contains() fails for
        // every point, because x >= left and x < left + 0 cannot both hold.
        if (frame != -1 && frame >= 0) {
            this.width = Sprites.frameWidth(frame);
            this.height = Sprites.frameHeight(frame);
        } else {
            this.width = 0;
            this.height = 0;
        }
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {
        if (!visible) {
            return;
        }
        if (frame != -1 && frame >= 0) {
            // Each frame uses its own texture, so a batch is opened and closed around this single
            // draw.
            particles.beginBatch(GameResources.textures[frame].texture);
            Sprites.drawFrame(particles, getAbsoluteX(), getAbsoluteY(), frame, 3);
            particles.endBatch();
        }
        for (Widget widget : getChildren()) {
            widget.draw(game, particles);
        }
    }
}
