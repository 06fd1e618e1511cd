/*
 * Forwards a tab click to the adapter's item click listener with the tab's data position and
 * title, both captured when the tab was bound.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabsAdapter adapter;
    final int position;
    final String text;

    TabClickListener(TabsAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, text);
    }

}
