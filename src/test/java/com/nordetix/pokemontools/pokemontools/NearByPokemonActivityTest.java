/*
 * Tests the nearby map screen, opened with the extras p_id and p_name. The first test stores
 * sightings on the local server, gives one GPS fix, and expects exactly one marker for the
 * matching sighting near the fix. It also expects the camera centred on the fix and the back
 * button to finish the screen. The second uses a server that refuses every call and expects a
 * toast and no markers. The third checks the marker popup's title and snippet views.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nordetix.poke.tools.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearByPokemonActivityTest {
    private NearByPokemonActivity activity;
    private GoogleMap map;

    @Before
    public void grantLocation() {
        // Granted before each test so the screen's location request does not fail for lack of
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void open(int pokemonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearByPokemonActivity.class)
                .putExtra("p_id", pokemonId).putExtra("p_name", "Pikachu");
        activity = Robolectric.buildActivity(NearByPokemonActivity.class, intent).setup().get();
        // The map is fetched through getMapAsync after the screen is fully set up.
        map = ApiStandIn.map((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    @Test
    public void firstFixPlacesMarkersOfThatCreatureOnlyWithUtcTime() throws Exception {
        ApiStandIn.start();
        // Two sightings of id 39, the second about 0.09 degrees of latitude further north, plus
        // one of id 40 almost on the first spot; only the first is expected on the map.
        ApiStandIn.report(39, 48.8566, 2.3522);
        ApiStandIn.report(40, 48.8570, 2.3530);
        ApiStandIn.report(39, 48.9500, 2.3522);
        open(39);
        // No markers appear before a location fix arrives.
        assertEquals(0, map.getMarkers().size());

        ApiStandIn.fix(48.8566, 2.3522);
        // The fetch starts on the fix; waitFor idles until the reply has added markers.
        ApiStandIn.waitFor(() -> map.getMarkers().size() > 0);
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Pikachu", marker.getTitle());
        assertEquals(48.8566, marker.getPosition().latitude, 1e-9);
        assertEquals(2.3522, marker.getPosition().longitude, 1e-9);
        assertNotNull(marker.getIcon().bitmap);
        // The snippet is the sighting time, formatted in UTC with the default locale. Parsed back,
        // it must be within 120000 ms, two minutes, of now, because the sighting was reported
        // moments ago.
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy - h:mm a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertTrue(Math.abs(format.parse(marker.getSnippet()).getTime() - System.currentTimeMillis()) < 120_000);
        assertEquals(48.8566, map.getCameraPosition().target.latitude, 1e-9);
        // The camera sits on the fix's latitude at zoom 15.
        assertEquals(15, map.getCameraPosition().zoom, 0);

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingAnswerShowsTimeoutHint() throws Exception {
        ApiStandIn.startRefusing();
        open(39);
        ApiStandIn.fix(48.8566, 2.3522);
        // A refusing status is shown as the connect_timeout_hint toast.
        ApiStandIn.waitFor(() -> activity.getString(R.string.connect_timeout_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void markerPopupShowsTitleAndSnippetAndEmptyTextForMissingOnes() throws Exception {
        ApiStandIn.start();
        open(39);
        // Markers are added directly to the map, without the server; the second one has no title
        // or snippet.
        Marker named = map.addMarker(new MarkerOptions().position(new LatLng(1, 2)).title("Pikachu").snippet("Mon, Jan 5, 2026 - 3:04 PM"));
        Marker bare = map.addMarker(new MarkerOptions().position(new LatLng(1, 2)));

        // click returns the info view built for the given marker.
        View popup = map.click(named);
        assertEquals("Pikachu", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        assertEquals("Mon, Jan 5, 2026 - 3:04 PM", ((TextView) popup.findViewById(R.id.snippet)).getText().toString());
        popup = map.click(bare);
        // A missing title and snippet show as empty text.
        assertEquals("", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) popup.findViewById(R.id.snippet)).getText().toString());
    }
}
