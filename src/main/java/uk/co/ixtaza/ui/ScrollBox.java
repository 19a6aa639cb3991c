/*
 * Shows a wrapped title at the top and a scrollable TextBlock child below it, with arrow sprites
 * that blink while more text lies in that direction. Dragging, the up/down and W/S keys, and
 * releases near the arrows all change scrollLine and scrollPixel, which are copied into the
 * TextBlock's firstLine and pixelOffset for it to draw. The text area is laid out once in the
 * constructor from the title's wrapped height, so a later setText does not move it.
 */
package uk.co.ixtaza.ui;

import android.graphics.Paint;
import android.opengl.GLES11;
import android.view.KeyEvent;

import java.util.Vector;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.ShapeBatch;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.Sprites;
import uk.co.ixtaza.text.TextLayout;

/**
 * This is the widget that is used to display text and provide a scroller to
 * show subsequent text.
 * 
 */
public class ScrollBox extends Widget {

	// Button/Margin dimensions
	public int buttonSize = 30;
	public int buttonMargin = 10;

	private String text;
	private Vector<String> lines;
	private int maxLineWidth = 0;
	private int totalHeight = 0;
	private int textPadX = 0;
	private int textPadY = 0;
	private int align;
	private Paint paint;

	// Scroll Variables
	public int scrollLine = 0;
	public int scrollPixel = 0;
	public int visibleLines = 0;
	public int extraRows = 0;
	public boolean autoScroll = false;

	// Arrow Button Variables
	private int arrowWidth = 0;
	private int arrowHeight = 0;
	private int upButtonX = 0;
	private int upButtonY = 0;
	private int downButtonX = 0;
	private int downButtonY = 0;

	private long lastBlinkTime = 0;
	private boolean cursorVisible = true;

	public boolean drawBackground = true;
	public ShapeBatch renderer;

	private int textX;
	private int textY;
	private int textWidth;
	private int textHeight;
	private TextBlock textBlock;
	private int textSize;

