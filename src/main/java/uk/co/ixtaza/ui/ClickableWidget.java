/*
 * Base for widgets that report activation: a subclass calls notifyListener, which passes the
 * widget's index to the ItemListener set through setListener.
 */
package uk.co.ixtaza.ui;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;

public class ClickableWidget extends Widget {

    private ItemListener listener;
    public int activeColor = 0xffffffff;
    public int inactiveColor = 0xffaaaaaa;
    public int textColor = 0xffffffff;

    public ClickableWidget(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Requires setListener to have been called first; the listener receives this widget's index,
     * which stays -1 unless setIndex was called.
     */
    protected void notifyListener() {
        listener.onItemSelected(index);
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {
    }
}
