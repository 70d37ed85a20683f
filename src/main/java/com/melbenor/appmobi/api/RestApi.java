/*
 * Retrofit interface whose relative paths resolve against the base URL of the client that created
 * it, so one interface serves all three hosts. Post, user and login paths go with the base URL,
 * company and job search paths with the search URL, and course paths with the course URL,
 * following ManagerAll's choices. Each method returns a Call, and nothing is sent until it is
 * executed or enqueued.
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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestApi {

  @GET("postLoc") retrofit2.Call<Posts> getPostsL(@Query(value = "location") String location,
                                                  @Query(value = "page") int page);

  @GET("onlyTitle") retrofit2.Call<Posts> getOnlyTitle(@Query(value = "page") int page, @Query("titleQ") String title);


  @GET("postTitleLoc") retrofit2.Call<Posts> getTitleLocationPost(@Query(value = "location") String location,
                                                                  @Query(value = "page") int page,
                                                                  @Query(value = "titleQ") String title);

  /**
   * The argument goes out under the id query key.
   */
  @GET("postId") retrofit2.Call<Posts> getPostId(@Query(value = "id") String keyword);

  @GET("postJobT") retrofit2.Call<Posts> getPostsC(@Query(value = "category") String keyword,
                                                   @Query(value = "page") int page);

  /**
   * Parameter names agree with the query keys: location is sent as "location" and job as "job".
   */
  @GET("lastPost") retrofit2.Call<Posts> getLastPost(@Query("location") String location,
                                                     @Query("job") String job);

  /**
   * location is sent as "location" and job as "job". All three keep their names.
   */
  @GET("lastAll") retrofit2.Call<Posts> getLastAllPost(@Query("location") String location,
                                                       @Query("page") int page,
                                                       @Query("job") String job);


  /**
   * The keyword argument goes out under the location query key.
   */
  @GET("secondDayPost") retrofit2.Call<Posts> getSecondPost(@Query("location") String keyword);

  /**
   * The jobber header carries the value from ManagerAll.authSetter, separate from the
   * Authorization header that the client interceptor adds.
   */
  @GET("user") retrofit2.Call<User> getUser(@Header("jobber") String jobber);

  @POST("add") retrofit2.Call<User> addView(@Header("jobber") String jobber, @Body RequestBody body);

  @POST("withdraw") retrofit2.Call<Withdraw> withdraw(@Header("jobber") String jobber, @Body RequestBody body);

  /**
   * No jobber header here; the token travels in the request body.
   */
  @POST("login") retrofit2.Call<Auth> login(@Body RequestBody body);


  /**
   * Retrofit URL-encodes id into the path and rejects a null id.
   */
  @GET("company/{id}/jobs")
    Call<CompanyJobs> getCompanyJobs(@Path("id") String id);

  @GET("companies/search")
    Call<CompanySearch> getCompanySearch(@Query(value = "company_name") String company_name, @Query(value = "locality") String locality);

  @GET("job/{id}")
  retrofit2.Call<NewDetails> newDetails(@Path(value = "id") String id, @Query(value = "locality") String locality);

  /**
   * radius is a primitive, so it is always sent; ManagerAll passes 50.
   */
  @GET("jobs/search")
  retrofit2.Call<NewSearch> newSearch(@Query(value = "query") String query, @Query(value = "location") String location, @Query(value = "locality") String locality, @Query(value = "page_id") String page_id, @Query(value = "radius") int radius);

  /**
   * Each course path returns a JSON object that Gson reads into a map keyed by the object's
   * property names.
   */
  @GET("course-names/course-instructor/course-url")
  Call<Map<String, CourseUrl>> getCourseUrl();

  @GET("course-names/course-instructor")
  Call<Map<String, CourseInstructor>> getCourseInstructor();

  @GET("course-names")
  Call<Map<String, CourseName>> getCourseName();
}
