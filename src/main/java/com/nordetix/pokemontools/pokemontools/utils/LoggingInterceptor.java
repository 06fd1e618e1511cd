/*
 * An OkHttp interceptor that, when enabled, writes one debug line before a request goes out and
 * one after its reply arrives. When disabled, it passes the request on unchanged.
 */
package com.nordetix.pokemontools.pokemontools.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request with its body and each reply with its code and body under the given tag.
 */
public class LoggingInterceptor implements Interceptor {
    private final String tag;
    private final boolean enabled;

    public LoggingInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) {
            return chain.proceed(request);
        }
        // The body is copied into a fresh buffer so it can be read as UTF-8 text; a request
        // without a body logs an empty string.
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        // Gives lines like "--> POST <url> {body}", as PokemonApplicationTest expects.
        Log.d(tag, "--> " + request.method() + " " + request.url() + " " + body.readUtf8());
        Response response = chain.proceed(request);
        // peekBody reads a copy of the reply body, with no size cap, so the caller can still read
        // the original body.
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " " + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
