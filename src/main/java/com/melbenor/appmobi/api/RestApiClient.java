package com.melbenor.appmobi.api;

import ac.g_2;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vb.c0_2;
import vb.d0_2;
import vb.f0_2;
import vb.g0_2;

import wb.h_2;

class RestApiClient {
  private final RestApi restApi;

  /**
   * url must end with "/", or Retrofit.Builder.baseUrl throws IllegalArgumentException.
   */
  public RestApiClient(String url, final boolean isCourse) {
    c0_2 builder = new c0_2();
    final TimeUnit seconds = TimeUnit.SECONDS;

    builder.t = h_2.b(seconds);
    builder.u = h_2.b(seconds);
    builder.s = h_2.b(seconds);

    // Attach the auth and RapidAPI headers to every request
    builder.c.add(chain -> {
      g_2 nchain = (g_2) chain;
      g0_2 request = nchain.e;
      String token = getPrivate();
      String key = getApiKey();
      String host = getHostKey();
      String course_host = getCourseHostKey();
      String course = getCourseApiKey();
      f0_2 builder1 = request.a();
      builder1.a("Authorization", token);
      builder1.a("X-RapidAPI-Key", isCourse ? course : key);
      builder1.a("X-RapidAPI-Host", isCourse ? course_host : host);
      return nchain.b(new g0_2(builder1));
    });
    d0_2 okHttpClient = new d0_2(builder);
    Retrofit retro = new Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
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
