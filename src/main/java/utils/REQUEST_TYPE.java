/*
 * The constants carry no data; callers branch on which one they hold.
 */
package utils;

/** Which base URL BaseManager builds the client for. */
public enum REQUEST_TYPE {
  DEFAULT,
  SEARCH,
  COURSE
}
