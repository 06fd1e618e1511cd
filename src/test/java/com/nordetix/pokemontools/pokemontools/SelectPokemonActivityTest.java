/*
 * Checks SelectPokemonActivity's spinner of creature names. It holds an empty first entry followed
 * by 151 names. Tapping next with nothing chosen shows a toast and starts nothing. A choice shows
 * the name and icon and lets next open the submit screen with the extras pokename and pid.
 * Choosing the empty entry again clears the icon.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import com.nordetix.poke.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPokemonActivityTest {

    @Test
    public void choiceShowsNameAndIconAndNextOpensSubmitWithIt() {
        SelectPokemonActivity activity = Robolectric.buildActivity(SelectPokemonActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner_pokemon);
        ImageView icon = activity.findViewById(R.id.iv_pokemon_icon);
        // 152 entries: index 0 is the empty placeholder, and the names start at index 1.
        assertEquals(152, spinner.getCount());
        assertEquals("", spinner.getItemAtPosition(0));
        assertEquals("Abra", spinner.getItemAtPosition(1));
        assertEquals("Zubat", spinner.getItemAtPosition(151));

        // Clears earlier starts so the null check below sees only this tap.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btn_next_step).performClick();
        assertEquals(activity.getString(R.string.pokemon_prompt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With nothing chosen, the icon shows its background instead of an image.
        assertNotNull(icon.getBackground());

        int pikachu = 0;
        // Finds the entry by name rather than by a fixed index.
        while (!"Pikachu".equals(spinner.getItemAtPosition(pikachu))) {
            pikachu++;
        }
        spinner.setSelection(pikachu);
        // Idling runs the spinner's posted selection callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pikachu", activity.promptText.getText().toString());
        // The chosen name maps to creature id 39, the same id the nearby test uses.
        assertEquals(39, activity.selectedId);
        assertNotNull(icon.getDrawable());
        // A chosen creature shows its drawable and the background is removed.
        assertNull(icon.getBackground());

        activity.findViewById(R.id.btn_next_step).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pikachu", next.getStringExtra("pokename"));
        assertEquals(39, next.getIntExtra("pid", 0));

        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the empty entry, the drawable remains a BitmapDrawable with no bitmap, and the
        // background returns.
        assertNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        assertNotNull(icon.getBackground());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
