package de.dallaria.fuzzy;

import de.dallaria.fuzzy.fuzzyset.FuzzySet;

/**
 * Lookup contract shared by the database and XML services; both lookups return null when nothing
 * matches.
 */
public interface FuzzyService
{
    /**
     * get a fuzzy set by id
     * @param id id of fuzzy set
     * @return fuzzy set with that id or null if not found
     */
    FuzzySet getFuzzySet(Long id) throws Exception;


    /**
     * get a fuzzy set by name
     * @param name string with name to be searched
     * @return fuzzy set with that name or null if not found
     */
    FuzzySet getFuzzySet(String name) throws Exception;
}
