/*
 * Shows pokemon entries as cards with an icon, name, number and spotted count, built on
 * BaseListAdapter. The constructor starts with an empty list and loads templates; data arrives
 * through replaceItems. Binding reads the icon from assets by the entry's id, formats the count,
 * and attaches a PokemonCardClickListener carrying the data position and bean, so clicks reach
 * itemClickListener.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.bean.BasePokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.Template;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PokemonCardAdapter extends BaseListAdapter<BasePokemonInfo.PokemonType.PokemonsBean> {
    /**
     * Loaded once in the constructor; stays null if parsing throws.
     */
    private List<Template> templates;

    public PokemonCardAdapter(Context context) {
        super(context, new ArrayList<BasePokemonInfo.PokemonType.PokemonsBean>());
        // A JSONException is only printed, so construction still succeeds with templates left
        // null.
        try {
            templates = Template.getAllTemplate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.pokemon_card, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BasePokemonInfo.PokemonType.PokemonsBean bean) {
        if (holder instanceof CardViewHolder) {
            // Taken from the holder, giving the same value the base passed in as position.
            int dataPosition = getDataPosition(holder);
            // For p_id 25 the path is "icons/poke25.png"; the bitmap is read again on every bind.
            Bitmap bitmap = Template.getImageFromAssetsFile(context, "icons/poke" + bean.getP_id() + ".png");
            ((CardViewHolder) holder).thumbnail.setImageBitmap(bitmap);
            ((CardViewHolder) holder).nameView.setText(bean.getP_name());
            ((CardViewHolder) holder).numberView.setText(bean.getP_number() + "");
            // A count of 0 gets its own wording, while 3 becomes "3 spotted within the last hour".
            int count = bean.getP_count();
            if (count == 0) {
                ((CardViewHolder) holder).spottedCountView.setText("no spotted within the last hour");
            } else {
                ((CardViewHolder) holder).spottedCountView.setText(count + " spotted within the last hour");
            }

            // Set the listener before items are bound; holders bound while it is null get no click
            // handler from this bind.
            if (itemClickListener != null) {
                ((CardViewHolder) holder).cardView.setOnClickListener(new PokemonCardClickListener(this, dataPosition, bean));
            }
        }
    }

    /**
     * Looks up its subviews once at creation so binding does no view searches.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout cardView;
        private ImageView thumbnail;
        private TextView nameView;
        private TextView numberView;
        private TextView spottedCountView;
        private TextView typeView;
        private TextView tabTitle;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardView = (FrameLayout) itemView.findViewById(R.id.cardview);
            thumbnail = (ImageView) itemView.findViewById(R.id.pokmonThumbnail);
            nameView = (TextView) itemView.findViewById(R.id.name);
            numberView = (TextView) itemView.findViewById(R.id.number);

            typeView = (TextView) itemView.findViewById(R.id.type);
            tabTitle = (TextView) itemView.findViewById(R.id.tv_tabs);
            spottedCountView = (TextView) itemView.findViewById(R.id.spottedCount);
        }

    }
}
