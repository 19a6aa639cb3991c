/*
 * An inert screen: the constructor builds a viewport, a SpriteBatcher sized 1500, a ShapeBatch and
 * a full-frustum selection panel. Every lifecycle, drawing, update and hit-zone callback is empty,
 * so it draws nothing and reads no input.
 */
package uk.co.ixtaza.game;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.ShapeBatch;
import uk.co.ixtaza.framework.gl.Viewport;
import uk.co.ixtaza.framework.impl.RenderContext;
import uk.co.ixtaza.ui.ItemListener;
import uk.co.ixtaza.ui.SelectionPanel;

public class BlankScreen extends RenderContext implements ItemListener,HitZoneListener {
	
	public BlankScreen(Game g)
	{
		super(g);
		viewport = new Viewport(screenInfo, g.getScreenInfo().getFrustumWidth(), g.getScreenInfo().getFrustumHeight());	// init the viewport
		particles = new SpriteBatcher(screenInfo,1500);           //init the primitive renderer
		// Built with a null first argument and a size of 40; nothing in this class draws with it.
		overlay = new ShapeBatch(null,40);
		panel = new SelectionPanel(0,0,(int)g.getScreenInfo().getFrustumWidth(),(int)g.getScreenInfo().getFrustumHeight());
		panel.setGame(this);
	}

	@Override
	public void onDispose() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void present(float deltaTime) {
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void update(float deltaTime) {
		
	}

	@Override
	public boolean onItemSelected(int id) {
		// Reports every selection as unhandled.
		return false;
	}

	@Override
	public void sendStart(byte id, byte id2) {
		
	}

	@Override
	public void sendStop(byte id, byte id2) {
		
	}

	@Override
	public void sendReset(byte id, byte id2) {
		
	}
	
}
