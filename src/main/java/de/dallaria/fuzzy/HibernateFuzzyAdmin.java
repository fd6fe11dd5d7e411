package de.dallaria.fuzzy;

import cirrus.hibernate.Session;
import cirrus.hibernate.SessionFactory;

/**
 * The database admin: every call gets a new session from the factory handed in.
 */
public class HibernateFuzzyAdmin extends AbstractFuzzyAdmin {

    private SessionFactory _factory;

    public HibernateFuzzyAdmin(SessionFactory factory) {
        _factory = factory;
    }

    protected Session getSession() {
        return _factory.openSession();
    }

}
