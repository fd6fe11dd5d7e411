package de.dallaria.math.function;

import de.dallaria.fuzzy.fuzzyset.Point;

/**
 * Definition of f(x) = (y2-y1) / (x2-x1) * (x-x1) + y1
 * Variables are x1, x2, y1, y2 and x
 * You can calculate the y value by xValue or the x value by yValue
 */

public class LinearFunction extends Function
{
  private double _x1, _x2;
  private double _y1, _y2;

  public LinearFunction()
  {
  }

  /**
   * Basic constructor
   * @param x1 X-Value at Point One
   * @param y1 Y-Value at Point One
   * @param x2 X-Value at Point Two
   * @param y2 Y-Value at Point Two
   */
  public LinearFunction(double x1, double y1, double x2, double y2)
  {
    this._x1 = x1;
    this._y1 = y1;
    this._x2 = x2;
    this._y2 = y2;
  }

  /**
   * Constructor to make a linear function use a Helper Point class constructed of two Points
   * @param one Point 1
   * @param two Point 2
   */
  public LinearFunction(Point one, Point two)
  {
  	this._x1 = one.getX ();
  	this._y1 = one.getY ();
  	this._x2 = two.getX ();
  	this._y2 = two.getY ();
  }

  public double getX1 ()
  {
    return this._x1;
  }

  public double getX2 ()
  {
    return this._x2;
  }

  public double getY1 ()
  {
    return this._y1;
  }

  public double getY2 ()
  {
    return this._y2;
  }

  public void setX1 (final double x1)
  {
    this._x1 = x1;
  }

  public void setX2 (final double x2)
  {
    this._x2 = x2;
  }

  public void setY1 (final double y1)
  {
    this._y1 = y1;
  }

  public void setY2 (final double y2)
  {
    this._y2 = y2;
  }

  /**
   * Calculate the y value by given x parameter
   * @param xValue X Value to compute for
   * @return Y value based on x value
   */
  public double calcY(final double xValue)
  {
    double y =
      (((this._y2 - this._y1) / (this._x2 - this._x1)) * (xValue - this._x1)) + this._y1;
    return y;
  }

  /**
   * Calculate the x value by given y parameter
   * @param yValue Y Value to compute for
   * @return X value based on y value
   */
  public double calcX(double yValue)
  {
    double x =
      (((yValue - this._y1) / (this._y2 - this._y1)) * (this._x2 - this._x1)) + this._x1;
    return x;
  }
}
