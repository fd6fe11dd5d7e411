package de.dallaria.fuzzy;

import cirrus.hibernate.HibernateException;
import cirrus.hibernate.Session;

import de.dallaria.fuzzy.fuzzyset.BaseEntity;
import de.dallaria.fuzzy.fuzzyset.FuzzySet;

import java.sql.SQLException;

/**
 * Each operation opens its own session from getSession and closes it before returning, so callers
 * never hold an open session.
 */
public abstract class AbstractFuzzyAdmin {

    public static final String UNSAVED_UPDATE_FAILED =
            "unsaved_update_failed";

    /**
     * retrieve single FuzzySet
     *
     * @param id
     *            ID of FuzzySet
     * @return FuzzySet as FuzzySet Object
     */
    public FuzzySet load(Long id) throws SQLException, HibernateException {
        Session sess = getSession();
        try {
            FuzzySet fs = (FuzzySet) sess.load(FuzzySet.class, id);
            sess.flush();
            return fs;
        }
        finally {
            sess.close();
        }
    }

    /**
     * create a new FuzzySet
     *
     * @param fset
     *            FuzzySet to be created in Database
     * @return persisted Instance of FuzzySet
     */
    public FuzzySet create(FuzzySet fset) throws SQLException, HibernateException {
        Session sess = getSession();
        Long id;
        try {
            // save returns the generated identifier; the cast assumes FuzzySet ids are mapped as Long.
            id = (Long) sess.save(fset);
            sess.flush();
        }
        finally {
            sess.close();
        }
        // Reads the set back in a fresh session so the caller gets the stored state rather than
        // the instance passed in.
        return load(id);
    }

    /**
     * reload a FuzzySet
     *
     * @param set
     *            FuzzySet to be reloaded
     * @return reloaded FuzzySet
     */
    public FuzzySet reload(FuzzySet set) throws IllegalArgumentException, SQLException, HibernateException {
        FuzzySet result = null;
        // Only a set that already has an id can be looked up again; unsaved sets are rejected.
        if (set.getId() != null) {
            Session sess = getSession();
            try {
                result = (FuzzySet) sess.load(FuzzySet.class, set.getId());
                sess.flush();
            }
            finally {
                sess.close();
            }
        }
        else {
            throw new IllegalArgumentException("can not reload unsaved set");
        }
        return result;
    }

    /**
     * remove a FuzzySet
     *
     * @param entity
     *            BaseEntity to be removed from Database (FuzzySet or Shape)
     */
    public void delete(BaseEntity entity) throws IllegalArgumentException, SQLException, HibernateException {
        if (entity.getId() == null) {
            throw new IllegalArgumentException("can not delete not saved entity");
        }

        Session sess = getSession();
        try {
            sess.delete(entity);
        }
        finally {
            sess.flush();
            sess.close();
        }
    }

    /**
     * update a FuzzySet
     *
     * @param fset
     *            FuzzySet to be updated
     * @return updated FuzzySet
     */
    public FuzzySet update(FuzzySet fset) throws IllegalArgumentException, SQLException, HibernateException {
        if (fset.getId() == null) {
            throw new IllegalArgumentException("can not update unsaved fuzzy set");
        }

        Session sess = getSession();
        // The id is taken here so load below can fetch the stored state after the session is
        // closed.
        Long id = fset.getId();
        try {
            sess.update(fset);
            sess.flush();
        }
        finally {
            sess.close();
        }
        return load(id);
    }

    /**
     * Must return a new session on every call, since every method here closes the one it gets.
     */
    protected abstract Session getSession() throws SQLException;

}
