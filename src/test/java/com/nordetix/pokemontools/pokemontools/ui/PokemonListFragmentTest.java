/*
 * Checks the list tab that MainActivity shows first: category tabs in hz_list and creature cards
 * in rc_pokemon_content, each card read as name, number and spotted text. open sets up the
 * activity, waits until the pb_loading spinner is no longer visible and returns the id_content
 * view. The tests cover the first answer with a tab tap after the server stops, a pull to refresh,
 * a failed first answer followed by a request for one type, and a server started with
 * startRefusing.
 */
package com.nordetix.pokemontools.pokemontools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.apistub.PokemonApiServer;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.ApiStandIn;
import com.nordetix.pokemontools.pokemontools.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PokemonListFragmentTest {
    private MainActivity activity;

    private View open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(R.id.pb_loading);
        // Waiting on the spinner, not on a fixed time, ends the wait when the first request ends,
        // whether it succeeds or fails.
        ApiStandIn.waitFor(() -> loading.getVisibility() != View.VISIBLE);
        return activity.findViewById(R.id.id_content);
    }

    /**
     * A card named Caterpie with number 010 and no sighting reads "Caterpie 010: no spotted within
     * the last hour".
     */
    private static String card(ViewGroup cards, int index) {
        View card = cards.getChildAt(index);
        return text(card, R.id.name) + " " + text(card, R.id.number) + ": " + text(card, R.id.spottedCount);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryTypeWithBugFirstAndTabTapShowsItsCardsFromTheCachedAnswer() throws Exception {
        PokemonApiServer server = ApiStandIn.start();
        ApiStandIn.report(39, 48.85, 2.35);
        View list = open();
        ViewGroup tabs = list.findViewById(R.id.hz_list);
        ViewGroup cards = list.findViewById(R.id.rc_pokemon_content);
        assertEquals(17, tabs.getChildCount());
        assertEquals("Bug", ((TextView) tabs.getChildAt(0)).getText());
        int selected = activity.getColor(R.color.hz_category_pres_color);
        assertEquals(selected, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(12, cards.getChildCount());
        assertEquals("Caterpie 010: no spotted within the last hour", card(cards, 0));

        // The server is stopped before the tap, so the Pikachu and Raichu cards below must come
        // from the answer already loaded.
        server.stop();
        tabs.getChildAt(2).performClick();
        assertEquals(selected, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.hz_category_normal_color), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals("Pikachu 025: 1 spotted within the last hour", card(cards, 0));
        assertEquals("Raichu 026: no spotted within the last hour", card(cards, 1));
    }

    @Test
    public void pullToRefreshShowsFreshCountsAndStopsSpinner() throws Exception {
        ApiStandIn.start();
        View list = open();
        ViewGroup cards = list.findViewById(R.id.rc_pokemon_content);
        assertEquals("Caterpie 010: no spotted within the last hour", card(cards, 0));
        // Two reports of one id arrive after the first load, so the refreshed first card must read
        // 2 where it read no spotted before.
        ApiStandIn.report(24, 48.85, 2.35);
        ApiStandIn.report(24, 48.85, 2.35);

        SwipeRefreshLayout refresh = list.findViewById(R.id.pokemon_refresh);
        long now = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 400 make a 390-pixel pull, past the 64 dp trigger at any
        // density below about 6, so refreshing must start.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(refresh.isRefreshing());
        ApiStandIn.waitFor(() -> card(cards, 0).endsWith(": 2 spotted within the last hour"));
        ApiStandIn.waitFor(() -> !refresh.isRefreshing());
        assertEquals(12, cards.getChildCount());

        ((ViewGroup) list.findViewById(R.id.hz_list)).getChildAt(2).performClick();
        assertEquals("Pikachu 025: no spotted within the last hour", card(cards, 0));
    }

    @Test
    public void failedAnswerShowsHintThenTabTapAsksServerForThatType() throws Exception {
        // start().stop() leaves the server down before the activity asks, so the first answer must
        // fail.
        ApiStandIn.start().stop();
        View list = open();
        assertEquals(activity.getString(R.string.connect_timeout_hint), ShadowToast.getTextOfLatestToast());
        ViewGroup cards = list.findViewById(R.id.rc_pokemon_content);
        assertEquals(0, cards.getChildCount());

        // The server starts again before the tap, so the tab's own request can get the nine cards
        // expected for that type.
        ApiStandIn.start();
        ViewGroup tabs = list.findViewById(R.id.hz_list);
        tabs.getChildAt(2).performClick();
        ApiStandIn.waitFor(() -> cards.getChildCount() == 9);
        assertEquals("Pikachu 025: no spotted within the last hour", card(cards, 0));
    }

    @Test
    public void refusingAnswerShowsHintAndHidesProgress() throws Exception {
        // Unlike the stopped server above, this server is started with startRefusing. The same
        // hint is expected, and the refresh layout must stay enabled.
        ApiStandIn.startRefusing();
        View list = open();
        assertEquals(activity.getString(R.string.connect_timeout_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(list.findViewById(R.id.pb_loading).isShown());
        assertTrue(list.findViewById(R.id.pokemon_refresh).isEnabled());
    }
}
