package de.dallaria.fuzzy.fuzzyset;

import de.dallaria.math.function.Function;
import de.dallaria.math.function.LinearFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A membership function given as a polyline of points in ascending x order; values between two
 * neighbouring points are linearly interpolated.
 */
public class Shape extends BaseEntity implements Serializable
{
    /**
     * name of this shape
     */
    private String _name;

    /**
     * description of this shape
     */
    private String _description;

    /**
     * member value of this shape
     */
    private double _memberValue;

    private double valueLeft;

    private double valueRight;

    /**
     * List of Points for this shape
     */
    private List _points = new ArrayList();

    /**
     * offset of this shape
     */
    private double _offset;

    /**
     * FuzzySet this shape is a part of
     */
    private FuzzySet _fuzzySet;

    public FuzzySet getFuzzySet()
    {
        return _fuzzySet;
    }

    public List getPoints()
    {
        return _points;
    }

    public double getOffset()
    {
        return _offset;
    }

    public String getName()
    {
        return _name;
    }

    public String getDescription()
    {
        return _description;
    }

    public double getMemberValue()
    {
        return _memberValue;
    }

    public Point getPointFromList(int index)
    {
        return (Point) _points.get(index);
    }

    public void setName(String name)
    {
        this._name = name;
    }

    public void setDescription(String description)
    {
        this._description = description;
    }

    public void setPoints(List points)
    {
        this._points = points;
    }

    public void setOffset(double offset)
    {
        this._offset = offset;
    }

    public void setMemberValue(double memberValue)
    {
        this._memberValue = memberValue;
    }

    /**
     * calculates the value for this shape; uses two neighbour points for 
     * linear interpolation
     *
     * @param value value to calculate the member value for
     * @return member value
     */
    public double calcMemberValue(double value)
    {
        // -1 is returned only if no neighbouring pair of points brackets the value.
        double memberValue = -1;

        /*
         * get the 2 points between which to interpolate
         * 1st: find range (point one to point two, linear function)
         * 2nd: linearity: check only one x
         */
        Point one = null;
        Point two = null;

        // Outside the x range of the first and last point membership is 0; the point list needs at
        // least one point.
        if (((Point) _points.get(_points.size() - 1)).getX() < value)
        {
            //more than last point
            memberValue = 0;
        }
        else if (((Point) _points.get(0)).getX() > value)
        {
            //less than first point
            memberValue = 0;
        }
        else
        {
            for (int i = 0; i < _points.size() - 1; i++)
            {
                one = (Point) _points.get(i);
                two = (Point) _points.get(i + 1);
                // Both bounds are inclusive, so a value on a shared x uses the earlier segment;
                // e.g. points (0,0),(2,1),(4,0) and value 1 give 0.5, value 2 gives 1.
                if (one.getX() <= value && two.getX() >= value)
                {
                    Function function = new LinearFunction(one.getX(), one.getY(), two.getX(), two.getY());
                    memberValue = function.calcY(value);
                    break;
                }
            }
        }
        return memberValue;
    }


    /**
     * calculates the value for this shape; uses two neighbour points for 
     * linear interpolation
     *
     * @param value value to calculate the member value for
     * @return member value
     */
    public double calcMemValService(double value)
    {
        // Same interpolation as calcMemberValue, but falls back to 0 instead of -1 and builds the
        // line from the Point objects.
        double memval = 0; // initialize memval

        Point one = null; //initialize both Points
        Point two = null;

        if (((Point) _points.get(_points.size() - 1)).getX() < value)
        { //more than last point
            memval = 0;
        }
        else if (((Point) _points.get(0)).getX() > value)
        {//less than first point
            memval = 0;
        }

        else
        { //lies between 2 given points in set:
            for (int i = 0; i < _points.size() - 1; i++)
            {//set Points for LinearFunction
                one = (Point) _points.get(i);
                two = (Point) _points.get(i + 1);
                if (one.getX() <= value && two.getX() >= value)
                { //choose right points
                    Function function = new LinearFunction(one, two);
                    memval = function.calcY(value);
                    break;
                }
            }
        }
        return memval;
    }

    public void addPoint(Point point)
    {
        // As with shapes, the duplicate check uses equals by id and sets the back reference before
        // adding.
        if (!this._points.contains(point))
        {
            point.setShape(this);
            this._points.add(point);
        }
    }

    public void removePoint(Point point)
    {
        // Removes only a point owned by this shape, then clears its back reference.
        if (this._points.contains(point) && this.equals(point.getShape()))
        {
            this._points.remove(point);
            point.setShape(null);
        }
    }

    /**
     * Package-private so only FuzzySet.addShape and removeShape change the owning set.
     */
    void setFuzzySet(FuzzySet fuzzySet)
    {
        this._fuzzySet = fuzzySet;
    }
}
