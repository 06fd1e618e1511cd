package com.nordetix.pokemontools.pokemontools.api.impl;

import b.b_2;

import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.service.PokemonService;
import com.nordetix.pokemontools.pokemontools.utils.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PokemonApiImpl implements PokemonApi {

    @Override
    public b_2<BasePokemonInfo> fetchPokemonInfo(String data, ResultCallback callback) {
        b_2<BasePokemonInfo> call = RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .a(PokemonService.class).getPokemonInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
        call.a(new PokemonInfoCallback(this, callback));
        return call;
    }

    @Override
    public void fetchNearby(String data, ResultCallback callback) {
        RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .a(PokemonService.class).getNearbyPokemon(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)).a(new NearbyCallback(this, callback));
    }

    @Override
    public void postResult(String data, ResultCallback callback) {
        RetrofitClient.getInstance().getRetrofit("http://api.example/StickerWeb/")
                .a(PokemonService.class).postResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)).a(new PostResultCallback(this, callback));
    }
}
