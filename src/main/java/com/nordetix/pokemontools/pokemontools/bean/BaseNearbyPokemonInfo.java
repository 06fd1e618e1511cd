/*
 * Plain data holder for a nearby-pokemon result: an int status, a message of any type and a list
 * of location entries. Each entry holds coordinates, pokemon name, number, description and id,
 * image fields and a time difference, all exposed only through getters and setters. Field names
 * use underscores and must be kept as they stand wherever they are matched by name.
 */
package com.nordetix.pokemontools.pokemontools.bean;

import java.util.List;

public class BaseNearbyPokemonInfo {

    /**
     * Typed as Object, so any value can be stored and callers must check its type before use.
     */
    private Object mess;
    private int stat;

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<PokemonLocationBean> pokemonLocation;

    public Object getMess() {
        return mess;
    }

    public void setMess(Object mess) {
        this.mess = mess;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public List<PokemonLocationBean> getPokemonLocation() {
        return pokemonLocation;


    }

    public void setPokemonLocation(List<PokemonLocationBean> pokemonLocation) {
        this.pokemonLocation = pokemonLocation;
    }

    public static class PokemonLocationBean {
        private int l_id;
        /**
         * Latitude and longitude are kept as strings and must be parsed before numeric use, such
         * as building a map position.
         */
        private String l_lat;
        private String l_lon;
        private String p_name;
        private String p_number;
        private String p_descrption;
        private String im_url;
        private String im_name;
        private String im_created_at;
        private int time_diff;
        private int p_id;

        public int getL_id() {
            return l_id;
        }

        public void setL_id(int l_id) {
            this.l_id = l_id;
        }

        public String getL_lat() {
            return l_lat;
        }

        public void setL_lat(String l_lat) {
            this.l_lat = l_lat;
        }

        public String getL_lon() {
            return l_lon;
        }

        public void setL_lon(String l_lon) {
            this.l_lon = l_lon;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_number() {
            return p_number;
        }

        public void setP_number(String p_number) {
            this.p_number = p_number;
        }

        public String getP_descrption() {
            return p_descrption;
        }

        public void setP_descrption(String p_descrption) {
            this.p_descrption = p_descrption;
        }

        public String getIm_url() {
            return im_url;
        }

        public void setIm_url(String im_url) {
            this.im_url = im_url;
        }

        public String getIm_name() {
            return im_name;
        }

        public void setIm_name(String im_name) {
            this.im_name = im_name;
        }

        public String getIm_created_at() {
            return im_created_at;
        }

        public void setIm_created_at(String im_created_at) {
            this.im_created_at = im_created_at;
        }

        public int getTime_diff() {
            return time_diff;
        }

        public void setTime_diff(int time_diff) {
            this.time_diff = time_diff;
        }

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }
    }
}
