/*
 * Retrofit interface for posting a notification payload to the FCM send endpoint, with the
 * authorization and content-type headers supplied on each call. The nested holder is a single
 * instance created in a static initializer and exposed through the interface constant holder. Each
 * createApi call builds a new Retrofit client whose base URL comes from the superior.fcm.url
 * system property, falling back to the public FCM host.
 */
package com.talsalio.superior.api;

import com.talsalio.superior.models.FcmNotification;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FcmApi {
    @POST("fcm/send")
    Call<Void> sendPush(@Body FcmNotification fcmNotification,@Header("Authorization") String authValue,@Header("Content-Type") String contentType);

    com.talsalio.superior.api.FcmApi.FcmApiHolder holder = com.talsalio.superior.api.FcmApi.FcmApiHolder.instance;

    final class FcmApiHolder {
        static final com.talsalio.superior.api.FcmApi.FcmApiHolder instance;

        public final com.talsalio.superior.api.FcmApi createApi() {
            FcmApi api = (new Retrofit.Builder()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("superior.fcm.url", "https://fcm.googleapis.com/")).build().create(com.talsalio.superior.api.FcmApi.class);
            return api;
        }

        private FcmApiHolder() {
        }

        static {
            instance = new com.talsalio.superior.api.FcmApi.FcmApiHolder();
        }
    }
}
