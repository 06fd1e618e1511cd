/*
 * Builds one OkHttp client at application start, with a logging interceptor and 10-second connect
 * and read timeouts, and stores it in HttpClientHolder. Application.onCreate runs before any
 * activity, so the client is set before screens make requests.
 */
package com.nordetix.pokemontools.pokemontools;

import android.support.multidex.MultiDexApplication;

import com.nordetix.pokemontools.pokemontools.utils.HttpClientHolder;
import com.nordetix.pokemontools.pokemontools.utils.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PokemonApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor("RetrofitHttp", true))
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        HttpClientHolder.setClient(httpClient);

    }
}
