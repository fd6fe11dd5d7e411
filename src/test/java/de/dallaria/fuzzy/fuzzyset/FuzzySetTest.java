/*
 * Checks the membership and defuzzification arithmetic on the three-shape temperature sample, the
 * error cases of deFuzzy, and the rules for linking and comparing shapes and points, all without a
 * database.
 */
package de.dallaria.fuzzy.fuzzyset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.dallaria.fuzzy.xml.XmlFactory;

import java.io.FileInputStream;

import org.junit.Test;

public class FuzzySetTest
{
    /**
     * the sample set: cold (0,1)(10,1)(20,0), warm (10,0)(20,1)(30,0), hot (20,0)(30,1)(40,1)
     */
    static FuzzySet temperature() throws Exception
    {
        return XmlFactory.readService(new FileInputStream("example/temperature.xml")).getFuzzySet("temperature");
    }

    @Test
    public void fuzzyGivesOneDegreePerShape() throws Exception
    {
        FuzzySet set = temperature();
        // At 15, cold falls from 1 at 10 to 0 at 20, giving 0.5. Warm rises over the same span,
        // also giving 0.5. Hot starts at 20, so it gives 0.
        assertArrayEquals(new double[] {0.5, 0.5, 0}, set.fuzzy(15), 1e-9);
        // on a shared x the earlier segment counts; outside a shape the degree is 0
        assertArrayEquals(new double[] {0, 1, 0}, set.fuzzy(20), 1e-9);
        assertArrayEquals(new double[] {0, 0, 0}, set.fuzzy(-5), 1e-9);
        // At 23 the degrees are 0, 0.7 and 0.3, each weighted by its shape's index: 0·0 + 1·0.7 +
        // 2·0.3 = 1.3.
        assertEquals(1 * 0.7 + 2 * 0.3, set.fuzzyWeighted(23), 1e-9);
    }

    @Test
    public void deFuzzyGivesCentroidOfClippedShapes() throws Exception
    {
        // degrees 0.5, 0.5, 0: height 0.5 on [0,25], then down to 0 at 30;
        // area 12.5 + 1.25, moment 156.25 + 100/3
        double centroid = (156.25 + 100.0 / 3) / 13.75;
        // Works out to 189.58 / 13.75, about 13.79.
        assertEquals(centroid, temperature().deFuzzy(new double[] {0.5, 0.5, 0}), 1e-3);
        // cold alone, which is 0 at x = 0, 20 and 40: area 10 + 5, moment 50 + 200/3
        assertEquals((50 + 200.0 / 3) / 15, temperature().deFuzzy(new double[] {1, 0, 0}), 1e-3);
    }

    @Test(expected = IllegalArgumentException.class)
    public void deFuzzyNeedsOneValuePerShape() throws Exception
    {
        // Two values for three shapes must be rejected.
        temperature().deFuzzy(new double[] {0.5, 0.5});
    }

    @Test(expected = IllegalArgumentException.class)
    public void deFuzzyOfEmptySetFails()
    {
        // The lengths agree at zero, yet a set with no shapes is still rejected.
        new FuzzySet().deFuzzy(new double[0]);
    }

    @Test
    public void singlePointShapeHasNoSegment()
    {
        Shape shape = new Shape();
        Point point = new Point();
        point.setX(5);
        point.setY(1);
        shape.addPoint(point);
        // calcMemberValue gives -1 where no segment covers x; calcMemValService gives 0 for the
        // same x.
        assertEquals(-1, shape.calcMemberValue(5), 0);
        assertEquals(0, shape.calcMemValService(5), 0);
    }

    @Test
    public void unsavedShapeAndPointCanBeRemovedAgain()
    {
        FuzzySet set = new FuzzySet();
        Shape shape = new Shape();
        Point point = new Point();
        set.addShape(shape);
        shape.addPoint(point);
        shape.removePoint(point);
        set.removeShape(shape);
        // Removing clears both sides of each link, the parent's list as well as the child's back
        // reference.
        assertEquals(0, shape.getPoints().size());
        assertEquals(0, set.getShapes().size());
        assertNull(point.getShape());
        assertNull(shape.getFuzzySet());
        // Two shapes without ids are not equal; the two with id 7 below are.
        assertFalse(new Shape().equals(new Shape()));

        Shape saved = new Shape();
        saved.setId(Long.valueOf(7));
        Shape same = new Shape();
        same.setId(Long.valueOf(7));
        assertEquals(saved, same);
    }
}
