package com.nordetix.pokemontools.pokemontools.api;

import b.b_2;

import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

public interface PokemonApi {

    void fetchNearby(String data, ResultCallback callback);

    /**
     * Requests the pokemon list; the JSON body carries the type id as "t_id".
     *
     * @return the pending call, so that it can be cancelled
     */
    b_2<BasePokemonInfo> fetchPokemonInfo(String data, ResultCallback callback);

    void postResult(String data, ResultCallback callback);
}
