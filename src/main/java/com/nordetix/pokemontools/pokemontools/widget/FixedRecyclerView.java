package com.nordetix.pokemontools.pokemontools.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The card list of the list tab, inflated from pokemon_fragment.
 */
public class FixedRecyclerView extends RecyclerView {

    /**
     * Only the two-argument constructor exists, the one layout inflation uses.
     */
    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
