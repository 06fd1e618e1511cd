/*
 * Checks the HTTP setup made at app start. The client in HttpClientHolder has 10-second connect
 * and read timeouts, and Retrofit from RetrofitClient uses that same client. Its logging writes
 * one request line and one reply line under the tag RetrofitHttp. The second test checks that the
 * caller's base URL is used once pokemon.api.url is cleared.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.nordetix.apistub.PokemonApiServer;
import com.nordetix.pokemontools.pokemontools.utils.HttpClientHolder;
import com.nordetix.pokemontools.pokemontools.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PokemonApplicationTest {

    @Test
    public void oneLoggingClientWithTenSecondTimeoutsCarriesTheRequests() throws Exception {
        OkHttpClient client = HttpClientHolder.getClient();
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        PokemonApiServer server = ApiStandIn.start();
        // The property set by start overrides this URL; the argument only counts when the property
        // is absent.
        assertSame(client, RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/").callFactory());

        ApiStandIn.report(39, 1.5, 2.5);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RetrofitHttp")) {
            logged.add(item.msg);
        }
        // The reply line shows the peeked body, here the accepted status 10000.
        assertEquals(List.of("--> POST " + server.getBaseUrl() + "postResult {\"lat\":1.500000,\"lon\":2.500000,\"p_id\":39}",
                "<-- 200 " + server.getBaseUrl() + "postResult {\"status\":10000}"), logged);
    }

    @Test
    public void withoutTheSettingTheAppsOwnBaseUrlStays() {
        // Cleared because start, run by another test, may have left the property set in the same
        // JVM.
        System.clearProperty(ApiStandIn.SETTING);
        assertEquals("http://api.example/StickerWeb/",
                RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/").baseUrl().toString());
    }
}
