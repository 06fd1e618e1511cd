package com.nordetix.pokemontools.pokemontools.api;

import retrofit2.Call;

import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

/**
 * Outcomes arrive on a ResultCallback. The callback may be null, in which case the result is
 * dropped.
 */
public interface PokemonApi {

    /**
     * Posts the JSON in data. Returns nothing, so the caller cannot cancel a nearby request.
     */
    void fetchNearby(String data, ResultCallback callback);

    /**
     * Requests the pokemon list; the JSON body carries the type id as "t_id".
     *
     * @return the pending call, so that it can be cancelled
     */
    Call<BasePokemonInfo> fetchPokemonInfo(String data, ResultCallback callback);

    /**
     * Posts data. Any non-null response body counts as completed.
     */
    void postResult(String data, ResultCallback callback);
}
