/*
 * Holds text wrapped to the widget's width and draws a window of it, starting at firstLine and
 * shifted by pixelOffset, so a parent can scroll it by setting those fields. Lines that contain
 * either help marker are not drawn but still take up a row.
 */
package uk.co.ixtaza.ui;

import android.graphics.Paint;

import java.util.Vector;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.text.TextLayout;

public class TextBlock extends Widget {

    protected String text;
    protected Vector<String> lines;
    private int alignment;
    private android.graphics.Paint paint;

    protected int maxLineWidth = 0;
    protected int totalHeight = 0;
    /**
     * A scrolling parent writes firstLine, pixelOffset and visibleLines; setText resets
     * visibleLines to the full line count.
     */
    public int firstLine = 0;
    public int pixelOffset = 0;
    public int visibleLines = 0;

    private int textSize;

    public TextBlock(String text, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.paint = new android.graphics.Paint();
        setText(text);
        textSize = 20;
        paint.setTypeface(android.graphics.Typeface.DEFAULT);
        paint.setColor(0xffffffff);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        initPaint();
    }

    public TextBlock(String text, int x, int y) {
        // Defaults to a 100 by 20 box, so the text wraps at 100 pixels.
        this(text, x, y, 100, 20);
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

    /**
     * Counts the lines left after trailing blank lines are trimmed.
     */
    public int getLineCount() {
        return lines.size();
    }

    public void setText(String text) {
        this.text = text;
        if (lines != null) {
            lines.clear();
        } else {
            lines = new Vector<String>();
        }

        TextLayout.wrapText(lines, text, (int)width);

        // Trailing empty lines are removed so they do not count toward scrolling: the lines a, b
        // and two empty lines leave two lines.
        while (lines.size() > 0 && "".equalsIgnoreCase(lines.get(lines.size() - 1))) {
            lines.remove(lines.size() - 1);
        }

        maxLineWidth = measureMaxWidth(lines);
        totalHeight = lines.size() * TextLayout.getLineHeight();
        visibleLines = lines.size();
    }

    public void initPaint() {
        alignment = 3;
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {
        if (!visible) {
            return;
        }
        float x = getAbsoluteX();
        float y = getAbsoluteY();

        float OffsetY = y + pixelOffset;

        int startLine = firstLine;

        // A positive offset exposes part of the line before firstLine, so drawing starts one line
        // earlier and one line height higher. At firstLine 0 there is no such line, so both shifts
        // are undone.
        if (pixelOffset > 0) {
            startLine--;
            OffsetY -= TextLayout.getLineHeight();
            if (startLine < 0) {
                startLine = 0;
                OffsetY += TextLayout.getLineHeight();
            }
        }

        particles.beginBatch(GameResources.font.getTexture());
     
        // Draws up to visibleLines + 2 lines from firstLine, covering partial rows at both edges:
        // with firstLine 3 and visibleLines 8, the last index tried is 12. Any clipping is left to
        // the caller.
        for (int i = startLine; (i - firstLine <= visibleLines + 1 && i < lines.size()); i++) {
        	String lineText = lines.get(i);
        	
        	if (lineText.indexOf("##HELP_TOUCHCONTROL##")==-1 && lineText.indexOf("##HELP_GAMEPAD##")==-1 )
        	{
	            TextLayout.drawText(particles, lineText, x, OffsetY, alignment);	            
        	}
        	
            OffsetY += TextLayout.getLineHeight();
        }
        
        particles.endBatch();
        
    }
}
