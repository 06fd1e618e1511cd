package com.nordetix.pokemontools.pokemontools.bean;

import java.util.List;

/**
 * Response body for the creature list: a status code and the creatures of each type.
 */
public class BasePokemonInfo {
    /**
     * Gson fills these fields from the JSON keys of the same names, so renaming one breaks
     * parsing. A key missing from the reply leaves 0 or null.
     */
    private int stat;
    private List<PokemonType> pokemonType;

    public int getStat() {
        return stat;
    }

    public List<PokemonType> getPokemonType() {
        return pokemonType;
    }

    /**
     * One type id with its creatures.
     */
    public static class PokemonType {
        /**
         * Field names match the server's keys, underscores included. Gson sets them, and the
         * getters only read them.
         */
        private int t_id;
        private List<PokemonsBean> pokemons;

        public int getT_id() {
            return t_id;
        }

        public List<PokemonsBean> getPokemons() {
            return pokemons;
        }

        /**
         * One creature with its sightings of the last hour and the time of the newest one.
         */
        public static class PokemonsBean {
            private int p_id;
            private String p_name;
            private String p_number;
            private int p_count;
            private String im_name;
            /**
             * Kept as the server's text. Nothing here parses it as a date.
             */
            private String im_created_at;

            public int getP_id() {
                return p_id;
            }

            public String getP_name() {
                return p_name;
            }

            public String getP_number() {
                return p_number;
            }

            public int getP_count() {
                return p_count;
            }

            public String getIm_name() {
                return im_name;
            }

            public String getIm_created_at() {
                return im_created_at;
            }
        }
    }
}
