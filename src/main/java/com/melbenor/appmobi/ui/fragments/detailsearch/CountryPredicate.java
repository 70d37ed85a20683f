/*
 * A predicate whose mode picks the test. Modes 0 and 1 take a CountryItem and pass if any entry in
 * its country list equals the query, ignoring case, by running a nested predicate in mode 2 or 3.
 * Mode 2 and every other mode compare a String with the query in the same case-insensitive way.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import com.melbenor.appmobi.models.CountryItem;


import java.util.function.Predicate;

public final class CountryPredicate implements Predicate {

    public final int mode;
    public final String query;
    public CountryPredicate(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }
    @Override
    public final boolean test(Object o) {
        switch (mode){
            case 1:{
                final CountryItem countryItem = (CountryItem) o;
                // Mode 3 falls to the default branch, so this matches entries exactly as mode 0
                // does.
                return countryItem.getCountryList().stream().anyMatch(
                        new CountryPredicate(query, 3)
                );
            }
            case 2:{
                final String countryName = (String) o;
                return countryName.equalsIgnoreCase(query);
            }
            // The default branch sits before case 0 in the source, but a switch matches labels by
            // value, so mode 0 still reaches its own branch.
            default:{
                final String countryCode = (String) o;
                return countryCode.equalsIgnoreCase(query);
            }
            case 0: {
                final CountryItem countryItem = (CountryItem) o;
                return countryItem.getCountryList().stream().anyMatch(
                        new CountryPredicate(query, 2)
                );
            }
        }
    }
}
