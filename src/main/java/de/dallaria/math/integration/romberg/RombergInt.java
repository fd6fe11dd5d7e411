package de.dallaria.math.integration.romberg;

import de.dallaria.math.function.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the Romberg Integration Algorithm to calculate the area under a function.
 * A function object is needed in order to use this class. You can calculate every real function.
 *
 */
public class RombergInt 
{
	private final static double EPSILON = 1E-3;
	private final static int EXTRA_STEP = 20;
	// the first rows are not checked: a function that happens to agree at the first few points
	// would otherwise pass as converged
	private final static int MIN_STEP = 5;
	
	private double hNull = 0D;
	
	private double borderA = 0D;
	private double borderB = 0D;
	
	private double integrationValue = 0D;
	
	private Map rombergTTable = null;
	
	private Function function = null;
	
	/**
	 * Initialize the romberg integration.
	 * hNull will be calculated automatically in the constructor.
	 * @param function
	 * @param borderA
	 * @param borderB
	 */
	public RombergInt(Function function, double borderA, double borderB)
	{
		this.function = function;
		this.borderA = borderA;
		this.borderB = borderB;
		this.hNull = borderB - borderA;
		this.rombergTTable = new HashMap();
	}
	
	public double getIntegrationValue()
	{
	    return this.integrationValue;
	}
	
	public Map getTTable()
	{
	    return this.rombergTTable;
	}
	
	/**
	 * Do the calculation and interpolation/extrapolation.
	 */
	public void doExtrapolation()
	{
		double calcVal = this.calcTnullnull();
		this.addValToList(0,0,calcVal);
		for(int j=1;j<EXTRA_STEP;j++)
		{
			calcVal = this.calcTjnull(j);
			this.addValToList(j,0,calcVal);
			for(int k=1;k<=j;k++)
			{
				calcVal = this.calcTjk(j,k);
				this.addValToList(j,k,calcVal);
				if(j >= MIN_STEP && Math.abs(this.getTTableValue(j,k-1) - this.getTTableValue(j-1,k-1)) <= EPSILON)
				{					
				    this.integrationValue = calcVal;
					return;
				}
			}
		}
		return;
	}
	
	/**
	 * Get the y value of the function for xValue.
	 * @param xValue
	 * @return
	 */
	private double getYValueFor(double xValue)
	{
		return this.function.calcY(xValue);
	}
	
	private double getTTableValue(int j, int k)
	{
		String key = "" + j + k;
		return ((Double)this.rombergTTable.get(key)).doubleValue();
	}
	
	private double calcTnullnull()
	{
		return (hNull/2) * (getYValueFor(borderA) + getYValueFor(borderB));
	}
	
	private double calcTjnull(int j)
	{
		double erg = 0.5 * getTTableValue(j-1,0)+
					 buildProgrSum(j);
		return erg;
	}
	
	private double calcTjk(int j, int k)
	{	
		return (getTTableValue(j,k-1) * Math.pow(4,k) - getTTableValue(j-1,k-1)) / (Math.pow(4,k) - 1);
	}

	private double buildProgrSum(int j)
	{
		double hj = calcHj(j);
		double progSum = 0;
		for(int i=1;i<=Math.pow(2,j-1);i++)
		{
			progSum += getYValueFor(borderA+((2*i)-1)*hj);
		}
		return hj*progSum;
	}

	private double calcHj(int j)
	{
		return hNull / (Math.pow(2,j));
	}

	private void addValToList(int j, int k, double val)
	{
		String key = ""+j+k;
		this.rombergTTable.put(key,new Double(val));
	}
}
