/*
 * Checks the numeric helpers that fuzzy sets build on: linear interpolation in both directions,
 * Romberg integration, centroid computation and rounding to a number of decimal places.
 */
package de.dallaria.math;

import static org.junit.Assert.assertEquals;

import de.dallaria.math.function.Function;
import de.dallaria.math.function.LinearFunction;
import de.dallaria.math.helpers.NumberConversion;
import de.dallaria.math.integration.cog.CenterOfGravity;
import de.dallaria.math.integration.romberg.RombergInt;

import org.junit.Test;

public class MathTest
{
    @Test
    public void linearFunctionWorksBothWays()
    {
        // Through the points (0,1) and (4,9): slope 2, so y = 2x + 1, with calcY(1) = 3 and
        // calcX(3) = 1.
        LinearFunction f = new LinearFunction(0, 1, 4, 9);
        assertEquals(3, f.calcY(1), 1e-9);
        assertEquals(1, f.calcX(3), 1e-9);
    }

    @Test
    public void rombergIntegratesParabola()
    {
        RombergInt r = new RombergInt(new Function()
        {
            public double calcY(double x)
            {
                return x * x;
            }

            public double calcX(double y)
            {
                return Math.sqrt(y);
            }
        }, 0, 3);
        // doExtrapolation must run before getIntegrationValue; the integral of x² over [0,3] is 27
        // / 3 = 9.
        r.doExtrapolation();
        assertEquals(9, r.getIntegrationValue(), 1e-6);
    }

    @Test
    public void centerOfGravityGivesCentroid()
    {
        // y = x on [0,2]: area 2, moment 8/3
        CenterOfGravity cog = new CenterOfGravity(new LinearFunction(0, 0, 2, 2), 0, 2);
        // calXCoord must run before the getters; the centroid is the moment divided by the area,
        // (8/3) / 2 = 4/3.
        cog.calXCoord();
        assertEquals(2, cog.getArea(), 1e-6);
        assertEquals(4.0 / 3, cog.getXCoord(), 1e-6);
    }

    @Test
    public void roundKeepsDecimalPlaces()
    {
        assertEquals(3.14, NumberConversion.round(3.14159, 2), 0);
        // With 0 decimal places the result is 3.0.
        assertEquals(3.0, NumberConversion.round(3.14159, 0), 0);
    }
}
