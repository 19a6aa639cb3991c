/*
 * A plain carrier for the fields of a touch or key event, readable only within this package.
 */
package uk.co.ixtaza.ui;

public class TouchEvent {
	
	int x;
	int y;
	int pointer;
	int keyCode;
	int action;
    float dragX;
    float dragY;
    float velocityX;
    float velocityY;

}
