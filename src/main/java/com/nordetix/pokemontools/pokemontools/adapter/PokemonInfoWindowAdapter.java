/*
 * Supplies marker info windows for a Google map, keeping the map's default frame. One popup view
 * is inflated once and refilled with the clicked marker's title and snippet each time its contents
 * are requested.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.nordetix.poke.tools.R;

public class PokemonInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View popupView;

    public PokemonInfoWindowAdapter(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map draw its default frame and call getInfoContents for the
        // inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        fillInfo(marker, popupView);
        return popupView;
    }

    private void fillInfo(Marker marker, View view) {

        String title = marker.getTitle();
        TextView titleUi = (TextView) view.findViewById(R.id.title);
        // A null title or snippet is shown as empty text, so the reused popup does not keep an
        // earlier marker's text.
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = (TextView) view.findViewById(R.id.snippet);
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }

    }
}
