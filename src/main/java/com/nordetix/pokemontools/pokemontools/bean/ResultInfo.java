package com.nordetix.pokemontools.pokemontools.bean;

/**
 * Reply to a submitted sighting; status 10000 means it was accepted.
 */
public class ResultInfo {
    /**
     * Gson fills this from the "status" key. It stays 0 when the key is absent.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
