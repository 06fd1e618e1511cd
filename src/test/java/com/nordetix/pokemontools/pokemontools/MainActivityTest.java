/*
 * Checks MainActivity's two bottom tabs and its permission requests. The first test taps the map
 * tab and then the list tab. It checks that id_content keeps the list view, adds the map view once
 * and hides whichever is inactive, and that each tap logs one Analytics event. The second test
 * grants some permissions and checks that each resume asks again for exactly those still missing,
 * in a fixed order.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.poke.tools.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabTapsSwitchFragmentAndIconsAndAreLogged() throws Exception {
        ApiStandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.id_content);
        View listIcon = activity.findViewById(R.id.iv_pokemon_icon);
        View mapIcon = activity.findViewById(R.id.iv_map_icon);
        assertTrue(listIcon.isSelected());
        assertFalse(mapIcon.isSelected());
        // At start only the list tab's view is in id_content; pokemon_refresh identifies it.
        assertEquals(1, content.getChildCount());
        View listView = content.getChildAt(0);
        assertTrue(listView.findViewById(R.id.pokemon_refresh) != null && listView.isShown());

        activity.findViewById(R.id.rl_map).performClick();
        // The map view is added as a second child, not swapped in for the list view.
        View mapView = content.getChildAt(1);
        assertTrue(mapView.findViewById(R.id.map) != null && mapView.isShown());
        assertFalse(listView.isShown());
        assertTrue(mapIcon.isSelected());
        assertFalse(listIcon.isSelected());

        activity.findViewById(R.id.rl_pokemon).performClick();
        // Going back to the list shows the first view again; the map view stays attached, so there
        // are still two children.
        assertEquals(2, content.getChildCount());
        assertTrue(listView.isShown());
        assertFalse(mapView.isShown());
        assertTrue(listIcon.isSelected());
        assertFalse(mapIcon.isSelected());

        List<String> events = new ArrayList<>();
        // ShadowLog keeps log lines by tag. Only the two tab taps are expected, in tap order, each
        // prefixed with the activity's simple class name as Analytics.log writes it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        assertEquals(List.of("MainActivity: tab nearby_map", "MainActivity: tab pokemon_list"), events);
    }

    @Test
    public void permissionsNotGrantedAreAskedOnEachResume() throws Exception {
        ApiStandIn.start();
        // Location and accounts are granted here, so they must not appear in the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.GET_ACCOUNTS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String[] missing = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR};
        // The request holds only the ungranted permissions, in the order given to
        // checkPermissions, which filters them without reordering.
        assertArrayEquals(missing, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A pause and resume runs the check again; the phone-state permission, now granted, is
        // left out.
        controller.pause().resume();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR},
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
    }
}
