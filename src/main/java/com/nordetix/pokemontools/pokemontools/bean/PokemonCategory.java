/*
 * Holds a category name and supplies a fixed list of 17 type names in alphabetical order.
 */
package com.nordetix.pokemontools.pokemontools.bean;

import java.util.ArrayList;
import java.util.List;

public class PokemonCategory {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static List<String> getAllCategoryName() {
        // Built new on each call, so callers may change it freely; index 0 is "Bug" and index 16
        // is "Water".
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("Bug");
        typeNameList.add("Dragon");
        typeNameList.add("Electric");
        typeNameList.add("Fairy");
        typeNameList.add("Fighting");

        typeNameList.add("Fire");
        typeNameList.add("Flying");
        typeNameList.add("Ghost");
        typeNameList.add("Grass");
        typeNameList.add("Ground");

        typeNameList.add("Ice");
        typeNameList.add("Normal");
        typeNameList.add("Poison");
        typeNameList.add("Psychic");
        typeNameList.add("Rock");

        typeNameList.add("Steel");
        typeNameList.add("Water");

        return typeNameList;
    }
}
