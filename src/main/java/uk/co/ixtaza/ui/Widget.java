/*
 * Base of the UI tree: each widget holds a position relative to its parent, a size and an ordered
 * list of children. Absolute positions are summed up the parent chain. The default touch handlers
 * pass an event to the children in order until one returns true. ToggleButton and ScrollBox call
 * super first, so children are served before the widget itself.
 */
package uk.co.ixtaza.ui;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;

public abstract class Widget {

    /**
     * Stays -1 until setIndex is called; ClickableWidget reports this value to its listener.
     */
    protected int index = -1;
    public String name = "";
    public boolean visible = true;
    
    public float x;
    public float y;
    public float width;
    public float height;
    public float offsetX = 0;
    public float offsetY = 0;

    protected Widget parent;
    private List<Widget> children;
    private List<Widget> childrenCopy;

    public Widget() {
        this(0, 0);
    }

    public Widget(int x, int y) {
        this(x, y, 0, 0);
    }

    public Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.parent = null;
        children = new ArrayList<Widget>();
        childrenCopy = new ArrayList<Widget>();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParent(Widget parent) {
        this.parent = parent;
    }

    public void addChild(Widget widget) {
        // Null and duplicates are ignored; adding sets this widget as the parent, so absolute
        // positions chain through it.
        if (widget != null && !children.contains(widget)) {
            children.add(widget);
            widget.setParent(this);
        }
    }

    public boolean removeChild(Widget widget) {
        return children.remove(widget);
    }

    public void clearChildren() {
        children.clear();
    }

    // Returns a copy of the child list; the same list instance is reused between calls.
    public List<Widget> getChildren() {
        synchronized (this) {
            childrenCopy.clear();
            childrenCopy.addAll(children);
            return childrenCopy;
        }
    }

    public void setState(int state) {
    }

    public float getAbsoluteX() {
        // With a parent at absolute x 100, a child with x 20 and offsetX 5 lands at 125. The
        // recursion walks up to the root on every call.
        float absoluteX = x + offsetX;
        if (parent != null) {
            absoluteX += parent.getAbsoluteX();
        }
        return absoluteX;
    }

    public float getAbsoluteY() {
        float absoluteY = y + offsetY;
        if (parent != null) {
            absoluteY += parent.getAbsoluteY();
        }
        return absoluteY;
    }

    public float getRight() {
        return getAbsoluteX() + width;
    }

    public float getBottom() {
        return getAbsoluteY() + height;
    }

    public boolean contains(float touchX, float touchY) {
        // The edges are half-open: a 10-wide widget at x 0 contains x values from 0 up to just
        // under 10, but not 10 itself.
        return touchX >= getAbsoluteX() && touchX < getRight() && touchY >= getAbsoluteY()
                && touchY < getBottom();
    }

    public void draw(RenderContext game, SpriteBatcher particles) {
    }

    public boolean onDrag(TouchEvent event) {
        // The first child to return true stops the loop, so later children never see the event;
        // the press, release and hover handlers below work the same way.
        for (Widget widget : getChildren()) {
            if (widget.onDrag(event)) {
                return true;
            }
        }
        return false;
    }

    public boolean onPress(TouchEvent event) {
        for (Widget widget : getChildren()) {
            if (widget.onPress(event)) {
                return true;
            }
        }
        return false;
    }

    public boolean onRelease(TouchEvent event) {
        for (Widget widget : getChildren()) {
            if (widget.onRelease(event)) {
                return true;
            }
        }
        return false;
    }

    public boolean onHover(TouchEvent event) {
        for (Widget widget : getChildren()) {
            if (widget.onHover(event)) {
                return true;
            }
        }
        return false;
    }

    public boolean onKeyDown(TouchEvent event) {
        // Returns false without visiting children, so a key reaches a nested widget only if each
        // of its ancestors forwards it.
        return false;
    }

    public boolean onKeyUp(TouchEvent event) {
        return false;
    }
}
