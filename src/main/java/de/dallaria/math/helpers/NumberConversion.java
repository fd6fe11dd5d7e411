package de.dallaria.math.helpers;

/**
 * Rounds a value to a given number of decimal places.
 *
 */
public class NumberConversion
{
  public static double round(double number, int decimalplaces)
  {
    double pow = Math.pow (10, decimalplaces);
    return (Math.round (number * pow) / pow);
  }
}
