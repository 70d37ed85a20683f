/*
 * Calls ManagerAll's Retrofit endpoints synchronously against the local test backend and checks
 * the parsed models. It covers login and user lookup, post lists filtered by country, title and
 * page, view counting and withdrawal against the balance, and job, company and course lookups.
 * body() runs a call, fails the test on any non-2xx response and returns the parsed body, so each
 * assertion reads model getters. The expected ids and values follow the data the backend serves.
 */
package com.melbenor.appmobi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbenor.appmobi.models.Auth;
import com.melbenor.appmobi.models.NewDetails;
import com.melbenor.appmobi.models.NewSearch;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.User;
import com.melbenor.appmobi.models.Withdraw;
import com.melbenor.appmobi.models.companyjobs.CompanyJobs;
import com.melbenor.appmobi.models.companysearch.CompanySearch;
import com.melbenor.appmobi.models.course.CourseInstructor;
import com.melbenor.appmobi.models.course.CourseName;
import com.melbenor.appmobi.models.course.CourseUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ManagerAllTest {
  private final ManagerAll api = ManagerAll.getInstance();

  @Before
  public void startBackend() {
    // Runs before every test. start() launches the backend only once per JVM and returns the same
    // address on later calls.
    TestBackend.start();
  }

  /**
   * execute() runs on the calling thread. The response's toString is used as the failure message,
   * so a failing status code and URL show up in the report.
   */
  private static <T> T body(Call<T> call) throws IOException {
    retrofit2.Response<T> response = call.execute();
    assertTrue(response.toString(), response.isSuccessful());
    return response.body();
  }

  /**
   * Reduces a posts page to its ids in list order, so assertions check both which posts came back
   * and their order.
   */
  private static List<String> ids(Posts posts) {
    return posts.getPosts().stream().map(PostsItem::getId).collect(Collectors.toList());
  }

  @Test
  public void loginAndUserReachTheBackendAndParse() throws IOException {
    Auth auth = body(api.login("id-token:ada@mail.example"));
    assertEquals("u1", auth.getUserId());
    assertEquals("ada@mail.example", auth.getUserEmail());
    // The access token from login is the key for the later user call.
    User user = body(api.getUser(auth.getAccessToken()));
    assertEquals("u1", user.getId());
    assertEquals("Ada Lane", user.getUserName());
    // The balance arrives as a decimal string, so it is parsed before the comparison.
    assertTrue(Float.parseFloat(user.getWithdrawalCount().getNumberDecimal()) >= 0);
  }

  @Test
  public void postsFollowLocationTitleAndPage() throws IOException {
    // An empty title means no title filter. The GB list differs from the US one, so location alone
    // changes the results.
    assertEquals(List.of("p1", "p2", "p3"), ids(body(api.getLastPost("US", ""))));
    assertEquals(List.of("p5"), ids(body(api.getLastPost("GB", ""))));
    // With a title filter, page 1 keeps only the matching US posts, so p2 drops out.
    assertEquals(List.of("p1", "p3"), ids(body(api.getLastAllPost("US", 1, "developer"))));
    // Page 2 on its own returns only p4, which means p1 to p3 make up page 1.
    assertEquals(List.of("p4"), ids(body(api.getPostsLocation("US", 2))));
    // The all-jobs list asks for every page up to the one it shows.
    assertEquals(List.of("p1", "p2", "p3", "p4"), ids(body(api.getLastAllPost("US", 2, ""))));
    // Page 3 is past the last US page. The result is an empty list with status false, not an error
    // response.
    Posts pastEnd = body(api.getPostsLocation("US", 3));
    assertTrue(pastEnd.getPosts().isEmpty());
    assertFalse(pastEnd.isStatus());
    // A title-only search, then a title-plus-location search, both on page 1.
    assertEquals(List.of("p6"), ids(body(api.getPostsTitle(1, "CHEF"))));
    assertEquals(List.of("p2"), ids(body(api.getPostsTitleLocation("US", 1, "nurse"))));
    // The second newest day of the country's posts.
    assertEquals(List.of("p3"), ids(body(api.getSecondPost("US"))));
  }

  @Test
  public void addRaisesViewsAndWithdrawSpendsTheBalance() throws IOException {
    // A random token gives a fresh user on every run. The view and balance counts then start at
    // zero even though the backend outlives earlier tests in the same JVM.
    String key = body(api.login(UUID.randomUUID().toString())).getAccessToken();
    User viewed = body(api.addView(key, "p1"));
    assertEquals(1, viewed.getTotalViewCount());
    // One earnable view credits 0.25 to the balance.
    assertEquals("0.25", viewed.getWithdrawalCount().getNumberDecimal());
    // Not earnable: counted, not paid.
    viewed = body(api.addView(key, "p2"));
    assertEquals(2, viewed.getTotalViewCount());
    assertEquals("0.25", viewed.getWithdrawalCount().getNumberDecimal());
    // Asks for 1 against a balance of 0.25 and expects a 400. Withdrawing exactly 0.25 then
    // succeeds, which shows the rejected request did not touch the balance.
    RequestBody tooMuch = new RequestBody.UserBuilder().paymentDetails(1f, "wallet-1", "paypal").build();
    assertEquals(400, api.withdraw(key, tooMuch).execute().code());
    Withdraw withdraw = body(api.withdraw(key, new RequestBody.UserBuilder().paymentDetails(0.25f, "wallet-1", "paypal").build()));
    assertEquals(viewed.getId(), withdraw.getUserId());
    assertEquals("0.25", withdraw.getAmount().getNumberDecimal());
    assertEquals("wallet-1", withdraw.getPaymentAccount());
    assertEquals("paypal", withdraw.getPaymentType());
    // The balance reads zero after the full withdrawal.
    assertEquals(0f, Float.parseFloat(body(api.getUser(key)).getWithdrawalCount().getNumberDecimal()), 0f);
  }

  @Test
  public void searchDetailsCompaniesAndCourses() throws IOException {
    // The same query in two countries returns different hits.
    NewSearch us = body(api.newSearch("android", "US", "us", "1"));
    assertEquals(List.of("j1", "j2"), us.getHits().stream().map(h -> h.getId()).collect(Collectors.toList()));
    NewSearch gb = body(api.newSearch("android", "GB", "gb", "1"));
    assertEquals("Globex", gb.getHits().get(0).getCompanyName());
    assertEquals(1, gb.getCount());
    // Details are looked up by job id together with a locality. The same id under another locality
    // gives 404.
    NewDetails details = body(api.newDetails("j3", "gb"));
    assertEquals("Android Developer", details.getJobTitle());
    assertEquals("London", details.getLocation());
    assertEquals(404, api.newDetails("j3", "us").execute().code());
    // ManagerAll lowercases the locality; the models' @SerializedName keys fill these fields.
    CompanySearch companies = body(api.companySearch("acme", "US"));
    assertEquals(2, companies.getCount());
    assertTrue(companies.getHits().get(0).getIndeedAbsoluteUrl().endsWith("cmp/acme-tools"));
    // The second company's id is fed to companyJobs, chaining two calls together.
    CompanyJobs jobs = body(api.companyJobs(companies.getHits().get(1).getId()));
    assertEquals("Warehouse Worker", jobs.getHits().get(0).getTitle());
    assertTrue(jobs.getIndeedFinalUrl().endsWith("cmp/acme-foods/jobs"));
    // The three course maps are flattened into one list: names, then instructors, then URLs. The
    // asserted indices 0, 3 and 6 assume three entries per map, so they pick the first name, the
    // first instructor and the first URL.
    List<String> courses = new ArrayList<>();
    for (CourseName name : body(api.getCourseName()).values()) {
      courses.add(name.getCourseName());
    }
    body(api.getCourseInstructor()).values().stream().map(CourseInstructor::getInstructor).forEach(courses::add);
    body(api.getCourseUrl()).values().stream().map(CourseUrl::getCourseUrl).forEach(courses::add);
    assertEquals("Java for Beginners", courses.get(0));
    assertEquals("Mia Stone", courses.get(3));
    assertEquals("https://learn.example/java", courses.get(6));
  }
}
