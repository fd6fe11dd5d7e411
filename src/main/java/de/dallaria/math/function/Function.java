package de.dallaria.math.function;

/**
 * function is an abstract function type
 */
public abstract class Function
{
    public abstract double calcY(double x);
    public abstract double calcX(double y);
}
