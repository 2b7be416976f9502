package com.galvelio.place.money.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client: every screen asks it for an ApiService on its own base URL.
 */
public class ApiClient {

    /**
     * System property naming a server on this machine (e.g. http://127.0.0.1:8080/); when set,
     * every request goes there instead of the caller's base URL.
     */
    public static final String SERVER_PROPERTY = "money.server";

    private static ApiClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService createService(Context context, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, baseUrl))
                .client(client)
                // before Gson's converter, so that an empty body is handed on as null
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // Call.enqueue answers on the main thread, as Retrofit does on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(ApiService.class);
    }

    public ApiService createApi(Context context, String baseUrl) {
        return createService(context, baseUrl);
    }
}
