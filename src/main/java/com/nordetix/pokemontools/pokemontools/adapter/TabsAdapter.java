/*
 * Shows a list of tab titles and colors the title at the selected data position with a pressed
 * color state list and the others with a normal one. When an item click listener is set, binding
 * attaches a TabClickListener to each title. setSelectedPosition only stores the index, so colors
 * change only when rows are bound again.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.poke.tools.R;

import java.util.ArrayList;

public class TabsAdapter extends BaseListAdapter<String> {
    /**
     * Defaults to 0, so the first tab is highlighted until another position is set.
     */
    private int selectedPosition;

    public TabsAdapter(Context context) {
        super(context, new ArrayList<String>());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.tabs, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final String item) {
        if (holder instanceof TabViewHolder) {
            ((TabViewHolder) holder).tabTitle.setText(item);
            final int dataPosition = getDataPosition(holder);
            // Compared against the data position, so with a header, adapter position 1 matches
            // selectedPosition 0.
            if (dataPosition == selectedPosition) {
                ((TabViewHolder) holder).tabTitle.setTextColor(context.getResources().getColorStateList(R.color.hz_category_pres_color));
            } else {
                ((TabViewHolder) holder).tabTitle.setTextColor(context.getResources().getColorStateList(R.color.hz_category_normal_color));
            }
            if (itemClickListener != null) {
                ((TabViewHolder) holder).tabTitle.setOnClickListener(new TabClickListener(this, dataPosition, item));
            }

        }
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tabTitle;

        public TabViewHolder(View itemView) {
            super(itemView);
            tabTitle = (TextView) itemView.findViewById(R.id.tv_tabs);
        }
    }
}
