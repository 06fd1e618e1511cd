/*
 * Turns the result of a nearby-pokemon request into one call on the caller's ResultCallback. A
 * non-null body whose stat equals 10000 goes to onCompleted. A null body, which Retrofit returns
 * for a non-2xx status, any other stat, or a transport error goes to onFailed. A null callback is
 * tolerated.
 */
package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

class NearbyCallback implements Callback<BaseNearbyPokemonInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    NearbyCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseNearbyPokemonInfo> call, Response<BaseNearbyPokemonInfo> response) {
        BaseNearbyPokemonInfo resultInfo = response.body();
        if (resultInfo != null && callback != null) {
            if (resultInfo.getStat() == 10000) {
                callback.onCompleted(resultInfo);
            } else {
                if (callback != null)
                    callback.onFailed();
            }

        } else {
            if (callback != null)
                callback.onFailed();
        }
    }

    @Override
    public void onFailure(Call<BaseNearbyPokemonInfo> call, Throwable t) {
        // Connection and conversion errors end here and are logged before being reported like a
        // bad stat.
        Log.e("retrofit", "NearBy--->Error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
