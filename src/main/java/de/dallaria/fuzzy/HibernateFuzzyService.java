package de.dallaria.fuzzy;

import cirrus.hibernate.HibernateException;
import cirrus.hibernate.Session;
import cirrus.hibernate.SessionFactory;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;

import java.sql.SQLException;
import java.util.List;

/**
 * The database service: every call gets a new session from the factory handed in.
 */
public class HibernateFuzzyService extends AbstractFuzzyService {

    private SessionFactory _factory;

    public HibernateFuzzyService(SessionFactory factory) {
        _factory = factory;
    }

    /**
     * retrieve single FuzzySet
     *
     * @param name
     *            name of FuzzySet
     * @return FuzzySet with that name, or null if there is none
     */
    public FuzzySet getFuzzySet(String name) throws SQLException, HibernateException {
        Session sess = getSession();
        try {
            List sets = sess.find("from FuzzySet as fs where fs.name = ?1", name);
            return sets.isEmpty() ? null : (FuzzySet) sets.get(0);
        }
        finally {
            sess.close();
        }
    }

    Session getSession() {
        return _factory.openSession();
    }

}
