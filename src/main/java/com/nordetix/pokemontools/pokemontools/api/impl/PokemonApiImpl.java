/*
 * Sends each of the three API requests as a JSON body to the same base address through the shared
 * RetrofitClient, then enqueues it. The result arrives asynchronously on a dedicated Callback
 * class, which maps it onto the caller's ResultCallback. Only fetchPokemonInfo returns its Call,
 * so only list requests can be cancelled by the caller.
 */
package com.nordetix.pokemontools.pokemontools.api.impl;

import retrofit2.Call;

import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.service.PokemonService;
import com.nordetix.pokemontools.pokemontools.utils.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PokemonApiImpl implements PokemonApi {

    @Override
    public Call<BasePokemonInfo> fetchPokemonInfo(String data, ResultCallback callback) {
        // A new PokemonService proxy is created on every request and data is sent verbatim as the
        // body, so callers must pass already serialised JSON.
        Call<BasePokemonInfo> call = RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .create(PokemonService.class).getPokemonInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
        call.enqueue(new PokemonInfoCallback(this, callback));
        return call;
    }

    @Override
    public void fetchNearby(String data, ResultCallback callback) {
        RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .create(PokemonService.class).getNearbyPokemon(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)).enqueue(new NearbyCallback(this, callback));
    }

    @Override
    public void postResult(String data, ResultCallback callback) {
        RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .create(PokemonService.class).postResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)).enqueue(new PostResultCallback(this, callback));
    }
}
