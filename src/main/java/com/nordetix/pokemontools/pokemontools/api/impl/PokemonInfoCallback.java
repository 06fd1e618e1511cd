/*
 * Delivers a pokemon-list result to a ResultCallback and counts only a non-null body with stat
 * 10000 as success. If the call was cancelled before its response is handled, onResponse returns
 * without notifying anyone. onFailure has no such check and always reports onFailed.
 */
package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

class PokemonInfoCallback implements Callback<BasePokemonInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    PokemonInfoCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BasePokemonInfo> call, Response<BasePokemonInfo> response) {
        // A response to a Call that the list fragment already replaced and cancelled is dropped
        // here.
        if (!call.isCanceled()) {
            BasePokemonInfo resultInfo = response.body();
            if (callback != null && resultInfo != null) {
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
    }

    @Override
    public void onFailure(Call<BasePokemonInfo> call, Throwable t) {
        Log.e("retrofit", "request--->error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
