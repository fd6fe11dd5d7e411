/*
 * Stand-in for the SessionFactory of Hibernate 1 (cirrus.hibernate), which no registry serves:
 * built from hibernate.cfg.xml on the class path, it opens sessions of the served Hibernate.
 */
package cirrus.hibernate;

import org.hibernate.cfg.Configuration;

public class SessionFactory
{
    private org.hibernate.SessionFactory _factory;

    public SessionFactory() throws HibernateException
    {
        try
        {
            _factory = new Configuration().configure().buildSessionFactory();
        }
        catch (RuntimeException ex)
        {
            throw new HibernateException(ex);
        }
    }

    /**
     * @return a new session, which its caller closes
     */
    public Session openSession()
    {
        return new Session(_factory.openSession());
    }
}
