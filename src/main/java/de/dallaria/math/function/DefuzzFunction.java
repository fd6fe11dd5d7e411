/*
 * Builds a curve from a fuzzy set and one cap value per shape. At each x it caps every shape's
 * membership at that shape's value and takes the largest result. This is the cut-and-union curve
 * that a centroid step can then integrate. calcX has no inverse and returns -1.
 */
package de.dallaria.math.function;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;
import de.dallaria.fuzzy.fuzzyset.Point;
import de.dallaria.fuzzy.fuzzyset.Shape;

import java.util.List;

public class DefuzzFunction extends Function
{
    private FuzzySet fuzzy;
    private Shape shape;
    private List shapeList;
    private Point point;

	private double[] values;

    public DefuzzFunction(FuzzySet fuzzy, double[] values) 
    {
        this.fuzzy = fuzzy;
        this.values = values;
    }
    
    public double calcX(double yValue)
    {
        return -1;
    }

    public double calcY(double xValue) throws NullPointerException
    {
		double value = 0D;

		double actMemVal = 0D;
		double calcMemVal = 0D;
		double storedMemVal = 0D;

    	Shape shape = null;

		// The values array is read by the same index as the shape list, so it needs at least as
		// many entries as there are shapes.
		for (int i=0;i<this.fuzzy.getShapes().size();i++)
		{
			shape = (Shape)this.fuzzy.getShapes().get(i);

			actMemVal = values[i];
			
			calcMemVal = shape.calcMemValService(xValue);
			
            // For example, caps {0.4, 0.7} and memberships {0.9, 0.2} at x give minimums 0.4 and
            // 0.2, so the result is 0.4.
            if (actMemVal < calcMemVal)
            {
                storedMemVal = actMemVal;
            }
            else
            {
                storedMemVal = calcMemVal;
            }
            if (value < storedMemVal)
            {
                value = storedMemVal;
            }
		}
		
		return value;
    }
}
