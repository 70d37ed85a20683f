/*
 * getType() on an instance gives List<CountryItem>, which Gson needs to build typed items rather
 * than maps.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import com.melbenor.appmobi.models.CountryItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<CountryItem> at runtime, so Gson can read the element type.
 */
class CountryListType extends TypeToken<List<CountryItem>> {
    public CountryListType() {}
}
