/*
 * Runs one timed item on a grid cell. start places it with a random variant worth 2, 5, 9 or 15
 * points. update plays its opening animation and then the variant's, makes it blink faster and
 * faster after 8.5 seconds, and deactivates it at 12 seconds. All timing uses wall-clock
 * milliseconds, so pause and resume must bracket any halt, or the paused time counts towards its
 * life.
 */
package uk.co.ixtaza.game.sprite;

import java.util.Random;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.AnimationPlayer;
import uk.co.ixtaza.game.EngineSetup;

public class BlinkingSprite {
    /**
     * Built from EngineSetup.stageLogic at construction, so selectStage must have run before any
     * BlinkingSprite is created.
     */
    public AnimationPlayer openImage = new AnimationPlayer(EngineSetup.stageLogic.openAnimation);
    public AnimationPlayer closedImage = new AnimationPlayer(EngineSetup.stageLogic.closedAnimation);
    public AnimationPlayer variantImage;
    public AnimationPlayer currentImage;
    public boolean active = false;
    public long pauseStart = 0;
    public long lifeTime = 0;
    public long stepTime = 0;
    public long toggleTime = 0;
    public long toggleDelay = 0;
    public boolean fast = false;
    public boolean visible = true;
    public int gridX = 0;
    public int gridY = 0;
    public int cellWidth = 0;
    public int cellHeight = 0;
    public int drawX;
    public int drawY;
    public int phase;
    public int variant;
    public int points;

    public void start(int x, int y, int width, int height) {
        gridX = x;
        gridY = y;
        cellWidth = width;
        cellHeight = height;
        phase = 0;
        Random rng = new Random();
        // 4096 is a multiple of 4, so the four variants are equally likely.
        variant = rng.nextInt(4096) % 4;
        // Relies on the variant animations having consecutive ids starting at
        // firstVariantAnimation.
        variantImage = new AnimationPlayer(EngineSetup.stageLogic.firstVariantAnimation + variant);
        currentImage = openImage;
        switch (variant) {
            case 0:
                points = 2;
                break;
            case 1:
                points = 5;
                break;
            case 2:
                points = 9;
                break;
            case 3:
                points = 15;
                break;
        }
        pauseStart = System.currentTimeMillis();
        lifeTime = System.currentTimeMillis();
        // -1 means the blink timers have not started, and resume leaves them unchanged until they
        // do.
        stepTime = -1;
        toggleTime = -1;
        toggleDelay = 0;
        fast = false;
        visible = true;
        active = true;
    }

    public boolean isAt(int x, int y) {
        return active && gridX == x && gridY == y && phase != 2;
    }

    public void finish() {
        active = false;
        phase = 2;
        currentImage = closedImage;
        currentImage.resetReversed();
        currentImage.flags |= 8;
    }

    public void pause() {
        pauseStart = System.currentTimeMillis();
    }

    public void resume() {
        // Shifts every started timer by the length of the pause: a sprite paused for 3000 ms at an
        // age of 5000 ms still reads 5000 ms after resuming.
        long paused = System.currentTimeMillis() - pauseStart;
        lifeTime += paused;
        if (stepTime > -1) {
            stepTime += paused;
        }
        if (toggleTime > -1) {
            toggleTime += paused;
        }
    }

    public void update(float deltaTime) {
        if (active) {
            currentImage.advance();
            if (phase == 0) {
                // Once the open animation sets flag bit 8, the sprite switches to its variant
                // animation for the rest of phase 0.
                if ((currentImage.flags & 8) != 0) {
                    currentImage = variantImage;
                }
            } else if (phase == 2 && (currentImage.flags & 8) != 0) {
                active = false;
            }
            // after 8.5 s start blinking, faster every 500 ms; gone after 12 s
            if (!fast && System.currentTimeMillis() - lifeTime >= 8500) {
                fast = true;
                stepTime = System.currentTimeMillis();
                toggleTime = System.currentTimeMillis();
                toggleDelay = 500;
            } else if (fast && System.currentTimeMillis() - stepTime >= 500) {
                stepTime = System.currentTimeMillis();
                // The delay steps through 500, 400, 300, 200 and 100 ms and stays at 100 after
                // that.
                if (toggleDelay > 100) {
                    toggleDelay -= 100;
                }
            }
            // The first toggle waits a full delay, because toggleTime is set when blinking starts.
            if (fast && System.currentTimeMillis() - toggleTime >= toggleDelay) {
                toggleTime = System.currentTimeMillis();
                visible = !visible;
            }
            if (System.currentTimeMillis() - lifeTime >= 12000) {
                active = false;
            }
        }
    }

    public void draw(MazeLevel level, RenderContext game, SpriteBatcher particles, int scrollX, int scrollY) {
        if (active && visible) {
            int width = (int) game.viewport.width;
            int height = (int) game.viewport.height;
            // Centres the sheet in a tile of the stage's tile size: a tile of 48 and a sheet of 32
            // give an offset of 8.
            int centerX = (EngineSetup.stageFactory.getTileSize() - currentImage.getSheetWidth()) / 2;
            int centerY = (EngineSetup.stageFactory.getTileSize() - currentImage.getSheetHeight()) / 2;
            drawX = centerX + (gridX * cellWidth + scrollX);
            drawY = centerY + (gridY * cellHeight + scrollY);
            if (level.isScrollableY() || level.isScrollableX()) {
                // cellWidth and cellHeight must be non-zero here. With cellWidth 32 and scrollX
                // -70, camX = 2 * 32 - 70 = -6, and the test keeps sprites from two cells before
                // that origin to one cell past the viewport edge.
                int camX = (Math.abs(scrollX) / cellWidth) * cellWidth + scrollX;
                int camY = (Math.abs(scrollY) / cellHeight) * cellHeight + scrollY;
                if (drawX + cellWidth * 2 > camX && drawX - cellWidth < width + camX && drawY + cellHeight * 2 > camY && drawY - cellHeight < height + camY) {
                    currentImage.drawCells(particles, drawX, drawY);
                }
                return;
            }
            // Levels that do not scroll draw without culling.
            currentImage.drawCells(particles, drawX, drawY);
        }
    }
}
