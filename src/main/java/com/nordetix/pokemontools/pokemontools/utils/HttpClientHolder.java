package com.nordetix.pokemontools.pokemontools.utils;

import okhttp3.OkHttpClient;

/**
 * Keeps the one HTTP client that PokemonApplication builds, for every request of the app.
 */
public class HttpClientHolder {
    private static OkHttpClient client;

    public static void setClient(OkHttpClient httpClient) {
        client = httpClient;
    }

    /**
     * Returns null until setClient has run, so build Retrofit only after that.
     */
    public static OkHttpClient getClient() {
        return client;
    }
}
