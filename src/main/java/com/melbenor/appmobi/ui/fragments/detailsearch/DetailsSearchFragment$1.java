package com.melbenor.appmobi.ui.fragments.detailsearch;

import com.melbenor.appmobi.models.CountryItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<CountryItem> at runtime, so Gson can read the element type.
 */
class DetailsSearchFragment$1 extends TypeToken<List<CountryItem>> {
    public DetailsSearchFragment$1() {}
}
