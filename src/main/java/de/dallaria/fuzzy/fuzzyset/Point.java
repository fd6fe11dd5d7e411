package de.dallaria.fuzzy.fuzzyset;

import java.io.Serializable;

/**
 * One corner of a shape's polyline.
 */
public class Point extends BaseEntity implements Serializable
{
    private double _x;

    private double _y;

    /**
     * Shape this point is a part of
     */
    private Shape _shape;

    public double getX()
    {
        return _x;
    }

    public double getY()
    {
        return _y;
    }

    public Shape getShape()
    {
        return _shape;
    }

    public void setX(double x)
    {
        this._x = x;
    }

    public void setY(double y)
    {
        this._y = y;
    }

    /**
     * Package-private so only Shape.addPoint and removePoint change the owning shape.
     */
    void setShape(Shape shape)
    {
        this._shape = shape;
    }
}
