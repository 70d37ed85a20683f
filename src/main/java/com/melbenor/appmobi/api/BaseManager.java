/*
 * Picks the base URL for a request type and builds a new client on every call; only COURSE uses
 * the course headers.
 */
package com.melbenor.appmobi.api;

import utils.REQUEST_TYPE;

class BaseManager {
  public RestApi getRestApiClient(REQUEST_TYPE typeApi) {
    switch (typeApi) {
      case COURSE:
        return new RestApiClient(Constants.COURSE_URL, true).getRestApi();
      case SEARCH:
        return new RestApiClient(Constants.SEARCH_URL, false).getRestApi();
      case DEFAULT:
      default:
        return new RestApiClient(Constants.BASE_URL, false).getRestApi();
    }
  }
}
