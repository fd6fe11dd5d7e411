/*
 * Reads the fuzzy sets of the XML file named by the first argument and, for the number given as
 * the second, prints each set's degree per shape, its weighted value and its defuzzified value. It
 * then stores the set through the admin, looks it up by name through the service, and prints the
 * same figures computed from the stored copy. Admin and service share one session factory, built
 * from the Hibernate configuration on the class path, so both reach the same database. The lines
 * printed under the prefixes xml and database can be compared pair by pair.
 */
import cirrus.hibernate.SessionFactory;

import de.dallaria.fuzzy.HibernateFuzzyAdmin;
import de.dallaria.fuzzy.HibernateFuzzyService;
import de.dallaria.fuzzy.fuzzyset.FuzzySet;
import de.dallaria.fuzzy.fuzzyset.Shape;
import de.dallaria.fuzzy.xml.XmlFactory;
import de.dallaria.fuzzy.xml.XmlFuzzyService;

import java.io.File;
import java.util.Iterator;

/**
 * Example: reads the fuzzy sets of an XML file and prints their figures for a value, then stores
 * each set in the database and prints the same figures again through the database service.
 * usage: FuzzyExample file.xml value
 */
public class FuzzyExample
{
    public static void main(String[] args) throws Exception
    {
        XmlFuzzyService xml = (XmlFuzzyService) XmlFactory.readService(new File(args[0]).toURI().toURL());
        // readService gives null for a document it cannot read, so the program stops before
        // parsing the value or building the session factory.
        if (xml == null)
        {
            System.out.println("could not read fuzzy sets from " + args[0]);
            return;
        }
        // The value is parsed only after the file has been read, so a bad number throws
        // NumberFormatException only at this point.
        double value = Double.parseDouble(args[1]);
        SessionFactory factory = new SessionFactory();
        HibernateFuzzyAdmin admin = new HibernateFuzzyAdmin(factory);
        HibernateFuzzyService service = new HibernateFuzzyService(factory);
        for (Iterator iter = xml.getNamedSets().iterator(); iter.hasNext();)
        {
            FuzzySet set = (FuzzySet) iter.next();
            double[] degrees = set.fuzzy(value);
            // deFuzzy is given the degrees just computed, one per shape in shape order.
            print("xml", set, degrees, set.fuzzyWeighted(value), set.deFuzzy(degrees));

            admin.create(set);
            // The lookup must come after create, and it runs in a new session; it returns the
            // first set with that name.
            FuzzySet stored = service.getFuzzySet(set.getName());
            // The degrees are recomputed by id through the service, so the database line does not
            // reuse the XML result.
            degrees = service.fuzzy(stored.getId(), value);
            print("database", stored, degrees, stored.fuzzyWeighted(value), service.deFuzzy(stored.getId(), degrees));
        }
    }

    private static void print(String source, FuzzySet set, double[] degrees, double weighted, double defuzzified)
    {
        String prefix = source + " " + set.getName() + " ";
        for (int i = 0; i < degrees.length; i++)
        {
            // degrees[i] belongs to shape i; for example, the temperature set at value 15 prints
            // "xml temperature fuzzy cold: 0.5".
            System.out.println(prefix + "fuzzy " + ((Shape) set.getShapes().get(i)).getName() + ": " + degrees[i]);
        }
        System.out.println(prefix + "fuzzyWeighted: " + weighted);
        System.out.println(prefix + "deFuzzy: " + defuzzified);
    }
}
