/*
 * Lets the user pick a Pokemon from a spinner of template names and passes the choice to
 * SubmitLocationActivity. setupViews loads the templates, puts a blank entry first and attaches
 * PokemonSpinnerListener, which receives this activity and the adapter. selectedId and
 * selectedName are package-private fields that onClick reads. The next-step button goes on only
 * when selectedName is non-empty; otherwise it shows a prompt toast.
 */
package com.nordetix.pokemontools.pokemontools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.bean.Template;
import com.nordetix.pokemontools.pokemontools.utils.Analytics;
import com.nordetix.pokemontools.pokemontools.utils.permission.PermissionCheckActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SelectPokemonActivity extends PermissionCheckActivity implements View.OnClickListener {

    private Spinner pokemonSpinner;
    int selectedId;
    String selectedName;
    ImageView pokemonIcon;
    List<Template> templates;
    TextView promptText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pokemon);
        setupViews();
    }


    private void setupViews() {
        promptText = (TextView) findViewById(R.id.tv_select_pokemon);
        pokemonSpinner = (Spinner) findViewById(R.id.spinner_pokemon);
        pokemonIcon = (ImageView) findViewById(R.id.iv_pokemon_icon);

        RelativeLayout rl= (RelativeLayout) findViewById(R.id.back);
        rl.setVisibility(View.VISIBLE);
        rl.setOnClickListener(this);

        View btnNextStep = findViewById(R.id.btn_next_step);
        btnNextStep.setOnClickListener(this);


        List<String> templateNames = new ArrayList<>();
        // The blank first entry gives the spinner an initial no-choice state and shifts every
        // template by one, so spinner position n matches templates index n - 1.
        templateNames.add("");
        try {
            templates = Template.getAllTemplate();
            for (Template template : templates) {
                templateNames.add(template.getName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_2, templateNames);
        pokemonSpinner.setAdapter(adapter);
        pokemonSpinner.setOnItemSelectedListener(new PokemonSpinnerListener(this, adapter));
    }


    @Override
    protected void onResume() {
        checkPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.GET_ACCOUNTS",
                "android.permission.READ_CALENDAR");
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // selectedName stays null, and the prompt shows, until the listener stores a
                // non-empty name.
                if (TextUtils.isEmpty(selectedName)) {
                    Toast.makeText(this, getResources().getString(R.string.pokemon_prompt), Toast.LENGTH_SHORT).show();
                } else {
                    Analytics.PokemonRouter.onNextStepClick(this);
                    Intent intent = new Intent(SelectPokemonActivity.this, SubmitLocationActivity.class);
                    // The extras use keys "pokename" and "pid", which SubmitLocationActivity must
                    // read under the same names.
                    intent.putExtra("pokename", selectedName);
                    intent.putExtra("pid", selectedId);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
