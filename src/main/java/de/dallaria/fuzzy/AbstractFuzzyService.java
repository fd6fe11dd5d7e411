package de.dallaria.fuzzy;

import cirrus.hibernate.HibernateException;
import cirrus.hibernate.Session;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;

import java.sql.SQLException;

/**
 * Read-only service: each call looks the set up by id in its own session, then leaves the
 * calculation to the set itself.
 */
public abstract class AbstractFuzzyService
        implements FuzzyService {

    /**
     * retrieve single FuzzySet
     *
     * @param id
     *            ID of FuzzySet
     * @return FuzzySet as FuzzySet Object
     */
    public FuzzySet getFuzzySet(Long id) throws SQLException, HibernateException {

        Session sess = getSession();
        try {
            return (FuzzySet) sess.load(FuzzySet.class, id);
        }
        finally {
            // The session is closed before the set is returned, so deFuzzy and fuzzy work on a
            // detached instance.
            sess.close();
        }
    }

    /**
     * Defuzzyfication: generate single value for a FuzzySet with the given ID
     *
     * @param id
     *            ID of FuzzySet
     * @param values
     *            array of values corresponding to FuzzySet
     * @return single value of all set parameters
     */
    public double deFuzzy(Long id, double[] values) throws IllegalArgumentException, SQLException, HibernateException {
        FuzzySet fs = getFuzzySet(id);

        // Throws IllegalArgumentException unless values has exactly one entry per shape.
        return fs.deFuzzy(values);
    }

    /**
     * Fuzzyfication: generate array of set values for a FuzzySet with the
     * given ID
     *
     * @param id
     *            ID of FuzzySet
     * @param value
     *            value to calculate set values from
     * @return array of values corresponding to FuzzySet
     */
    public double[] fuzzy(Long id, double value) throws SQLException, HibernateException {
        FuzzySet fs = getFuzzySet(id);

        return fs.fuzzy(value);
    }

    abstract Session getSession();

}
