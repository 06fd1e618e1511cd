/*
 * Runnable posted by PokemonListFragment.postRefresh that later sets the fragment's refreshLayout
 * spinner to the captured state.
 */
package com.nordetix.pokemontools.pokemontools.ui;

class RefreshRunnable implements Runnable {
    final PokemonListFragment fragment;
    final boolean refreshing;

    RefreshRunnable(PokemonListFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(refreshing);
    }
}