	public ScrollBox(String title, String text, int x, int y, int width,
			int height) {
		super(x, y, width, height);
		this.paint = new android.graphics.Paint();
		// The scale is applied once, and the compound assignment truncates to int, so buttonSize
		// and buttonMargin are whole screen units for all the layout below.
		buttonSize *= EngineSetup.stageFactory.getScale();
		buttonMargin *= EngineSetup.stageFactory.getScale();

		renderer = new ShapeBatch(null, 40);

		arrowWidth = Sprites.frameWidth(EngineSetup.stageView.arrowDown);
		arrowHeight = Sprites.frameHeight(EngineSetup.stageView.arrowDown);
		// Both arrows share one column just inside the right edge: the up position is at y =
		// height - arrowHeight - buttonMargin and the down position at y = buttonMargin.
		upButtonX = width - arrowWidth - buttonSize / 4;
		upButtonY = height - arrowHeight - buttonMargin;
		downButtonX = width - arrowWidth - buttonSize / 4;
		downButtonY = buttonMargin;

		// Wraps the title and sets totalHeight and textPadY, which the text-area layout below
		// reads, so this call must come first.
		setText(title);

		// Text
		textX = buttonSize;
		// The body starts below the title: a margin of 10 and two 24-pixel title lines give textY
		// = 10 + 48 + 10 = 68.
		textY = textPadY + totalHeight + buttonMargin;
		textWidth = (int) ((width - (buttonSize * 1.5f)) - arrowWidth);
		textHeight = height - textY - buttonMargin * 2 - arrowHeight;

		textBlock = new TextBlock(text, textX, textY, textWidth, textHeight);

		// Integer division counts only whole lines, so a textHeight of 200 with a line height of
		// 24 gives 8. This value replaces the TextBlock's own count of all its lines.
		visibleLines = textHeight / TextLayout.getLineHeight();

		textBlock.visibleLines = visibleLines;

		this.addChild(textBlock);
		textSize = 20;
		paint.setTypeface(android.graphics.Typeface.DEFAULT);
		paint.setColor(0xffffffff);
		paint.setStyle(android.graphics.Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		initPaint();

		scrollLine = 0;
		scrollPixel = 0;

		lastBlinkTime = System.currentTimeMillis();
	}

	protected int measureMaxWidth(Vector<String> lines) {
		int maxWidth = 0;
		if (lines == null || lines.size() == 0) {
			return maxWidth;
		}
		maxWidth = TextLayout.stringWidth(lines.get(0));

		for (int i = 1; i < lines.size(); i++) {
			if (maxWidth < TextLayout.stringWidth(lines.get(i))) {
				maxWidth = TextLayout.stringWidth(lines.get(i));
			}
		}
		return maxWidth;
	}

	public void setText(String text) {
		this.text = text;
		if (lines != null) {
			lines.clear();
		} else {
			lines = new Vector<String>();
		}

		// Wraps to the full widget width and refills the same lines vector rather than making a
		// new one.
		TextLayout.wrapText(lines, text, (int) width);

		maxLineWidth = measureMaxWidth(lines);
		totalHeight = lines.size() * TextLayout.getLineHeight();

		textPadX = (int) width / 2;
		textPadY = buttonMargin;

	}

	public void initPaint() {
		align = 3;
		paint.setTextAlign(Paint.Align.LEFT);
	}

	@Override
	public boolean onDrag(TouchEvent event) {
		if (!super.onDrag(event)) {
			if (contains(event.x, event.y)) {
				/****************** Handle Dragging ******************/
				scrollPixel += -event.dragY;

				// The drag builds up in pixels, and whole lines are taken out, leaving only the
				// remainder. With a line height of 20 and dragY -45, scrollPixel becomes 45,
				// linesMoved -2 and the remainder 5, because Java's % keeps the sign of the
				// dividend.
				int linesMoved = (int) -((float) scrollPixel / TextLayout
						.getLineHeight());

				scrollPixel %= TextLayout.getLineHeight();

				scrollLine = scrollLine + linesMoved;

				// Clamps to the last full page. When the text is shorter than one page this limit
				// is negative, and the check below then resets scrollLine to 0, so that check must
				// stay second.
				if (scrollLine >= textBlock.getLineCount() - visibleLines) {
					scrollLine = (textBlock.getLineCount() - visibleLines);
					// At the last page a negative pixel remainder is dropped, and at the top a
					// positive one is dropped, so the text cannot be pulled past either end.
					if (scrollPixel < 0) {
						scrollPixel = 0;
					}
				}

				if (scrollLine <= 0) {
					scrollLine = 0;
					if (scrollPixel > 0) {
						scrollPixel = 0;
					}
				}

				textBlock.firstLine = scrollLine;
				textBlock.pixelOffset = scrollPixel;

			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean onKeyUp(TouchEvent event) {
		boolean handled = false;
		// Widget.onKeyUp always returns false, so its result is ignored and only this widget's own
		// keys count.
		super.onKeyUp(event);

		if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| event.keyCode == KeyEvent.KEYCODE_W) {
			if (scrollLine > 0) {
				scrollLine--;
				textBlock.firstLine = scrollLine;
				scrollPixel = 0;
				textBlock.pixelOffset = scrollPixel;
			}
			// The key counts as handled even when already at the first line, so it is consumed
			// even when nothing scrolls.
			handled = true;
		} else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
				|| event.keyCode == KeyEvent.KEYCODE_S) {

			// Stops at the last full page, as dragging does.
			if (scrollLine < textBlock.getLineCount() - visibleLines) {
				scrollLine++;
				textBlock.firstLine = scrollLine;
				scrollPixel = 0;
				textBlock.pixelOffset = scrollPixel;
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onRelease(TouchEvent event) {
		boolean handled = true;
		super.onRelease(event);
		float x = getAbsoluteX();
		float y = getAbsoluteY();

		// Each hit zone is larger than its arrow: three arrow widths starting one width to the
		// left, and two heights starting one height lower in y. With arrowWidth 20 and upButtonX
		// 250, the zone runs from x 230 to 290 relative to the box.
		float exBorderX1 = x + upButtonX - arrowWidth;
		float exBorderX2 = exBorderX1 + (arrowWidth * 3);
		float exBorderY1 = y + upButtonY - arrowHeight;
		float exBorderY2 = exBorderY1 + (arrowHeight * 2);

		if ((event.x >= exBorderX1 && event.x < exBorderX2)
				&& (event.y >= exBorderY1 && event.y < exBorderY2)) {

			if (scrollLine < textBlock.getLineCount() - visibleLines) {
				scrollLine++;
				textBlock.firstLine = scrollLine;
				scrollPixel = 0;
				textBlock.pixelOffset = scrollPixel;
			}
		} else {
			// Decode the Down button
			exBorderX1 = x + downButtonX - arrowWidth;
			exBorderX2 = exBorderX1 + (arrowWidth * 3);
			exBorderY1 = y + downButtonY - arrowHeight;
			exBorderY2 = exBorderY1 + (arrowHeight * 2);

			if ((event.x >= exBorderX1 && event.x < exBorderX2)
					&& (event.y >= exBorderY1 && event.y < exBorderY2)) {
				if (scrollLine > 0) {
					scrollLine--;
					textBlock.firstLine = scrollLine;
					scrollPixel = 0;
					textBlock.pixelOffset = scrollPixel;
				}
			} else {
				handled = false;
			}
		}
		return handled;
	}

	@Override
	public void draw(RenderContext game, SpriteBatcher particles) {
		if (!visible) {
			return;
		}
		float x = getAbsoluteX();
		float y = getAbsoluteY();

		float OffsetX = x + textPadX;
		float OffsetY = y + textPadY;

		int scissorHeight, scissorWidth, scissorY;

		// glScissor measures y from the bottom of the viewport, so the lower edge of the text area
		// is subtracted from the viewport height. The width spans the whole viewport, so only
		// vertical clipping applies.
		scissorY = (int) ((int) (game.viewport.height - (textY + y + textHeight)) / game.screenInfo.getScaleY());
		scissorWidth = (int) (game.viewport.width / game.screenInfo.getScaleX());
		scissorHeight = (int) (textHeight / game.screenInfo.getScaleY());

		if (drawBackground) {
			// Translucent background, drawn in two passes
			GLES11.glDisable(GLES11.GL_TEXTURE_2D);
			renderer.begin();
			renderer.fillRect(x, y, width, height, 0xb2000000);
			renderer.end(true);
			renderer.begin();
			renderer.fillRect(x, y, width, height, 0xb2de8801);
			renderer.end(false);

			// Texturing was turned off for the plain rectangle fills and is turned back on for the
			// sprite batches that follow.
			GLES11.glEnable(GLES11.GL_TEXTURE_2D);
		}

		// The title is drawn before the scissor test is enabled, so it is never clipped.
		particles.beginBatch(GameResources.font.getTexture());
		for (String line : lines) {
			TextLayout.drawText(particles, line, OffsetX, OffsetY, 33);
			OffsetY += TextLayout.getLineHeight();
		}
		particles.endBatch();

		// Clip the child text block to the text area
		GLES11.glEnable(GLES11.GL_SCISSOR_TEST);

		GLES11.glScissor(0, scissorY, scissorWidth, scissorHeight);

		for (Widget widget : getChildren()) {
			widget.draw(game, particles);
		}

		GLES11.glDisable(GLES11.GL_SCISSOR_TEST);

		// Every 500 ms the arrows switch between shown and hidden, which makes them blink.
		if (System.currentTimeMillis() - lastBlinkTime >= 500) {
			cursorVisible = !cursorVisible;
			lastBlinkTime = System.currentTimeMillis();
		}

		if (cursorVisible) {
			particles.beginBatch(GameResources.textures[EngineSetup.stageView.arrowDown].texture);
			if ((scrollLine) + (visibleLines) < textBlock.getLineCount()
					|| (scrollPixel > 0)) {
				Sprites.drawFrame(particles, x + upButtonX, y + upButtonY,
						EngineSetup.stageView.arrowDown, 3);
			}

			if (scrollLine > 0 || (scrollLine == 0 && scrollPixel < 0)) {
				Sprites.drawFrame(particles, x + downButtonX, y + downButtonY,
						EngineSetup.stageView.arrowUp, 3);
			}
			particles.endBatch();
		}

	}

}
