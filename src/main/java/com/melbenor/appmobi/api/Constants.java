/*
 * Holds the three base URLs, each decoded once at class initialization from a Base64 string that a
 * native method returns.
 */
package com.melbenor.appmobi.api;

import android.util.Base64;

class Constants {
  /**
   * Retrofit rejects a base URL that does not end in a slash.
   */
  static final String BASE_URL = new String(Base64.decode(getNativeUrl(), Base64.DEFAULT));
  static final String SEARCH_URL = new String(Base64.decode(getSearchUrl(), Base64.DEFAULT));
  static final String COURSE_URL = new String(Base64.decode(getCourseUrl(), Base64.DEFAULT));
  final static String DEFAULT_FROM_AGE = "10";

  private static native String getNativeUrl();
  private static native String getSearchUrl();
  private static native String getCourseUrl();
}
