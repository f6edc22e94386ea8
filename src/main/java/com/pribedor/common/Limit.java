/*
 * Closed float interval: isInside includes both ends, while isLeft and isRight test strictly
 * outside, so with make(0, 1) the value 1 is inside and 1.0001 is right.
 */
package com.pribedor.common;

public class Limit {
	public float lower;
	public float upper;

	// Constructor
	public Limit(float lower, float upper)
	{
		this.lower = lower;
		this.upper = upper;
	}
	
	public boolean isLeft(float value)
	{
		return (value < lower);
	}
	
	public boolean isRight(float value)
	{
		return (value > upper);
	}
	
	public boolean isInside(float value)
	{
		return (value >= lower && value <= upper);
	}
	
	public float length()
	{
		return (upper - lower);
	}
	
	// Static members of Limit class
	public static Limit make(float lower, float upper)
	{
		return new Limit(lower, upper);
	}
};
