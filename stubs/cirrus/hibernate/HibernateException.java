/*
 * Stand-in for the HibernateException of Hibernate 1 (cirrus.hibernate), which no registry
 * serves: the checked exception that Session and SessionFactory throw in place of the served
 * Hibernate's unchecked ones.
 */
package cirrus.hibernate;

public class HibernateException extends Exception
{
    public HibernateException(Throwable cause)
    {
        super(cause);
    }
}
