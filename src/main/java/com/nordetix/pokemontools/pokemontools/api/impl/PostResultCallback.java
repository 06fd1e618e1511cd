/*
 * Reports the outcome of posting a result. Any non-null body counts as success and is passed on as
 * is, with no stat check. A null body or a transport error becomes onFailed.
 */
package com.nordetix.pokemontools.pokemontools.api.impl;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.ResultInfo;

class PostResultCallback implements Callback<ResultInfo> {
    final PokemonApiImpl api;
    final ResultCallback callback;

    PostResultCallback(PokemonApiImpl api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResultInfo> call, Response<ResultInfo> response) {
        ResultInfo resultInfo = response.body();
        if (resultInfo != null) {
            if (callback != null)
                callback.onCompleted(resultInfo);
        } else {
            if (callback != null)
                callback.onFailed();
        }
    }

    @Override
    public void onFailure(Call<ResultInfo> call, Throwable t) {
        // The post tag in the log separates these errors from the list and nearby requests.
        Log.e("retrofit", "post--->Error:" + t.getMessage());
        if (callback != null)
            callback.onFailed();
    }


}
