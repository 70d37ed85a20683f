/*
 * Single entry point for server calls. Each method picks a client by request type, fills in
 * derived arguments such as the jobber header, a fixed search radius or a lowercased locality, and
 * returns an unexecuted Retrofit Call for the caller to enqueue or execute. DEFAULT serves post,
 * user and login calls, SEARCH serves company and job search, and COURSE serves the course maps;
 * no state is kept between calls.
 */
package com.melbenor.appmobi.api;

import com.melbenor.appmobi.models.Auth;
import com.melbenor.appmobi.models.NewDetails;
import com.melbenor.appmobi.models.NewSearch;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.User;
import com.melbenor.appmobi.models.Withdraw;
import com.melbenor.appmobi.models.companyjobs.CompanyJobs;
import com.melbenor.appmobi.models.companysearch.CompanySearch;
import com.melbenor.appmobi.models.course.CourseInstructor;
import com.melbenor.appmobi.models.course.CourseName;
import com.melbenor.appmobi.models.course.CourseUrl;

import utils.REQUEST_TYPE;

import java.util.Map;

import retrofit2.Call;

public class ManagerAll extends BaseManager {
  /**
   * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
   * check.
   */
  private final static ManagerAll instance = new ManagerAll();

  public static synchronized ManagerAll getInstance() {
    return instance;
  }

  /**
   * Builds the jobber header value: authSetter("abc") gives "Bearer: abc", and a null token gives
   * "Bearer: null".
   */
  private String authSetter(String accessToken) {
    return "Bearer: " + accessToken;
  }

  public retrofit2.Call<Posts> getPostsTitle(int page, String title) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getOnlyTitle(page, title);
  }

  public retrofit2.Call<Posts> getPostsTitleLocation(String location, int page, String title) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getTitleLocationPost(location, page, title);
  }

  public retrofit2.Call<Posts> getPostsLocation(String location, int page) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getPostsL(location, page);
  }

  /**
   * The job argument is sent as query "job" and location as "location".
   */
  public retrofit2.Call<Posts> getLastPost(String location, String job) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getLastPost(location, job);
  }

  /**
   * Here job is sent as "job" and location as "location".
   */
  public retrofit2.Call<Posts> getLastAllPost(String location, int page, String job) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getLastAllPost(location, page, job);
  }

  public retrofit2.Call<Posts> getSecondPost(String keyword) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getSecondPost(keyword);
  }

  public retrofit2.Call<User> getUser(String jobber) {
    return getRestApiClient(REQUEST_TYPE.DEFAULT).getUser(authSetter(jobber));
  }

  public retrofit2.Call<Withdraw> withdraw(String jobber, RequestBody body) {
    // The caller supplies the whole body; only the token is wrapped by authSetter.
    return getRestApiClient(REQUEST_TYPE.DEFAULT).withdraw(authSetter(jobber), body);
  }

  public retrofit2.Call<User> addView(String jobber, String postId) {
    // The body carries only postId, and its other fields stay null or 0.
    return getRestApiClient(REQUEST_TYPE.DEFAULT).addView(authSetter(jobber), new RequestBody.UserBuilder().postId(postId).build());
  }

  public retrofit2.Call<Auth> login(String token) {
    // Login sends the token in the body, not in the jobber header, so no authSetter prefix is
    // added.
    return getRestApiClient(REQUEST_TYPE.DEFAULT)
        .login(new RequestBody.UserBuilder().accessToken(token).build());
  }

  public Call<CompanyJobs> companyJobs(String company_id) {
    return getRestApiClient(REQUEST_TYPE.SEARCH).getCompanyJobs(company_id);
  }

  public Call<CompanySearch> companySearch(String company_name, String locality) {
    // locality is lowercased before sending, so "London" goes out as "london"; a null locality
    // throws NullPointerException here.
    return getRestApiClient(REQUEST_TYPE.SEARCH).getCompanySearch(company_name, locality.toLowerCase());
  }

  public retrofit2.Call<NewDetails> newDetails(String id, String locality) {
    return getRestApiClient(REQUEST_TYPE.SEARCH).newDetails(id, locality);
  }

  public retrofit2.Call<NewSearch> newSearch(String query, String location, String locality, String pageId) {
    // The search radius is fixed at 50 for every query.
    return getRestApiClient(REQUEST_TYPE.SEARCH).newSearch(query, location, locality, pageId, 50);
  }

  /**
   * The three course calls use the COURSE client and return JSON objects read as maps keyed by
   * string.
   */
  public Call<Map<String, CourseUrl>> getCourseUrl() {
    return getRestApiClient(REQUEST_TYPE.COURSE).getCourseUrl();
  }

  public Call<Map<String, CourseInstructor>> getCourseInstructor() {
    return getRestApiClient(REQUEST_TYPE.COURSE).getCourseInstructor();
  }

  public Call<Map<String, CourseName>> getCourseName() {
    return getRestApiClient(REQUEST_TYPE.COURSE).getCourseName();
  }
}
