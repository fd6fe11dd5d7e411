package de.dallaria.math.function;

/**
 * Center of Gravity Function to calculate the X Coordinate of the Centroid / Center of Gravity.
 *
 */
public class CogFunction extends LinearFunction
{
	private double yValue = 0D;
	
	private Function function;

	public CogFunction(Function function) 
	{
		this.function = function;
	}

	public double calcY(double xValue)
	{
		yValue = xValue * this.function.calcY(xValue);
		return yValue;
	}
	
}
