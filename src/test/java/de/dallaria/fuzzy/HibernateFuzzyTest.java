/*
 * Tests the database admin and service against the database named by the Hibernate configuration
 * on the class path, with one session factory shared by all tests. Each test stores its own copy
 * of the temperature set from example/temperature.xml under its own name. The admin tests follow a
 * set through create, reload, update, deletion of one shape and deletion of the whole set. They
 * also check that unsaved entities are rejected and that failed calls do not leave sessions
 * blocking later calls. The service test compares its database results with those of the stored
 * set itself.
 */
package de.dallaria.fuzzy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import cirrus.hibernate.HibernateException;
import cirrus.hibernate.SessionFactory;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;
import de.dallaria.fuzzy.fuzzyset.Point;
import de.dallaria.fuzzy.fuzzyset.Shape;
import de.dallaria.fuzzy.xml.XmlFactory;

import java.io.FileInputStream;

import org.apache.commons.lang.StringUtils;

import org.junit.BeforeClass;
import org.junit.Test;

public class HibernateFuzzyTest
{
    private static SessionFactory _factory;

    @BeforeClass
    public static void openDatabase() throws Exception
    {
        // Built once before any test runs; if the configuration cannot be built, every test fails.
        _factory = new SessionFactory();
    }

    private static FuzzySet temperature(String name) throws Exception
    {
        // The set is renamed after it is read, so each test's stored set can be found by a
        // distinct name.
        FuzzySet set = XmlFactory.readService(new FileInputStream("example/temperature.xml")).getFuzzySet("temperature");
        set.setName(name);
        return set;
    }

    private static String shapeNames(FuzzySet set)
    {
        // A set with no shapes gives the empty string; otherwise the result is the shape names
        // joined by single spaces.
        String names = "";
        for (int i = 0; i < set.getShapes().size(); i++)
        {
            names += ((Shape) set.getShapes().get(i)).getName() + " ";
        }
        return names.trim();
    }

    @Test
    public void adminStoresUpdatesAndDeletes() throws Exception
    {
        HibernateFuzzyAdmin admin = new HibernateFuzzyAdmin(_factory);
        FuzzySet set = admin.create(temperature("admin"));
        assertNotNull(set.getId());
        assertEquals("cold warm hot", shapeNames(set));
        // Index 2 is hot, and its second point is (30,1).
        Point peak = ((Shape) set.getShapes().get(2)).getPointFromList(1);
        assertEquals(30, peak.getX(), 0);
        assertEquals("cold warm hot", shapeNames(admin.reload(set)));

        set.setDescription("changed");
        // This removes warm at index 1; the assertion below shows that update stores the removal.
        set.removeShape((Shape) set.getShapes().get(1));
        set = admin.update(set);
        assertEquals("changed", admin.load(set.getId()).getDescription());
        assertEquals("cold hot", shapeNames(set));

        // After warm is gone, hot sits at index 1. Deleting that one shape and then reloading
        // leaves only cold.
        admin.delete((Shape) set.getShapes().get(1));
        set = admin.load(set.getId());
        assertEquals("cold", shapeNames(set));
        // At 15, cold lies on its segment from (10,1) to (20,0), which gives 0.5.
        assertArrayEquals(new double[] {0.5}, set.fuzzy(15), 1e-9);

        admin.delete(set);
        // Loading a deleted id gives null rather than throwing.
        assertNull(admin.load(set.getId()));
    }

    @Test
    public void adminRejectsUnsavedEntities()
    {
        HibernateFuzzyAdmin admin = new HibernateFuzzyAdmin(_factory);
        // None of these three objects has an id, and each call must reject it.
        assertThrows(IllegalArgumentException.class, () -> admin.reload(new FuzzySet()));
        assertThrows(IllegalArgumentException.class, () -> admin.update(new FuzzySet()));
        assertThrows(IllegalArgumentException.class, () -> admin.delete(new Shape()));
    }

    /**
     * The 20000 ms limit turns a call blocked by a session that was left open into a test failure
     * instead of a hang.
     */
    @Test(timeout = 20000)
    public void adminClosesSessionsOfFailedCalls() throws Exception
    {
        // a session left open keeps its transaction, whose locks stop the next call
        HibernateFuzzyAdmin admin = new HibernateFuzzyAdmin(_factory);
        FuzzySet gone = admin.create(temperature("gone"));
        admin.delete(gone);
        // The set was deleted above, so updating it must fail.
        assertThrows(HibernateException.class, () -> admin.update(gone));
        FuzzySet tooLong = temperature(StringUtils.repeat("x", 300));
        // A name of 300 characters is expected to make create fail.
        assertThrows(HibernateException.class, () -> admin.create(tooLong));
        // This create runs after both failures and must still get an id.
        assertNotNull(admin.create(temperature("after")).getId());
    }

    @Test
    public void serviceFindsStoredSetAndCalculates() throws Exception
    {
        FuzzySet stored = new HibernateFuzzyAdmin(_factory).create(temperature("service"));
        HibernateFuzzyService service = new HibernateFuzzyService(_factory);
        assertEquals(stored.getId(), service.getFuzzySet("service").getId());
        assertNull(service.getFuzzySet("unknown"));
        assertEquals("service", service.getFuzzySet(stored.getId()).getName());
        // At 23 the degrees are 0, 0.7 and 0.3.
        assertArrayEquals(stored.fuzzy(23), service.fuzzy(stored.getId(), 23), 1e-9);
        double[] values = {0.5, 0.5, 0};
        assertEquals(stored.deFuzzy(values), service.deFuzzy(stored.getId(), values), 1e-9);
    }
}
