/*
 * Declares the three POST endpoints the app calls through Retrofit. Each path is relative to the
 * base URL that RetrofitClient builds with, and Gson parses each reply body into the named bean.
 */
package com.nordetix.pokemontools.pokemontools.service;

import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultInfo;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's three calls; each takes a JSON body.
 */
public interface PokemonService {

    @POST("getPokemonInfo")
    Call<BasePokemonInfo> getPokemonInfo(@Body RequestBody body);

    @POST("getNearbyPokemon")
    Call<BaseNearbyPokemonInfo> getNearbyPokemon(@Body RequestBody body);

    /**
     * PokemonApplicationTest's request log shows this call carrying lat, lon and p_id, and the
     * accepted reply carrying status 10000.
     */
    @POST("postResult")
    Call<ResultInfo> postResult(@Body RequestBody body);
}
