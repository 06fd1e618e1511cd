/*
 * Base RecyclerView adapter that holds a list of items and, whenever headerView is non-null, one
 * header row in front of them. Subclasses create item holders and bind items; the base assigns
 * view type 0 to the header and 1 to items. It converts adapter positions to data positions by
 * subtracting one when a header exists. It also makes the header span the full width in grid and
 * staggered-grid layouts. replaceItems copies new data into the held list and refreshes the whole
 * view.
 */
package com.nordetix.pokemontools.pokemontools.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list object, so replaceItems clears and
     * refills that same list and the caller sees the change.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Subclasses read this while binding; when it is null, no click handlers are attached.
     */
    protected OnItemClickListener itemClickListener;
    private View headerView;

    public Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 替换数据列表
     *
     * @param data 数据列表
     */
    public void replaceItems(List<T> data) {
        // Null data leaves the list and the display untouched, while an empty list clears every
        // item.
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    // 0 = header, 1 = data item
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * 创建数据项视图
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder is built only for type 0 with a header present; every other type goes
        // to the subclass.
        if (headerView != null && viewType == 0) {
            return new HeaderViewHolder(headerView);
        }
        return createItemViewHolder(parent, viewType);
    }


    /**
     * 数据项绑定
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int dataPosition, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are not bound. With a header, adapter position 3 binds items.get(2).
        if (getItemViewType(position) != 0) {
            int dataPosition = getDataPosition(holder);
            bindItem(holder, dataPosition, items.get(dataPosition));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Installed once when the adapter attaches, so it uses whatever layout manager is set
            // at that moment.
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the header is made full width per view when it
        // is attached, and a recycled view gets one column back.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            p.setFullSpan(getItemViewType(holder.getAdapterPosition()) == 0);
        }
    }

    // The header occupies the first row, so data positions are shifted by one
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        if (headerView != null) {
            pos -= 1;
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so 5 items with a header give a count of 6.
        if (headerView == null) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
