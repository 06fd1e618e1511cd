package com.nordetix.pokemontools.pokemontools.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives header rows the value from manager.getSpanCount() as their span and every data row a span of 1.
 */
class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BaseListAdapter adapter;
    final GridLayoutManager manager;

    HeaderSpanSizeLookup(BaseListAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // The result depends only on the adapter's view type, so it follows whether a header is
        // present.
        return (adapter.getItemViewType(position) == 0) ? manager.getSpanCount() : 1;
    }

}
