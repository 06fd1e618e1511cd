/*
 * Test helper shared by the other test classes. start and startRefusing set the system property
 * pokemon.api.url, which RetrofitClient reads in place of the caller's base URL, so Retrofit
 * instances built through it afterwards go to the local server. report and nearby go through
 * PokemonApiImpl, and call blocks by idling the main looper until the callback has run. fix pushes
 * a GPS location through the shadow LocationManager.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.nordetix.apistub.PokemonApiServer;
import com.nordetix.pokemontools.pokemontools.api.impl.PokemonApiImpl;
import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.ResultInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the API stand-in and points the app at it; calls it through the app's API; waits on the main looper. */
public final class ApiStandIn {
    /**
     * Must match the key that RetrofitClient passes to System.getProperty.
     */
    static final String SETTING = "pokemon.api.url";

    public static PokemonApiServer start() throws IOException {
        PokemonApiServer server = new PokemonApiServer(0);
        // The property stays set for the rest of the JVM, which is why PokemonApplicationTest
        // clears it before checking the default URL.
        System.setProperty(SETTING, server.getBaseUrl());
        return server;
    }

    /** A server that answers every call with a refusing status. */
    public static HttpServer startRefusing() throws IOException {
        // Binds to loopback on port 0, so the system picks a free port, which is read back below
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Carries both stat and status as 10001, so both the list reply and the submit reply
            // hold a status other than the accepted 10000.
            byte[] body = "{\"stat\":10001,\"status\":10001}".getBytes();
            // Sent with HTTP 200, so the refusal reaches the app as a parsed reply, not as a
            // transport error.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Uses the same path constant as PokemonApiServer, so only the port differs from the
        // regular server's URL.
        System.setProperty(SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + PokemonApiServer.PATH);
        return server;
    }

    public static void report(int pokemonId, double lat, double lon) throws InterruptedException {
        // Locale.US keeps a dot as the decimal mark; %f writes six decimals, so 1.5 becomes
        // 1.500000, as PokemonApplicationTest's log shows.
        ResultInfo result = (ResultInfo) call(new PokemonApiImpl()::postResult,
                String.format(Locale.US, "{\"lat\":%f,\"lon\":%f,\"p_id\":%d}", lat, lon, pokemonId));
        // On failure, call returns the String "failed" and the cast above throws, so the test
        // fails before this check.
        assertEquals(10000, result.getStatus());
    }

    public static List<BaseNearbyPokemonInfo.PokemonLocationBean> nearby(double lat, double lon, int pokemonId) throws InterruptedException {
        // Asks for at most 50 sightings of one creature id within distance 5 of the point.
        return ((BaseNearbyPokemonInfo) call(new PokemonApiImpl()::fetchNearby, String.format(Locale.US,
                "{\"lat\":%f,\"lon\":%f,\"p_id\":%d,\"limit\":50,\"distance\":5}", lat, lon, pokemonId))).getPokemonLocation();
    }

    private static Object call(BiConsumer<String, ResultCallback> api, String body) throws InterruptedException {
        // A one-element array lets the anonymous callback store the reply, since captured locals
        // must be effectively final.
        Object[] result = {null};
        api.accept(body, new ResultCallback() {
            @Override
            public void onCompleted(Object reply) {
                result[0] = reply;
            }

            @Override
            public void onFailed() {
                // A non-null marker, so waitFor also stops when the call fails.
                result[0] = "failed";
            }
        });
        // Works because the reply is delivered on the main looper, which waitFor keeps idling.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    public static GoogleMap map(SupportMapFragment fragment) {
        GoogleMap[] map = {null};
        // The map callback runs through the main looper, so the looper is idled first; the result
        // is null if no map arrived.
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    public static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Hands the fix to the listeners registered with the manager; idling then runs any
        // delivery posted to the main looper.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds, which gives network
        // threads time to answer; the final check then fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
