package de.dallaria.fuzzy.fuzzyset;

import de.dallaria.math.function.DefuzzFunction;
import de.dallaria.math.function.Function;
import de.dallaria.math.integration.cog.CenterOfGravity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Owns an ordered list of shapes; list position is the index of each entry in the arrays of
 * fuzzy() and deFuzzy().
 */
public class FuzzySet extends BaseEntity implements Serializable
{
    private static Log _log = LogFactory.getLog(FuzzySet.class);
    /**
     * name of this set
     */
    private String _name;

    /**
     * description of this set
     */
    private String _description;

    /**
     * List of Shape objects
     */
    private List _shapes = new ArrayList();

    public String getName()
    {
        return _name;
    }

    public String getDescription()
    {
        return _description;
    }

    public List getShapes()
    {
        return _shapes;
    }

    public void setName(String name)
    {
        this._name = name;
    }

    public void setDescription(String description)
    {
        this._description = description;
    }

    public void setShapes(List shapes)
    {
        this._shapes = shapes;
    }

    public void addShape(Shape shape)
    {
        // The back reference is set before adding, so every listed shape points to this set.
        if (!this._shapes.contains(shape))
        {
            shape.setFuzzySet(this);
            this._shapes.add(shape);
        }
    }

    public void removeShape(Shape shape)
    {
        // Removes only a shape owned by this set, then clears its back reference.
        if (this._shapes.contains(shape) && this.equals(shape.getFuzzySet()))
        {
            this._shapes.remove(shape);
            shape.setFuzzySet(null);
        }
    }

    /**
     * Defuzzyfication: generate single value for a FuzzySet
     *
     * @param values array of values corresponding to FuzzySet
     * @return single value of all set parameters
     */
    public double deFuzzy(double[] values) throws IllegalArgumentException
    {
        //by integration with center of gravity
        if (values.length != _shapes.size() || _shapes.isEmpty())
        {
            // One value per shape is required, and an empty set has no range to integrate over.
            throw new IllegalArgumentException("amount of values does not match amount of members in this fuzzy set");
        }
        else
        {
            /*
             * first, get Minimum and Maximum
             */
            List shapeList = getShapes();
            // The integration range runs from the first point of the first shape to the last point
            // of the last shape, so shapes must be ordered by x and each needs at least one point.
            Shape firstShape = (Shape) shapeList.get(0);
            Shape lastShape = (Shape) shapeList.get(shapeList.size() - 1);

            /*
             * defuzzyfication function over this group of shapes
             */
            Function defuzz = new DefuzzFunction(this, values);

            /*
             * center of gravity function: one point is x of first point from 
             * first shape, the other point is x of last point from last shape
             */
            CenterOfGravity cog = new CenterOfGravity(defuzz, firstShape.getPointFromList(0).getX(), lastShape.getPointFromList(lastShape.getPoints().size() - 1).getX());
            cog.calXCoord();
            return cog.getXCoord();
        }
    }

    /**
     * Fuzzyfication: generate array of set values for a FuzzySet
     *
     * @param value value to calculate set values from
     * @return array of values corresponding to FuzzySet
     */
    public double[] fuzzy(double value)
    {
        // One membership degree per shape, in shape order; an empty set gives an empty array.
        double values[] = new double[_shapes.size()];
        for (int i = 0; i < _shapes.size(); i++)
        {
            Shape shape = (Shape) _shapes.get(i);
            values[i] = shape.calcMemberValue(value);
        }
        return values;
    }

    /**
     * Fuzzyfication: generate array of set values for a FuzzySet & calculate
     * the weighted arithmetic middle
     *
     * @param value value to calculate set values from
     * @return weighted arithmetic middle
     */
    public double fuzzyWeighted(double value)
    {
        double[] values = fuzzy(value);
        double result = 0;
        for (int i = 0; i < values.length; i++)
        {
            // Each degree is weighted by its shape index, so the first shape adds nothing; e.g.
            // {0.2, 0.5, 0.3} gives 0*0.2 + 1*0.5 + 2*0.3 = 1.1.
            result += i * values[i];
        }
        return result;
    }
}
