package com.melbenor.appmobi.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Interceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;


class RestApiClient {
  private final RestApi restApi;

  /**
   * url must end with "/", or Retrofit.Builder.baseUrl throws IllegalArgumentException.
   */
  public RestApiClient(String url, final boolean isCourse) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    final TimeUnit seconds = TimeUnit.SECONDS;

    // The shrunk build lost the timeout amount; 30 seconds is a plain choice.
    builder.readTimeout(30, seconds);
    builder.writeTimeout(30, seconds);
    builder.connectTimeout(30, seconds);

    // Attach the auth and RapidAPI headers to every request
    builder.addInterceptor(chain -> {
      Interceptor.Chain nchain = chain;
      Request request = nchain.request();
      String token = getPrivate();
      String key = getApiKey();
      String host = getHostKey();
      String course_host = getCourseHostKey();
      String course = getCourseApiKey();
      Request.Builder builder1 = request.newBuilder();
      builder1.addHeader("Authorization", token);
      builder1.addHeader("X-RapidAPI-Key", isCourse ? course : key);
      builder1.addHeader("X-RapidAPI-Host", isCourse ? course_host : host);
      return nchain.proceed(builder1.build());
    });
    OkHttpClient okHttpClient = builder.build();
    Retrofit retro = new Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        // Answers arrive on the main thread, as Retrofit does on Android by default.
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    // Each interface method returns a new Call, which sends only when executed or enqueued.
    restApi = retro.create(RestApi.class);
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
