/*
 * Mutable 2D point or vector with public x and y, defaulting to 0, plus degree and radian
 * conversion factors.
 */
package uk.co.ixtaza.framework.math;

public class Vector2 
{
	public static float RAD_TO_DEG = 57.295776F;
	public static float DEG_TO_RAD = 0.017453294F;
	
	public float x;
	public float y;
		
	public Vector2 () 
	{
	}
	
	public Vector2 (float x, float y) 
	{
		this.x = x;
		this.y = y;
	}
}
