/*
 * A Consumer that adds every entry of a CountryItem's country list to the fragment's suggestions
 * list.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import com.melbenor.appmobi.models.CountryItem;

import java.util.function.Consumer;

public final class CountryListConsumer implements Consumer {

    /**
     * The fragment whose suggestions list grows with each accepted item.
     */
    public final DetailsSearchFragment fragment;

    public CountryListConsumer(DetailsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // Consumer is the raw type here, so an argument that is not a CountryItem fails with
        // ClassCastException.
        final CountryItem countryItem = (CountryItem) o;
        fragment.suggestions.addAll(countryItem.getCountryList());
    }
}
