package com.nordetix.pokemontools.pokemontools.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit on the shared HTTP client. The system property "pokemon.api.url", when set,
 * replaces the base URL that callers pass, to point the app at another server.
 */
public class RetrofitClient {
    /**
     * One shared builder helper, but getRetrofit makes a fresh Retrofit on each call.
     */
    private static final RetrofitClient instance = new RetrofitClient();

    public static RetrofitClient getInstance() {
        return instance;
    }

    /**
     * The property is read on each call, so setting or clearing it affects the next Retrofit
     * built. Replies reach callbacks on the main thread.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("pokemon.api.url", baseUrl))
                .client(HttpClientHolder.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handed to the callbacks on the main thread, as the screens expect.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
