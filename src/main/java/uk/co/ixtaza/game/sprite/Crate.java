/*
 * Moves a crate tile by tile on a grid. setup places it, startMove commits the new tile together
 * with an opposite pixel offset, update slides that offset back to zero at the stage's speed, and
 * draw adds tile, offset and scroll to position it. Stage values are read from EngineSetup, so
 * selectStage must have run before a crate is created or moved.
 */
package uk.co.ixtaza.game.sprite;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.EngineSetup;

/**
 * Crate on the grid. tileX and tileY jump to the target tile at once, and offsetX and offsetY hold the
 * remaining pixel distance, which shrinks to 0.
 */
public class Crate {
    public AnimationPlayer image = new AnimationPlayer(EngineSetup.stageLogic.crateAnimation);
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float tileX = 0.0f;
    public float tileY = 0.0f;
    public int tileWidth = 0;
    public int tileHeight = 0;
    public float stepX = 0.0f;
    public float stepY = 0.0f;
    public int frame = 0;
    public int hold = 0;
    public int counter = 0;
    public int direction = 0;
    public boolean moving = false;
    public boolean reverse = false;
    public int drawX;
    public int drawY;
    private static String TAG = Crate.class.getName();

    public void setup(int startX, int startY, int tileW, int tileH, float stepW, float stepH) {
        tileX = startX;
        tileY = startY;
        offsetX = 0.0f;
        offsetY = 0.0f;
        tileWidth = tileW;
        tileHeight = tileH;
        stepX = stepW;
        stepY = stepH;
        frame = 0;
        moving = false;
        reverse = false;
        direction = 0;
    }

    public float getX() {
        return tileX;
    }

    public float getY() {
        return tileY;
    }

    public int getFrame() {
        return frame;
    }

    /**
     * The frame changes only while the crate is at rest, with both offsets at zero.
     */
    public void setFrame(int frameIndex) {
        if (offsetX == 0.0f && offsetY == 0.0f) {
            frame = frameIndex;
            image.setFrame(frame);
        }
    }

    public void update(float deltaTime) {
        advance(deltaTime);
    }

    public void startMove(int dir, boolean isReverse) {
        // Ignored while a move is in progress, so a second call cannot stack offsets.
        if (!moving) {
            reverse = isReverse;
            moving = true;
            direction = dir;
            // Codes 0 and 1 step tileY down and up by one, and 2 and 3 do the same for tileX. With
            // tileHeight 32 and direction 0, tileY goes from 5 to 4 and offsetY becomes 32, so the
            // crate is still drawn at 4 * 32 + 32 = 160, its old pixel row.
            switch (dir) {
                case 0:
                    tileY -= 1.0f;
                    offsetY = tileHeight;
                    break;
                case 1:
                    tileY += 1.0f;
                    offsetY = -tileHeight;
                    break;
                case 2:
                    tileX -= 1.0f;
                    offsetX = tileWidth;
                    break;
                case 3:
                    tileX += 1.0f;
                    offsetX = -tileWidth;
                    break;
            }
        }
    }

    public void advance(float dt) {
        if (moving) {
            // getHeight supplies the speed in pixels per unit of dt. At 240 and dt 0.05 the offset
            // shrinks by 12 per call (32, 20, 8, -4), so a 32-pixel move ends on the third call,
            // clamped to 0.
            float height = EngineSetup.stageFactory.getHeight();
            float delta = height * dt;
            switch (direction) {
                case 0:
                    offsetY -= delta;
                    // Overshoot is clamped to zero and ends the move, clearing reverse and
                    // direction so the crate is ready for the next startMove.
                    if (offsetY <= 0.0f) {
                        offsetY = 0.0f;
                        moving = false;
                        reverse = false;
                        direction = 0;
                    }
                    break;
                case 1:
                    offsetY += delta;
                    if (offsetY >= 0.0f) {
                        offsetY = 0.0f;
                        moving = false;
                        reverse = false;
                        direction = 0;
                    }
                    break;
                case 2:
                    offsetX -= delta;
                    if (offsetX <= 0.0f) {
                        offsetX = 0.0f;
                        moving = false;
                        reverse = false;
                        direction = 0;
                    }
                    break;
                case 3:
                    offsetX += delta;
                    if (offsetX >= 0.0f) {
                        offsetX = 0.0f;
                        moving = false;
                        reverse = false;
                        direction = 0;
                    }
                    break;
            }
        }
    }

    public boolean isAt(int x, int y) {
        // Reports the target tile as soon as startMove runs, even while the crate is still
        // sliding. Comparing floats with ints works because tile coordinates only change in whole
        // steps of 1.0.
        return tileX == x && tileY == y;
    }

    public void draw(MazeLevel level, RenderContext game, SpriteBatcher particles, int scrollX, int scrollY) {
        int width = (int) game.viewport.width;
        int height = (int) game.viewport.height;
        // A vertical padding from the stage metrics is added to y only.
        int pad = EngineSetup.stageFactory.getDuration();
        drawX = (int) (tileX * tileWidth + offsetX + scrollX);
        drawY = (int) (pad + (tileY * tileHeight + offsetY + scrollY));
        if (level.isScrollableY() || level.isScrollableX()) {
            // Same culling as BlinkingSprite.draw: the range runs from two tiles before the
            // scroll-adjusted origin to one tile past the viewport, and tileWidth and tileHeight
            // must be non-zero.
            int camX = (Math.abs(scrollX) / tileWidth) * tileWidth + scrollX;
            int camY = (Math.abs(scrollY) / tileHeight) * tileHeight + scrollY;
            if (drawX + tileWidth * 2 > camX && drawX - tileWidth < width + camX && drawY + tileHeight * 2 > camY && drawY - tileHeight < height + camY) {
                image.drawCells(particles, drawX, drawY);
            }
            return;
        }
        image.drawCells(particles, drawX, drawY);
    }
}
