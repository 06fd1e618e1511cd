/*
 * Checks the map tab of MainActivity under Robolectric. With three reports on the server from
 * ApiStandIn.start, a click on rl_map must show NearbyMapFragment, whose child map must gain one
 * marker per nearby creature after a fix. Its add button must then start SelectPokemonActivity.
 */
package com.nordetix.pokemontools.pokemontools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.ApiStandIn;
import com.nordetix.pokemontools.pokemontools.MainActivity;
import com.nordetix.pokemontools.pokemontools.SelectPokemonActivity;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapFragmentTest {

    @Test
    public void mapTabPlacesEveryCreatureNearTheFixAndPlusOpensTheChoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ApiStandIn.start();
        ApiStandIn.report(39, 48.8566, 2.3522);
        ApiStandIn.report(24, 48.8600, 2.3600);
        // This report lies 0.0934 degrees of latitude, about 10 km, north of the fix, and only two
        // titles are expected from three reports, so the far one must get no marker.
        ApiStandIn.report(40, 48.9500, 2.3522);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rl_map).performClick();
        // Index 1 relies on this fragment being the second one the activity's manager holds, in
        // the order they were added.
        NearbyMapFragment fragment = (NearbyMapFragment) activity.getSupportFragmentManager().getFragments().get(1);
        GoogleMap map = ApiStandIn.map((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map));

        ApiStandIn.fix(48.8566, 2.3522);
        // Polls, since the markers need not be there right after the fix.
        ApiStandIn.waitFor(() -> map.getMarkers().size() > 0);
        Set<String> titles = new TreeSet<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        assertEquals(Set.of("Caterpie", "Pikachu"), titles);

        ((ViewGroup) activity.findViewById(R.id.id_content)).getChildAt(1).findViewById(R.id.add_pokemon_fb).performClick();
        assertEquals(SelectPokemonActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
