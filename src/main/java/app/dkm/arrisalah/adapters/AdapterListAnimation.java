/*
 * Binds each ProdukPulsaItem to an item_produk_pulsa row and plays an ItemAnimation of the type
 * given to the constructor. A row animates only the first time it is bound. lastPosition holds the
 * furthest row animated so far, so rows rebound while scrolling back up stay still. A tap sends
 * the row's item and position to the listener, if one is set.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaItem;
import app.dkm.arrisalah.utils.ItemAnimation;

import java.util.List;

/**
 * Lists the top-up products of one operator and group (description, price, and the status when it
 * is not "normal"); a tapped row goes to the listener.
 */
public class AdapterListAnimation extends RecyclerView.Adapter<AdapterListAnimation.OriginalViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ProdukPulsaItem obj, int position);
    }

    private List<ProdukPulsaItem> items;
    private Context ctx;
    private int animation_type;
    /**
     * Starts at -1 so that row 0 counts as new and animates.
     */
    private int lastPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public AdapterListAnimation(Context ctx, List<ProdukPulsaItem> items, int animation_type) {
        this.ctx = ctx;
        this.items = items;
        this.animation_type = animation_type;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView description, price, status;

        public OriginalViewHolder(View v) {
            super(v);
            description = v.findViewById(R.id.description);
            price = v.findViewById(R.id.price);
            status = v.findViewById(R.id.status);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produk_pulsa, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OriginalViewHolder view, final int position) {
        final ProdukPulsaItem p = items.get(position);
        view.description.setText(p.getDescription());
        // Shows the server's price text as given; no formatting happens here.
        view.price.setText(p.getHargaJualS());
        // Written this way so a null status does not throw. Any value other than exactly "normal"
        // shows the label, so "Normal" would be shown.
        boolean normal = "normal".equals(p.getStatus());
        view.status.setVisibility(normal ? View.GONE : View.VISIBLE);
        view.status.setText(p.getStatus());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, items.get(position), position);
                }
            }
        });
        // For example, binding rows 0 to 7 at start animates each of them and leaves lastPosition
        // at 7. Row 3 rebound later is skipped, while row 8 animates.
        if (position > lastPosition) {
            ItemAnimation.animate(view.itemView, position, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
