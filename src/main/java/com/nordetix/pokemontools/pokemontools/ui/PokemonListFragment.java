/*
 * Shows pokemon cards filtered by a row of type tabs and fetched from the server by type id. A
 * request with t_id 0 returns every type, and that answer is cached in pokemonTypes. Tab clicks
 * then filter the cache locally and only call the server while no cache exists. Results return in
 * onCompleted or onFailed, which pick the selected tab's group through categoryNames and typeIds
 * and reset the spinner and progress bar. Only one request is tracked: starting a new one cancels
 * the previous Call.
 */
package com.nordetix.pokemontools.pokemontools.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import retrofit2.Call;

import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.NearByPokemonActivity;
import com.nordetix.pokemontools.pokemontools.SelectPokemonActivity;
import com.nordetix.pokemontools.pokemontools.adapter.BaseListAdapter;
import com.nordetix.pokemontools.pokemontools.adapter.PokemonCardAdapter;
import com.nordetix.pokemontools.pokemontools.adapter.TabsAdapter;
import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.api.impl.PokemonApiImpl;
import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.PokemonCategory;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.utils.Analytics;
import com.nordetix.pokemontools.pokemontools.utils.DimensionUtils;
import com.nordetix.pokemontools.pokemontools.widget.FixedRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PokemonListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseListAdapter.OnItemClickListener, ResultCallback {
    private TabsAdapter categoryAdapter;
    private PokemonCardAdapter pokemonAdapter;
    private FixedRecyclerView pokemonList;
    private RecyclerView hzList;
    private PokemonApi api;
    SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    /**
     * Holds the t_id of the latest request, where 0 asks for every type, and not a page number.
     * onCompleted caches only when it is 0. A tab click sets it to index + 1 even when the cache
     * serves the click.
     */
    private int pageIndex = 0;
    /**
     * Kept so that the next loadPokemons call can cancel it.
     */
    private Call<BasePokemonInfo> request;
    private List<BasePokemonInfo.PokemonType> pokemonTypes;
    private List<String> categoryNames;
    /**
     * Index into categoryNames of the selected tab; onCompleted and onRefresh map it to a t_id.
     */
    private int selectedCategory = 0;

    /**
     * Maps a tab name to its t_id. Every name from PokemonCategory.getAllCategoryName must be a
     * key, because get() is unboxed to int and a missing key throws NullPointerException.
     */
    private Map<String, Integer> typeIds = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryAdapter = new TabsAdapter(getActivity());
        categoryAdapter.setOnItemClickListener(this);
        categoryNames = PokemonCategory.getAllCategoryName();

        categoryAdapter.replaceItems(categoryNames);
        pokemonAdapter = new PokemonCardAdapter(getActivity());
        pokemonAdapter.setOnItemClickListener(this);

        api = new PokemonApiImpl();

        typeIds.put("Water", 1);
        typeIds.put("Electric", 2);
        typeIds.put("Flying", 3);
        typeIds.put("Psychic", 4);
        typeIds.put("Fire", 5);
        typeIds.put("Grass", 7);
        typeIds.put("Poison", 8);
        typeIds.put("Ice", 9);
        typeIds.put("Normal", 10);
        typeIds.put("Dragon", 11);
        typeIds.put("Ground", 12);
        typeIds.put("Fighting", 13);
        typeIds.put("Fairy", 14);
        typeIds.put("Bug", 15);
        typeIds.put("Rock", 16);
        typeIds.put("Steel", 17);
        typeIds.put("Ghost", 18);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.pokemon_fragment, container, false);

        setupViews(view);
        // On a new fragment pageIndex is 0, so the first load requests the full list and caches
        // it.
        loadPokemons(pageIndex, false);

        return view;
    }


    private void setupViews(View view) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.findViewById(R.id.add_pokemon_fb).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.pokemon_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setProgressViewOffset(false, 0, DimensionUtils.dpToPx(getActivity(), 24));
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        hzList = (RecyclerView) view.findViewById(R.id.hz_list);
        hzList.setLayoutManager(mLayoutManager);
        pokemonList = (FixedRecyclerView) view.findViewById(R.id.rc_pokemon_content);
        hzList.setAdapter(categoryAdapter);
        pokemonList.setAdapter(pokemonAdapter);
    }

    /**
     * Posting to the view's queue runs setRefreshing after the current callback returns.
     */
    private void postRefresh(boolean refresh) {
        refreshLayout.post(new RefreshRunnable(this, refresh));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_pokemon_fb:
            Analytics.Click.addPokemonFromList(getActivity());
            Intent intent = new Intent(getActivity(), SelectPokemonActivity.class);
            startActivity(intent);
            break;

        default:
            break;
        }
    }

    @Override
    public void onItemClick(int index, Object item) {
        postRefresh(false);
        // A PokemonsBean from the card list opens the nearby screen for that pokemon; any other
        // item is a tab name String from the category row.
        if (item instanceof BasePokemonInfo.PokemonType.PokemonsBean) {
            BasePokemonInfo.PokemonType.PokemonsBean data = (BasePokemonInfo.PokemonType.PokemonsBean) item;
            Analytics.Select.pokemon(getActivity(), data.getP_name());
            Intent intent = new Intent(getActivity(), NearByPokemonActivity.class);
            intent.putExtra("p_id", data.getP_id());
            intent.putExtra("p_name", data.getIm_name());
            intent.putExtra("times", data.getIm_created_at());
            startActivity(intent);
        } else {
            selectedCategory = index;
            pageIndex = index + 1;
            categoryAdapter.setSelectedPosition(index);
            categoryAdapter.notifyDataSetChanged();
            String currentCategoryName = (String) item;
            // For example, the tab Fire gives type 5.
            int type = typeIds.get(currentCategoryName);
            // use the cached full list when available, otherwise request just this type
            if (pokemonTypes != null) {
                for (BasePokemonInfo.PokemonType entity : pokemonTypes) {
                    // If no cached group matches, the cards keep their previous items.
                    if (type == entity.getT_id()) {
                        pokemonAdapter.replaceItems(entity.getPokemons());
                        break;
                    }
                }
            } else {
                // Only this type is fetched and pageIndex becomes its t_id, so the answer is not
                // cached.
                loadPokemons(type, false);
            }
        }
    }

    @Override
    public void onRefresh() {
        postRefresh(true);
        // With a cache, only the selected type is reloaded and the cache is left unchanged. For
        // example, with Fire selected the body is {"t_id":5}. Without a cache, the full list is
        // requested again so that it can be cached.
        String currentCategoryName = categoryNames.get(selectedCategory);
        int type = typeIds.get(currentCategoryName);
        if (pokemonTypes != null && pokemonTypes.size() > 0) {
            loadPokemons(type, true);
        } else {
            loadPokemons(0, true);
        }
    }


    /**
     * Requests the pokemon of the given type id ("t_id"), cancelling a pending request first.
     * The progress bar is only shown when not triggered by a pull to refresh.
     */
    private void loadPokemons(int pageIndex, boolean sync) {
        this.pageIndex = pageIndex;
        if (!sync) {
            if (refreshLayout != null) {
                // Swiping is blocked while the progress bar is shown and is re-enabled in
                // onCompleted or onFailed.
                refreshLayout.setEnabled(false);
            }

            progressBar.setVisibility(View.VISIBLE);
        }

        try {
            // PokemonInfoCallback ignores a response for the cancelled Call; exceptions from
            // cancel are swallowed.
            if (request != null && !request.isCanceled()) {
                request.cancel();
            }
        } catch (Exception e) {

        }


        try {
            JSONObject data = new JSONObject();
            data.put("t_id", pageIndex);
            request = api.fetchPokemonInfo(data.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCompleted(Object result) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
        postRefresh(false);

        BasePokemonInfo info = (BasePokemonInfo) result;
        progressBar.setVisibility(View.INVISIBLE);
        if (info.getStat() == 10000) {
            List<BasePokemonInfo.PokemonType> types = info.getPokemonType();
            List<BasePokemonInfo.PokemonType.PokemonsBean> list = new ArrayList<BasePokemonInfo.PokemonType.PokemonsBean>();

            // Only an answer to a t_id 0 request replaces the cache.
            if (pageIndex == 0) {
                pokemonTypes = types;
            }

            String currentCategoryName = categoryNames.get(selectedCategory);
            int type = typeIds.get(currentCategoryName);
            // If no group matches the selected tab, the empty list clears the cards.
            for (BasePokemonInfo.PokemonType entity : types) {
                if (type == entity.getT_id()) {
                    list.addAll(entity.getPokemons());
                    break;
                }
            }

            pokemonAdapter.replaceItems(list);


        }
    }

    @Override
    public void onFailed() {
        // The spinner is stopped before the try; if the fragment is detached, getResources throws
        // and the catch ends the method there.
        postRefresh(false);
        try {
            Toast.makeText(getActivity(), getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
            refreshLayout.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
