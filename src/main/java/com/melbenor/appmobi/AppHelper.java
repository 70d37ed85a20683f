/*
 * Gathers stateless helpers for toasts, country lists and post times. Country lookups run in both
 * directions, code to name and name to code, through countryName, which uses the first locale of
 * the app's configuration. Spinners therefore show names, and countryCode maps a picked name back
 * to its code.
 */
package com.melbenor.appmobi;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's own helpers: toasts, countries and dates.
 * Countries are ISO 3166 codes, shown by their names in the app's language.
 */
public final class AppHelper {
    private AppHelper() {
    }

    /** Shows an error message. */
    public static void showError(Context context, String message) {
        // Errors stay on screen longer (LENGTH_LONG) than successes (LENGTH_SHORT).
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Shows a success message. */
    public static void showSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The names of all countries, sorted, for the country spinners. */
    public static List<String> countryNames(Context context) {
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            names.add(countryName(context, code));
        }
        // The names are sorted as display names, not by code, so the order follows the app's
        // language.
        Collections.sort(names);
        return names;
    }

    /** The device's country code. */
    public static String defaultCountryCode() {
        // The device locale may carry no country; isCountryCode then rejects the result.
        return Locale.getDefault().getCountry();
    }

    /** Whether code is a country code that the lists know. */
    public static boolean isCountryCode(String code) {
        // The match is exact and case-sensitive against the uppercase two-letter ISO codes, so
        // "us" fails where "US" passes.
        return code != null && Arrays.asList(Locale.getISOCountries()).contains(code);
    }

    /** The name of the country with this code. */
    public static String countryName(Context context, String code) {
        return new Locale("", code).getDisplayCountry(locale(context));
    }

    /** The code of the country with this name, or null when no country has it. */
    public static String countryCode(Context context, String name) {
        // Scans every ISO code and builds each name, so a lookup costs one display-name call per
        // country. The first code whose name matches wins.
        for (String code : Locale.getISOCountries()) {
            if (countryName(context, code).equals(name)) {
                return code;
            }
        }
        return null;
    }

    /** A post's creation time (ISO 8601, UTC) as a time span from now, e.g. "2 days ago". */
    public static String timeAgo(Context context, String createdAt) {
        // The pattern has no zone field, so the UTC setting decides which instant the text means.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (createdAt == null) {
            return "";
        }
        try {
            // parse(String) reads from the start and ignores trailing text, so fractional seconds
            // or a zone suffix after the seconds don't cause a failure.
            long time = format.parse(createdAt).getTime();
            // DAY_IN_MILLIS makes the day the smallest unit, so a post from a few hours ago is
            // described by day, not in hours.
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        } catch (ParseException e) {
            // Text that doesn't match the pattern is shown as it came in.
            return createdAt;
        }
    }

    private static Locale locale(Context context) {
        // getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
