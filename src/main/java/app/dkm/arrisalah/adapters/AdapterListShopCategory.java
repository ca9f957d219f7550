/*
 * Binds each ShopCategory in the list given to the constructor to an item_shop_category row with
 * its title and brief. A tapped row's category and position go to the listener set through
 * setOnItemClickListener. The list is kept as passed in, and the rows are not animated.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.ShopCategory;

import java.util.List;

/**
 * RecyclerView adapter for the shop's category list: one row per category with its title and
 * brief (the product count).
 */
public class AdapterListShopCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ShopCategory obj, int position);
    }

    private List<ShopCategory> items;
    private Context ctx;
    /**
     * Stays null until set; until then, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterListShopCategory(Context ctx, List<ShopCategory> items) {
        this.ctx = ctx;
        this.items = items;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title, brief;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            brief = v.findViewById(R.id.brief);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holds for every holder, since onCreateViewHolder creates only OriginalViewHolder.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final ShopCategory p = items.get(position);
            view.title.setText(p.title);
            // Shows brief as given; TokoOnlineActivity fills it as the count followed by "
            // Produk".
            view.brief.setText(p.brief);
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Looks the category up again with the position captured at bind time.
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
