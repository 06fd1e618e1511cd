/*
 * Forwards a card click to the adapter's item click listener, passing the data position and
 * pokemon captured at bind time. The listener is read from the adapter when the click happens, so
 * it must still be non-null then.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.view.View;

import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;

class PokemonCardClickListener implements View.OnClickListener {
    final PokemonCardAdapter adapter;
    final int position;
    final BasePokemonInfo.PokemonType.PokemonsBean pokemon;

    PokemonCardClickListener(PokemonCardAdapter adapter, int position, BasePokemonInfo.PokemonType.PokemonsBean pokemon) {
        this.adapter = adapter;
        this.position = position;
        this.pokemon = pokemon;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, pokemon);
    }
}
