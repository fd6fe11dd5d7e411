/*
 * Finds the x coordinate of the centroid of the area under a function between two borders. It
 * divides the integral of x·f(x) by the integral of f(x), and both come from Romberg integration.
 */
package de.dallaria.math.integration.cog;

import de.dallaria.math.function.CogFunction;
import de.dallaria.math.function.Function;
import de.dallaria.math.integration.romberg.RombergInt;

/**
 * Class to calculate the center of gravity / centroid of a given function.
 */
public class CenterOfGravity 
{
	private double xCoord = 0D;
	private double yCoord = 0D;
	private double area = 0D;
	
	private double borderA;
	private double borderB;
	
	private Function function;
	private Function cog;
	
	private RombergInt momentInt;
	private RombergInt areaInt;
	
	public CenterOfGravity(Function function, double borderA, double borderB)
	{
		this.function = function;
		this.borderA = borderA;
		this.borderB = borderB;
		// CogFunction gives the moment integrand x·f(x) that momentInt integrates.
		this.cog = new CogFunction(function);
		this.momentInt = new RombergInt(this.cog, borderA, borderB);
		this.areaInt = new RombergInt(this.function, borderA, borderB);
	}

	/**
	 * @return the xCoord
	 */
	public double getXCoord() 
	{
		return xCoord;
	}

	/**
	 * @return the area
	 */
	public double getArea() {
		return area;
	}
	
	/**
	 * The getters return 0 until this runs.
	 */
	public void calXCoord()
	{
		this.momentInt.doExtrapolation();
		this.areaInt.doExtrapolation();
		
		double moment = this.momentInt.getIntegrationValue();
		double area = this.areaInt.getIntegrationValue();
		
		this.area = area;
		// For f(x)=1 on [0,2], the moment is 2 and the area is 2, so x is 1. An area of zero gives
		// an infinite or NaN result.
		this.xCoord = moment / area;
	}
}
