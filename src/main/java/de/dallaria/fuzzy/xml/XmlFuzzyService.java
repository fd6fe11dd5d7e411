package de.dallaria.fuzzy.xml;

import de.dallaria.fuzzy.FuzzyService;
import de.dallaria.fuzzy.fuzzyset.FuzzySet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the sets read from XML in two maps; a set with both id and name is in both, one with
 * neither is in neither.
 */
public class XmlFuzzyService implements FuzzyService
{
    private static Log _log = LogFactory.getLog(XmlFuzzyService.class);
    private HashMap _mapById;
    private HashMap _mapByName;

    public XmlFuzzyService()
    {
        _log.debug("created fuzzy service");
        _mapById = new HashMap();
        _mapByName = new HashMap();
    }

    /**
     * @return all named fuzzy sets of this service
     */
    public Collection getFuzzySets()
    {
        // Sets without a name are not part of this collection.
        return getNamedSets();
    }

    public Collection getNamedSets()
    {
        return _mapByName.values();
    }

    public Collection getIdentifableSets()
    {
        return _mapById.values();
    }

    public FuzzySet getFuzzySet(Long id)
    {
        // Returns null for an unknown id.
        return (FuzzySet) _mapById.get(id);
    }

    public FuzzySet getFuzzySet(String name)
    {
        return (FuzzySet) _mapByName.get(name);
    }

    /**
     * hint: setFuzzySet clears up all the fuzzy sets collected so far
     * and sets the given one.  see addFuzzySet for adding additional fuzzy sets to the existing ones
     * @param fuzzySets some fuzzy sets to collect
     */
    public void setFuzzySets(Collection fuzzySets)
    {
        _log.debug("setting collection of fuzzy sets");
        // Both maps are emptied first, so this replaces the collection rather than merging into
        // it.
        _mapById.clear();
        _mapByName.clear();
        for (Iterator iter = fuzzySets.iterator(); iter.hasNext();)
        {
            addFuzzySet((FuzzySet) iter.next());
        }
    }

    public void addFuzzySet(FuzzySet fs)
    {
        _log.debug(new StringBuffer()
                .append("adding fuzzy set.  name:")
                .append(fs.getName())
                .append(" id: ")
                .append(fs.getId())
                .toString());

        // A later set with the same id or name replaces the earlier one in that map only, so the
        // two maps can hold different sets.
        if (fs.getId() != null)
        {
            _mapById.put(fs.getId(), fs);
        }
        if (fs.getName() != null)
        {
            _mapByName.put(fs.getName(), fs);
        }
    }
}
