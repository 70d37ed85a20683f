/*
 * Stand-in for the app's REST backend, which can't be had: a small HTTP server on loopback that
 * serves every endpoint of com.melbenor.appmobi.api.RestApi under three base paths, "api/"
 * (BASE_URL: posts and users), "search/" (SEARCH_URL: job and company search) and "course/"
 * (COURSE_URL: courses), answering from /backend/data.json and the changes that requests make.
 * native-lib points the app at it through the setting appmobi.backend (see native-lib.c).
 * Start: java -cp <classes and gson> backend.Backend [port]   (default port 8080)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Backend {
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final JsonObject data;
  private final JsonArray withdrawals = new JsonArray();
  private final HttpServer server;

  /** Port 0 takes a free port. */
  public Backend(int port) throws IOException {
    data = gson.fromJson(new InputStreamReader(
        Backend.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8), JsonObject.class);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
  }

  /** Starts serving and returns the base address, the value for the setting appmobi.backend. */
  public String start() {
    server.start();
    return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
        + server.getAddress().getPort() + "/";
  }

  public static void main(String[] args) throws IOException {
    String address = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    System.out.println("Backend stand-in at " + address + " (set appmobi.backend or APPMOBI_BACKEND to it)");
  }

  /** A system property, else the environment variable APPMOBI_X_Y for appmobi.x.y, else "". */
  public static String setting(String name) {
    String env = System.getenv(name.toUpperCase(Locale.ROOT).replace('.', '_'));
    return System.getProperty(name, env != null ? env : "");
  }

  private static final class Failure extends RuntimeException {
    final int code;

    Failure(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    int code = 200;
    JsonElement answer;
    try {
      answer = route(exchange);
    } catch (RuntimeException failure) {
      code = failure instanceof Failure ? ((Failure) failure).code : 400;
      answer = new JsonObject();
      ((JsonObject) answer).addProperty("message", failure.getMessage());
    }
    byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JsonElement route(HttpExchange exchange) {
    String path = exchange.getRequestURI().getPath().substring(1);
    String base = path.substring(0, path.indexOf('/') + 1);
    String endpoint = exchange.getRequestMethod() + " " + path.substring(base.length());
    Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
    boolean course = base.equals("course/");
    // The keys that native-lib hands to RestApiClient must come back on every request.
    if (!header(exchange, "Authorization").equals(setting("appmobi.private"))
        || !header(exchange, "X-RapidAPI-Key").equals(setting(course ? "appmobi.course.api.key" : "appmobi.api.key"))
        || !header(exchange, "X-RapidAPI-Host").equals(setting(course ? "appmobi.course.host.key" : "appmobi.host.key"))) {
      throw new Failure(401, "wrong keys");
    }
    String[] parts = endpoint.split("/");
    switch (base + endpoint) {
      case "api/GET postLoc":
        return posts(page(list("posts", at(q.get("location"))), q.get("page")));
      case "api/GET onlyTitle":
        return posts(page(list("posts", titled("title", q.get("titleQ"))), q.get("page")));
      case "api/GET postTitleLoc":
        return posts(page(list("posts", at(q.get("location")).and(titled("title", q.get("titleQ")))), q.get("page")));
      case "api/GET postId":
        return posts(list("posts", p -> text(p, "_id").equals(q.get("id"))));
      case "api/GET postJobT":
        return posts(page(list("posts", p -> text(p, "jobCategory").equalsIgnoreCase(q.get("category"))), q.get("page")));
      case "api/GET lastPost":
        return posts(page(list("posts", at(q.get("location")).and(titled("title", q.get("job")))), "1"));
      case "api/GET lastAll":
        // All pages up to the asked one: the all-jobs list shows them together and keeps its place.
        return posts(upTo(list("posts", at(q.get("location")).and(titled("title", q.get("job")))), q.get("page")));
      case "api/GET secondDayPost": {
        List<JsonObject> posts = list("posts", at(q.get("location")));
        List<String> days = posts.stream().map(p -> text(p, "createdAt").substring(0, 10)).distinct().collect(Collectors.toList());
        return posts(posts.stream().filter(p -> days.size() > 1 && text(p, "createdAt").startsWith(days.get(1))).collect(Collectors.toList()));
      }
      case "api/GET user":
        return publicUser(user(exchange));
      case "api/POST add": {
        JsonObject user = user(exchange);
        String postId = text(body(exchange), "postId");
        JsonObject post = list("posts", p -> text(p, "_id").equals(postId)).stream().findFirst()
            .orElseThrow(() -> new Failure(404, "no post " + postId));
        user.addProperty("totalViewCount", user.get("totalViewCount").getAsInt() + 1);
        if (post.get("isEarnable").getAsBoolean()) {
          setBalance(user, balance(user).add(new BigDecimal(data.get("viewReward").getAsString())));
        }
        return publicUser(user);
      }
      case "api/POST withdraw": {
        JsonObject user = user(exchange);
        JsonObject body = body(exchange);
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.compareTo(balance(user)) > 0) {
          throw new Failure(400, "amount must be above 0 and at most the balance");
        }
        setBalance(user, balance(user).subtract(amount));
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("_id", "w" + (withdrawals.size() + 1));
        withdraw.addProperty("userId", text(user, "_id"));
        withdraw.add("amount", decimal(amount));
        withdraw.addProperty("paymentAccount", text(body, "paymentAccount"));
        withdraw.addProperty("paymentType", text(body, "paymentType"));
        withdraw.addProperty("createdAt", Instant.now().toString());
        withdraw.addProperty("__v", 0);
        withdrawals.add(withdraw);
        return withdraw;
      }
      case "api/POST login": {
        String token = text(body(exchange), "accessToken");
        if (token.isEmpty()) {
          throw new Failure(400, "no accessToken");
        }
        JsonObject user = list("users", u -> text(u, "token").equals(token)).stream().findFirst().orElseGet(() -> {
          JsonObject created = new JsonObject();
          created.addProperty("_id", "u" + (data.getAsJsonArray("users").size() + 1));
          created.addProperty("token", token);
          created.addProperty("access_token", UUID.randomUUID().toString());
          created.addProperty("totalViewCount", 0);
          created.addProperty("dailyViewLimit", 20);
          created.add("withdrawalCount", decimal(BigDecimal.ZERO));
          created.addProperty("createdAt", Instant.now().toString());
          created.addProperty("__v", 0);
          data.getAsJsonArray("users").add(created);
          return created;
        });
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", text(user, "access_token"));
        auth.add("userEmail", user.get("email"));
        auth.addProperty("userId", text(user, "_id"));
        return auth;
      }
      case "search/GET jobs/search": {
        Predicate<JsonObject> place = j -> text(j, "locality").equalsIgnoreCase(q.get("location"))
            || text(j, "location").toLowerCase(Locale.ROOT).contains(q.get("location").toLowerCase(Locale.ROOT));
        List<JsonObject> jobs = list("jobs", titled("title", q.get("query")).and(place)
            .and(j -> q.get("locality").isEmpty() || text(j, "locality").equalsIgnoreCase(q.get("locality"))));
        int pageId = q.get("page_id").isEmpty() ? 1 : Integer.parseInt(q.get("page_id"));
        JsonObject search = new JsonObject();
        search.addProperty("count", jobs.size());
        search.add("hits", hits(page(jobs, "" + pageId), "company_name", "pub_date_ts_milli"));
        search.addProperty("next_page_id", pageId * pageSize() < jobs.size() ? pageId + 1 : 0);
        search.addProperty("indeed_final_url", site("jobs?q=" + encode(q.get("query")) + "&l=" + encode(q.get("location"))));
        return search;
      }
      case "search/GET companies/search": {
        List<JsonObject> companies = list("companies", titled("name", q.get("company_name"))
            .and(c -> text(c, "locality").equalsIgnoreCase(q.get("locality"))));
        JsonArray hits = new JsonArray();
        for (JsonObject company : companies) {
          JsonObject hit = company.deepCopy();
          hit.addProperty("indeed_absolute_url", site(text(company, "indeed_relative_url")));
          hit.addProperty("link", site(text(company, "indeed_relative_url")));
          hits.add(hit);
        }
        JsonObject search = new JsonObject();
        search.addProperty("count", hits.size());
        search.add("hits", hits);
        search.addProperty("indeed_final_url", site("companies?q=" + encode(q.get("company_name"))));
        return search;
      }
      case "course/GET course-names":
        return courses("course_name");
      case "course/GET course-names/course-instructor":
        return courses("instructor");
      case "course/GET course-names/course-instructor/course-url":
        return courses("course url");
      default:
        break;
    }
    if (base.equals("search/") && parts.length == 3 && endpoint.startsWith("GET company/") && parts[2].equals("jobs")) {
      JsonObject company = list("companies", c -> text(c, "id").equals(parts[1])).stream().findFirst()
          .orElseThrow(() -> new Failure(404, "no company " + parts[1]));
      List<JsonObject> jobs = list("jobs", j -> text(j, "company_name").equals(text(company, "name")));
      JsonObject companyJobs = new JsonObject();
      companyJobs.addProperty("count", jobs.size());
      companyJobs.add("hits", hits(jobs));
      companyJobs.addProperty("indeed_final_url", site(text(company, "indeed_relative_url") + "/jobs"));
      companyJobs.addProperty("next_start", 0);
      return companyJobs;
    }
    if (base.equals("search/") && parts.length == 2 && endpoint.startsWith("GET job/")) {
      JsonObject job = list("jobs", j -> text(j, "id").equals(parts[1])
          && (q.get("locality").isEmpty() || text(j, "locality").equalsIgnoreCase(q.get("locality"))))
          .stream().findFirst().orElseThrow(() -> new Failure(404, "no job " + parts[1]));
      JsonObject details = new JsonObject();
      details.addProperty("job_title", text(job, "title"));
      details.addProperty("description", text(job, "description"));
      details.addProperty("location", text(job, "location"));
      details.addProperty("creation_date", Instant.ofEpochMilli(job.get("pub_date_ts_milli").getAsLong()).toString());
      details.add("job_type", job.get("job_type"));
      details.add("salary", job.get("salary"));
      details.addProperty("indeed_final_url", site("viewjob?jk=" + parts[1]));
      return details;
    }
    throw new Failure(404, "no endpoint " + base + endpoint);
  }

  private static String header(HttpExchange exchange, String name) {
    String value = exchange.getRequestHeaders().getFirst(name);
    return value != null ? value : "";
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<String, String>() {
      @Override
      public String get(Object key) {
        return getOrDefault(key, "");
      }
    };
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return q;
  }

  private JsonObject body(HttpExchange exchange) {
    JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    return body != null ? body : new JsonObject();
  }

  private static String text(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  /** The items of a data list that pass the filter, newest first where they are dated. */
  private List<JsonObject> list(String name, Predicate<JsonObject> filter) {
    List<JsonObject> items = new ArrayList<>();
    data.getAsJsonArray(name).forEach(item -> items.add(item.getAsJsonObject()));
    items.sort((a, b) -> text(b, "createdAt").compareTo(text(a, "createdAt")));
    return items.stream().filter(filter).collect(Collectors.toList());
  }

  /** Posts of a country code. */
  private static Predicate<JsonObject> at(String location) {
    return p -> text(p, "companyLocationCode").equalsIgnoreCase(location);
  }

  /** The field holds the words, ignoring case; empty words match all. */
  private static Predicate<JsonObject> titled(String field, String words) {
    return item -> text(item, field).toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT));
  }

  private int pageSize() {
    return data.get("pageSize").getAsInt();
  }

  /** Page numbers start at 1; an empty or missing page is the first. */
  private List<JsonObject> page(List<JsonObject> items, String page) {
    int from = ((page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * pageSize();
    return items.subList(Math.min(Math.max(from, 0), items.size()), Math.min(Math.max(from, 0) + pageSize(), items.size()));
  }

  /** The first pages up to this one. */
  private List<JsonObject> upTo(List<JsonObject> items, String page) {
    return items.subList(0, Math.min(Math.max(page.isEmpty() ? 1 : Integer.parseInt(page), 1) * pageSize(), items.size()));
  }

  private JsonObject posts(List<JsonObject> posts) {
    JsonArray array = new JsonArray();
    posts.forEach(array::add);
    JsonObject answer = new JsonObject();
    answer.addProperty("status", !posts.isEmpty());
    answer.add("posts", array);
    return answer;
  }

  /** Job hits with the fields both hit models share, plus the given extra fields. */
  private JsonArray hits(List<JsonObject> jobs, String... extra) {
    JsonArray hits = new JsonArray();
    for (JsonObject job : jobs) {
      JsonObject hit = new JsonObject();
      for (String key : new String[] {"id", "title", "location", "locality"}) {
        hit.add(key, job.get(key));
      }
      for (String key : extra) {
        hit.add(key, job.get(key));
      }
      long days = (Instant.now().toEpochMilli() - job.get("pub_date_ts_milli").getAsLong()) / 86_400_000L;
      hit.addProperty("formatted_relative_time", days == 0 ? "today" : days + " days ago");
      hit.addProperty("link", site("viewjob?jk=" + text(job, "id")));
      hits.add(hit);
    }
    return hits;
  }

  private JsonObject courses(String field) {
    JsonObject courses = new JsonObject();
    for (JsonObject course : list("courses", c -> true)) {
      JsonObject value = new JsonObject();
      value.add(field, course.get(field));
      courses.add(text(course, "id"), value);
    }
    return courses;
  }

  /** The user whose access token the "jobber" header carries as "Bearer: token". */
  private JsonObject user(HttpExchange exchange) {
    String jobber = header(exchange, "jobber");
    String token = jobber.startsWith("Bearer: ") ? jobber.substring("Bearer: ".length()) : null;
    return list("users", u -> text(u, "access_token").equals(token)).stream().findFirst()
        .orElseThrow(() -> new Failure(401, "unknown user"));
  }

  private static JsonObject publicUser(JsonObject user) {
    JsonObject copy = user.deepCopy();
    copy.remove("token");
    copy.remove("access_token");
    return copy;
  }

  private static BigDecimal balance(JsonObject user) {
    return new BigDecimal(text(user.getAsJsonObject("withdrawalCount"), "$numberDecimal"));
  }

  private static void setBalance(JsonObject user, BigDecimal balance) {
    user.add("withdrawalCount", decimal(balance));
  }

  private static JsonObject decimal(BigDecimal value) {
    JsonObject decimal = new JsonObject();
    decimal.addProperty("$numberDecimal", value.toPlainString());
    return decimal;
  }

  private String site(String path) {
    return data.get("site").getAsString() + path;
  }

  private static String encode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }
}
