/*
 * Drives SubmitLocationActivity under Robolectric against the server from ApiStandIn.start, with
 * fine-location permission granted before each test. open sets up the activity with the extras
 * "pokename" and "pid", gets its map through ApiStandIn.map and then gives a fix. submitAndWaitFor
 * clicks submit and blocks until a toast appears. One test moves the marker by a tap and then by a
 * drag, and reads the stored reports back with ApiStandIn.nearby; the other expects the timeout
 * hint and nothing stored.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitLocationActivityTest {
    private SubmitLocationActivity activity;
    private GoogleMap map;

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void open(String name, int pokemonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitLocationActivity.class)
                .putExtra("pokename", name).putExtra("pid", pokemonId);
        activity = Robolectric.buildActivity(SubmitLocationActivity.class, intent).setup().get();
        map = ApiStandIn.map((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map));
        ApiStandIn.fix(48.8566, 2.3522);
    }

    private void submitAndWaitFor(String toast) throws InterruptedException {
        // Reset first, since the wait below stops at any toast and would otherwise pass on one
        // left by the previous submit.
        ShadowToast.reset();
        // Submit is clicked twice in a row, and the single report found after the first submit
        // means a quick second click must add no report.
        activity.findViewById(R.id.submit).performClick();
        activity.findViewById(R.id.submit).performClick();
        ApiStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitSendsTheMarkerPointMovedByTapOrDrag() throws Exception {
        ApiStandIn.start();
        open("Pikachu", 39);
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Pikachu", marker.getTitle());
        assertTrue(marker.isDraggable());
        // The marker must sit at the fix given in open, 48.8566, until it is moved.
        assertEquals(48.8566, marker.getPosition().latitude, 1e-9);

        map.tap(new LatLng(48.8600, 2.3600));
        assertEquals(48.8600, marker.getPosition().latitude, 1e-9);
        submitAndWaitFor("Submit Successfully.");
        List<BaseNearbyPokemonInfo.PokemonLocationBean> found = ApiStandIn.nearby(48.8566, 2.3522, 39);
        assertEquals(1, found.size());
        assertEquals("48.86", found.get(0).getL_lat());
        assertEquals("2.36", found.get(0).getL_lon());

        map.drag(marker, new LatLng(48.8700, 2.3700));
        submitAndWaitFor("Submit Successfully.");
        found = ApiStandIn.nearby(48.8566, 2.3522, 0);
        assertEquals(2, found.size());
        // The dragged report at 48.87 comes first, although the tapped one at 48.86 lies nearer
        // the query point.
        assertEquals("48.87", found.get(0).getL_lat());
        assertEquals("Pikachu", found.get(0).getP_name());
    }

    @Test
    public void refusedReportShowsTimeoutHint() throws Exception {
        ApiStandIn.start();
        open("Nobody", 0);
        submitAndWaitFor(activity.getString(R.string.connect_timeout_hint));
        assertEquals(0, ApiStandIn.nearby(48.8566, 2.3522, 0).size());
    }
}
