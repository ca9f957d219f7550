/*
 * Binds each ShopProduct in the list given to the constructor to a card, loading its photo with
 * Tools.displayImageOriginal. The URL is the product's image name appended to a fixed photos path.
 * The caller builds the adapter and then registers listeners with the two setters. The click
 * handlers read the listener fields when a tap happens, so a listener set after binding still
 * receives taps. The list is kept as passed in, not copied, so later changes show only once the
 * caller notifies the adapter.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.ShopProduct;
import app.dkm.arrisalah.utils.Tools;

import java.util.List;

/**
 * RecyclerView adapter for a grid of product cards (photo, name, price). The more button opens a
 * menu (menu_product_more) whose choice goes to the OnMoreButtonClickListener; hide_more leaves the
 * button out, for screens that set no such listener.
 */
public class AdapterGridShopProductCard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets the tapped card's product, read from the list again at tap time, and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ShopProduct obj, int position);
    }

    /**
     * Gets the more button, the card's product and the chosen menu entry; the entry's id tells
     * which option was picked.
     */
    public interface OnMoreButtonClickListener {
        void onItemClick(View view, ShopProduct obj, MenuItem item);
    }

    private List<ShopProduct> items;
    private Context ctx;
    /**
     * Only hides the button; the click handler below is attached either way.
     */
    private boolean hide_more;
    private OnItemClickListener mOnItemClickListener;
    private OnMoreButtonClickListener onMoreButtonClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnMoreButtonClickListener(final OnMoreButtonClickListener onMoreButtonClickListener) {
        this.onMoreButtonClickListener = onMoreButtonClickListener;
    }

    public AdapterGridShopProductCard(Context ctx, List<ShopProduct> items, boolean hide_more) {
        this.ctx = ctx;
        this.items = items;
        this.hide_more = hide_more;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, price;
        public ImageButton more;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            price = v.findViewById(R.id.price);
            more = v.findViewById(R.id.more);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_product_card, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Always true here, since onCreateViewHolder creates only OriginalViewHolder.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final ShopProduct p = items.get(position);
            view.title.setText(p.title);
            view.price.setText(p.price);
            Tools.displayImageOriginal(ctx, view.image, "http://shop.example/assets/produk/photos/" + p.image);
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Uses the position captured at bind time to look the product up in the
                        // list as it is at tap time.
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
            // Set on every bind because a recycled card keeps the visibility of its previous
            // product.
            view.more.setVisibility(hide_more ? View.GONE : View.VISIBLE);
            view.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Builds a new menu for each tap, anchored to the tapped button.
                    PopupMenu popupMenu = new PopupMenu(ctx, v);
                    popupMenu.inflate(R.menu.menu_product_more);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (onMoreButtonClickListener != null) {
                                // Passes p, the product captured at bind time, whereas the card
                                // tap reads the list again.
                                onMoreButtonClickListener.onItemClick(v, p, item);
                            }
                            // Returns true even with no listener set, so the click counts as
                            // handled.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
