/*
 * Acts as the root of a widget tree: it turns framework input events into TouchEvents and offers
 * them to its direct children. The RenderContext given by setGame receives an event only when no
 * child reports it handled, so setGame must be called before any event is dispatched. selectChild
 * sets states across the children, and draw paints them in list order.
 */
package uk.co.ixtaza.ui;

import android.view.MotionEvent;

import uk.co.ixtaza.framework.InputEvent;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.Sprites;

public class SelectionPanel extends Widget {

    private int selectedFrame;
    private RenderContext game;

    public SelectionPanel() {
        this(0, 0);
    }

    public SelectionPanel(int x, int y) {
        this(x, y, 0, 0);
    }

    public SelectionPanel(int x, int y, int width, int height) {
        super(x, y, width, height);
        selectedFrame = -1;
    }

    public void setGame(RenderContext game) {
        this.game = game;
    }

    /**
     * Only direct children are visited: the match gets state 1 and every other child 0, which for
     * ToggleButton are STATE_ON and STATE_OFF.
     */
    public void selectChild(int index) {
        for (Widget child : getChildren()) {
            if (child.getIndex() == index) {
                child.setState(1);
            } else {
                child.setState(0);
            }
        }
    }

    @Override
    public void draw(RenderContext game, SpriteBatcher particles) {
    	
        if (selectedFrame != -1 && selectedFrame >= 0) {
            float x = offsetX + (this.game.viewport.width - Sprites.frameWidth(selectedFrame)) / 2.0f;
            float y = offsetY + (this.game.viewport.height - Sprites.frameHeight(selectedFrame)) / 2.0f;
            particles.beginBatch(GameResources.textures[selectedFrame].texture);
            Sprites.drawFrame(particles, x, y, selectedFrame, 3);
            particles.endBatch();
        }
        
        // Children are drawn in list order, so later children appear over earlier ones.
        for (Widget widget : getChildren()) {
            widget.draw(game, particles);
        }
    }

    public void dispatchTouch(InputEvent event) {
        // A new TouchEvent is built on each call, carrying the position, drag distance and
        // velocity from the input event.
        TouchEvent touch = new TouchEvent();
        touch.pointer = event.pointer;
        touch.x = event.x;
        touch.y = event.y;
        touch.dragX = event.distanceX;
        touch.dragY = event.distanceY;
        touch.velocityX = event.velocityX;
        touch.velocityY = event.velocityY;
        
        //dispatch
        if (getChildren().size() > 0) {
            // Every visible child is offered the event; the game gets it once, and only if no
            // child handled it, as with keys.
            boolean eventHandled = false;
            for (Widget widget : getChildren()) {
                if (widget.visible)
                {
                    // Type 0 goes to onPress, 1 to onRelease, 2 to onHover and 6 to onDrag; any
                    // other type reaches no child.
                    if (event.type == 0) {
                        if (widget.onPress(touch)) {
                            eventHandled = true;
                        }
                    } else if (event.type == 1) {
                        if (widget.onRelease(touch)) {
                            eventHandled = true;
                        }
                    } else if (event.type == 2) {
                        if (widget.onHover(touch)) {
                            eventHandled = true;
                        }
                    } else if (event.type == 6) {
                        if (widget.onDrag(touch)) {
                            eventHandled = true;
                        }
                    }
                }
            }
            // In this fallback, both type 2 and type 6 are sent to onTouchDragged.
            if (!eventHandled)
            {
                if (event.type == 0) {
                    game.onTouchDown(event);
                } else if (event.type == 1) {
                    game.onTouchUp(event);
                } else if (event.type == 2 || event.type == 6) {
                    game.onTouchDragged(event);
                }
            }
        } else {
            // With no children, types 0, 1 and 2 go straight to the game, and any other type is
            // dropped.
            if (event.type == 0) {
                game.onTouchDown(event);
            } else if (event.type == 1) {
                game.onTouchUp(event);
            } else if (event.type == 2) {
                game.onTouchDragged(event);
            }
        }
    }
    
    public void dispatchKey(uk.co.ixtaza.framework.KeyboardEvent event) {
    	
    	boolean eventHandled = false;
    	boolean upEventHandled = false;
    	
        TouchEvent touch = new TouchEvent();
        touch.keyCode = event.keyCode;
        // Type 0 becomes ACTION_DOWN and every other type becomes ACTION_UP.
        touch.action = event.type == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;

        //dispatch
        if (getChildren().size() > 0) {
            // Unlike touches, keys are offered to every child whether or not it is visible, and
            // all children see the key even after one has handled it.
            for (Widget widget : getChildren()) {
            	if (event.type == 0) {
            		if (widget.onKeyDown(touch)) {
            			eventHandled = true;
            		}
                } else if (event.type == 1) {
						if (widget.onKeyUp(touch)) {
							upEventHandled = true;
						}	                    
                }
            }
            
            // Down and up are tracked separately: the game gets the key only if no child handled
            // that same phase.
            if (!eventHandled)
            {
            	if (event.type == 0)
            	{
            		game.onKeyDown(event);
            	}
            }
            if (!upEventHandled)
            {
            	if (event.type == 1)
            	{
            		game.onKeyUp(event);
            	}            	
            }
        } else {
            if (event.type == 0) {
                game.onKeyDown(event);
            } else if (event.type == 1) {
                game.onKeyUp(event);
            }
        }
    }
}
