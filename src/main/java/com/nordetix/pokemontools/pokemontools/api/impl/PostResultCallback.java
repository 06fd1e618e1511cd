package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import b.b_2;
import b.d;
import b.u_2;

import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.ResultInfo;

class PostResultCallback implements d<ResultInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    PostResultCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void a(b_2<ResultInfo> call, u_2<ResultInfo> response) {
        ResultInfo resultInfo = response.a();
        if (resultInfo != null) {
            if (callback != null)
                callback.onCompleted(resultInfo);
        } else {
            if (callback != null)
                callback.onFailed();
        }
    }

    @Override
    public void a(b_2<ResultInfo> call, Throwable t) {
        Log.e("retrofit", "post--->Error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
