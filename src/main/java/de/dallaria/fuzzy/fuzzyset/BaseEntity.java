package de.dallaria.fuzzy.fuzzyset;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class BaseEntity implements Serializable
{

    /**
     * id like any java object
     */
    private Long _id;

    public Long getId()
    {
        return _id;
    }

    public void setId(Long id)
    {
        this._id = id;
    }

    /**
     * hashCode() to differ between retrieved and created objects
     */
    public int hashCode()
    {
        // The class goes into the hash so a FuzzySet and a Shape with the same id hash
        // differently.
        return new HashCodeBuilder(17, 37)
                .append(_id)
                .append(getClass())
                .toHashCode();
    }

    /**
     * equals() to differ between retrieved and created objects
     */
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        if (!getClass().equals(o.getClass()))
        {
            return false;
        }

        // An entity without an id equals only itself, so the contains() checks in FuzzySet and
        // Shape detect saved duplicates and the very same unsaved object.
        if (this._id == null)
        {
            return this == o;
        }
        BaseEntity rhs = (BaseEntity) o;
        return this._id.equals(rhs.getId());
    }
}
