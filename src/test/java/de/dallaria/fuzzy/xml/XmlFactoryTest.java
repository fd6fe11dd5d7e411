/*
 * Checks that XmlFactory builds the sets, shapes and points from a URL or a stream, with each
 * child linked back to its owner. It also checks that a malformed document gives null and that a
 * later read still works.
 */
package de.dallaria.fuzzy.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;
import de.dallaria.fuzzy.fuzzyset.Point;
import de.dallaria.fuzzy.fuzzyset.Shape;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;

public class XmlFactoryTest
{
    @Test
    public void readsSetsShapesAndPointsFromUrl() throws Exception
    {
        XmlFuzzyService service = (XmlFuzzyService) XmlFactory.readService(new File("example/temperature.xml").toURI().toURL());
        FuzzySet set = service.getFuzzySet("temperature");
        // The set found by id 1 is the very same instance as the one found by name.
        assertSame(set, service.getFuzzySet(Long.valueOf(1)));
        assertEquals("air temperature in degrees Celsius", set.getDescription());
        assertEquals(3, set.getShapes().size());
        Shape warm = (Shape) set.getShapes().get(1);
        assertEquals("warm", warm.getName());
        // Shapes and points are linked back to their owners as they are read.
        assertSame(set, warm.getFuzzySet());
        Point peak = warm.getPointFromList(1);
        assertEquals(20, peak.getX(), 0);
        assertEquals(1, peak.getY(), 0);
        assertSame(warm, peak.getShape());
    }

    @Test
    public void malformedDocumentGivesNullAndNextReadWorks() throws Exception
    {
        // The document is cut off with its tags unclosed, so the read gives null instead of
        // throwing.
        assertNull(XmlFactory.readService(new ByteArrayInputStream("<fuzzyService><fuzzySets>".getBytes())));
        String xml = "<fuzzyService><fuzzySets><fuzzySet><name>pressure</name></fuzzySet></fuzzySets></fuzzyService>";
        XmlFuzzyService service = (XmlFuzzyService) XmlFactory.readService(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // a set without id is only found by name
        assertEquals(1, service.getNamedSets().size());
        // The set has no id, so it appears among the named sets but not among the identifiable
        // ones.
        assertTrue(service.getIdentifableSets().isEmpty());
    }
}
