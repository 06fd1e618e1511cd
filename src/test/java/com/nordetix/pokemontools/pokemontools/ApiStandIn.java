package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordetix.apistub.PokemonApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in and points the app at it; waits on the main looper for replies. */
public final class ApiStandIn {

    public static PokemonApiServer start() throws IOException {
        PokemonApiServer server = new PokemonApiServer(0);
        System.setProperty("pokemon.api.url", server.getBaseUrl());
        return server;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
