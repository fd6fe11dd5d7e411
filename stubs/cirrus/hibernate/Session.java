/*
 * Stand-in for the Session of Hibernate 1 (cirrus.hibernate), which no registry serves: only the
 * calls that this project makes, each handed on to a session of the served Hibernate. The session
 * runs in one transaction that close() commits, or rolls back after a failed call.
 */
package cirrus.hibernate;

import java.io.Serializable;
import java.util.List;

public class Session
{
    private org.hibernate.Session _session;

    Session(org.hibernate.Session session)
    {
        _session = session;
        _session.beginTransaction();
    }

    /**
     * marks the transaction for roll-back, as the session is not to be flushed after a failure
     */
    private HibernateException failed(RuntimeException ex)
    {
        _session.getTransaction().markRollbackOnly();
        return new HibernateException(ex);
    }

    /**
     * @return the persistent instance with that id, or null if there is none
     */
    public Object load(Class clazz, Serializable id) throws HibernateException
    {
        try
        {
            return _session.get(clazz, id);
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    /**
     * @return the generated id
     */
    public Serializable save(Object object) throws HibernateException
    {
        try
        {
            return _session.save(object);
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    public void update(Object object) throws HibernateException
    {
        try
        {
            _session.update(object);
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    public void delete(Object object) throws HibernateException
    {
        try
        {
            _session.delete(object);
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    /**
     * runs a query whose one parameter, ?1, is bound to value
     */
    public List find(String query, Object value) throws HibernateException
    {
        try
        {
            return _session.createQuery(query).setParameter(1, value).list();
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    public void flush() throws HibernateException
    {
        try
        {
            _session.flush();
        }
        catch (RuntimeException ex)
        {
            throw failed(ex);
        }
    }

    /**
     * commits the session's transaction, or rolls it back after a failed call, and closes it
     */
    public void close() throws HibernateException
    {
        try
        {
            _session.getTransaction().commit();
        }
        catch (RuntimeException ex)
        {
            throw new HibernateException(ex);
        }
        finally
        {
            _session.close();
        }
    }
}
