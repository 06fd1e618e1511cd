/*
 * Reacts to a choice in the Pokémon spinner by writing results straight into the picker activity's
 * fields. A non-blank name is shown in the prompt and looked up among the templates to set
 * selectedId and the icon loaded from assets. A blank entry clears the icon and restores the
 * default background drawable.
 */
package com.nordetix.pokemontools.pokemontools;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.bean.Template;

class PokemonSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SelectPokemonActivity activity;
    final ArrayAdapter adapter;

    PokemonSpinnerListener(SelectPokemonActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // showing selected spinner item
        String name = ((String) adapter.getItem(position)).trim();
        // The name is stored even when blank, so the activity sees the empty string rather than
        // the previous choice.
        activity.selectedName = name;
        if (!TextUtils.isEmpty(name)) {
            activity.promptText.setText(name);
            if (activity.templates != null) {
                for (Template template : activity.templates) {
                    // The match is exact after trimming, and the loop does not stop at a hit, so
                    // with duplicate names the last match sets the id and icon. If nothing
                    // matches, selectedId keeps its old value.
                    if (template.getName().equals(activity.selectedName)) {
                        // The background is cleared so the default placeholder does not show
                        // behind the icon.
                        activity.pokemonIcon.setBackgroundDrawable(null);
                        activity.selectedId = template.getId();
                        // The asset path is built from the id, so id 25 loads icons/poke25.png.
                        activity.pokemonIcon.setImageBitmap(Template.getImageFromAssetsFile(activity
                                , "icons/poke" + template.getId() + ".png"));
                    }
                }
            }
        } else {
            activity.pokemonIcon.setImageBitmap(null);
            activity.pokemonIcon.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources()
                    , R.drawable.default_pokemon_bg)));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
