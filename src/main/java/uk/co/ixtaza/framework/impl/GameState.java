/*
 * Names the five lifecycle states a game can be in.
 */
package uk.co.ixtaza.framework.impl;

enum GameState
	{ 
	Initialized, 
	Running, 
	Paused, 
	Finished, 
	Idle 
	}
