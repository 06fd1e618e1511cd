package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import b.b_2;
import b.d;
import b.u_2;

import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;

class PokemonInfoCallback implements d<BasePokemonInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    PokemonInfoCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(b_2<BasePokemonInfo> call, u_2<BasePokemonInfo> response) {
        if (!call.b()) {
            BasePokemonInfo resultInfo = response.a();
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
    public void a(b_2<BasePokemonInfo> call, Throwable t) {
        Log.e("retrofit", "request--->error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
