/*
 * Writes one info line to the platform log per user event, under the tag below, prefixed with the
 * simple class name of the passed context, for example "MainActivity: tab nearby_map". The nested
 * classes only group the event names by screen area.
 */
package com.nordetix.pokemontools.pokemontools.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs the user's taps and choices as events, each before the navigation it leads to.
 */
public class Analytics {
    /**
     * MainActivityTest reads the events back from the log by this exact tag.
     */
    static final String TAG = "Analytics";

    static void log(Context context, String event) {
        // The context must not be null, because its class name is read for the prefix.
        Log.i(TAG, context.getClass().getSimpleName() + ": " + event);
    }

    public static class Click {
        public static void addPokemonFromMap(Context context) {
            log(context, "click add_pokemon_from_map");
        }

        public static void addPokemonFromList(Context context) {
            log(context, "click add_pokemon_from_list");
        }
    }

    public static class Select {
        public static void pokemon(Context context, String name) {
            log(context, "select pokemon " + name);
        }
    }

    public static class ListNavigation {
        public static void onPokemonTabClick(Context context) {
            log(context, "tab pokemon_list");
        }

        public static void onMapTabClick(Context context) {
            log(context, "tab nearby_map");
        }
    }

    public static class PokemonRouter {
        public static void onNextStepClick(Context context) {
            log(context, "click next_step");
        }
    }
}
