package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import b.b_2;
import b.d;
import b.u_2;

import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

class NearbyCallback implements d<BaseNearbyPokemonInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    NearbyCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(b_2<BaseNearbyPokemonInfo> call, u_2<BaseNearbyPokemonInfo> response) {
        BaseNearbyPokemonInfo resultInfo = response.a();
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
    public void a(b_2<BaseNearbyPokemonInfo> call, Throwable t) {
        Log.e("retrofit", "NearBy--->Error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
