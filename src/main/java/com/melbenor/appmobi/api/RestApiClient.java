/*
 * Builds one Retrofit-backed RestApi for a given base URL, using an OkHttp client with fixed
 * timeouts and a header-adding interceptor, with Gson for bodies. The isCourse flag chosen at
 * construction decides which key and host pair every request of this client carries.
 */
package com.melbenor.appmobi.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;


class RestApiClient {
  private final RestApi restApi;

  public RestApiClient(String url, final boolean isCourse) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    final TimeUnit seconds = TimeUnit.SECONDS;

    // Reads, writes and connects time out after 30 seconds.
    builder.readTimeout(30, seconds);
    builder.writeTimeout(30, seconds);
    builder.connectTimeout(30, seconds);

    // Attach the auth and RapidAPI headers to every request
    builder.addInterceptor(chain -> {
      Request request = chain.request();
      // The native getters run again for every request rather than once per client.
      String token = getPrivate();
      String key = getApiKey();
      String host = getHostKey();
      String courseHost = getCourseHostKey();
      String courseKey = getCourseApiKey();
      Request.Builder requestBuilder = request.newBuilder();
      // addHeader appends, so a header already set on the request would be sent twice rather than
      // replaced; Authorization is the same for course and non-course clients.
      requestBuilder.addHeader("Authorization", token);
      requestBuilder.addHeader("X-RapidAPI-Key", isCourse ? courseKey : key);
      requestBuilder.addHeader("X-RapidAPI-Host", isCourse ? courseHost : host);
      return chain.proceed(requestBuilder.build());
    });
    OkHttpClient okHttpClient = builder.build();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        // Answers arrive on the main thread, as Retrofit does on Android by default.
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    // create returns a proxy that turns each RestApi method into a Call.
    restApi = retrofit.create(RestApi.class);
  }

  private static native String getApiKey();

  private static native String getHostKey();

  private static native String getPrivate();

  private static native String getCourseHostKey();

  private static native String getCourseApiKey();

  public RestApi getRestApi() {
    return restApi;
  }
}
