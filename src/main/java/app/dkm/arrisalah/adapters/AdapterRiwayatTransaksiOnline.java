/*
 * Binds each RiwayatOnlineDataItem to an item_riwayat_online row and passes a tapped row's order
 * and position to the listener. Each row animates the first time it is bound. The scroll listener
 * added in onAttachedToRecyclerView clears on_attach, which decides whether setAnimation hands
 * ItemAnimation the row's position or -1. lastPosition and on_attach are shared by every bind, and
 * the listener is added only when the adapter is attached to a RecyclerView.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DateHelper;
import app.dkm.arrisalah.models.RiwayatOnline.RiwayatOnlineDataItem;
import app.dkm.arrisalah.utils.ItemAnimation;

import java.util.List;

/**
 * RecyclerView adapter for the online shop's order history: one row per order with its receipt
 * number, date, payment and delivery, grand total and status.
 */
public class AdapterRiwayatTransaksiOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RiwayatOnlineDataItem obj, int position);
    }

    private List<RiwayatOnlineDataItem> items;
    /**
     * The 0 here is always replaced by the constructor's value.
     */
    private int animation_type = 0;
    /**
     * Starts at -1 so that row 0 animates.
     */
    private int lastPosition = -1;
    /**
     * Becomes false on the first scroll state change and is never set back to true in this class.
     */
    private boolean on_attach = true;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterRiwayatTransaksiOnline(Context ctx, List<RiwayatOnlineDataItem> items, int animation_type) {
        this.items = items;
        this.ctx = ctx;
        this.animation_type = animation_type;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView no_struk, tanggal, keterangan, total, state;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            no_struk = v.findViewById(R.id.tv_no_struk);
            tanggal = v.findViewById(R.id.tanggal);
            keterangan = v.findViewById(R.id.description);
            total = v.findViewById(R.id.price);
            state = v.findViewById(R.id.state);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_riwayat_online, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final RiwayatOnlineDataItem p = items.get(position);
            view.no_struk.setText(p.getNoStruk());
            view.tanggal.setText(DateHelper.getTanggalInfov3(ctx, p.getTanggal()));
            // Joins the payment type and delivery method, so "Transfer" and "Kurir" give "Transfer
            // - Kurir".
            view.keterangan.setText(p.getTipeBayar() + " - " + p.getJenisPengiriman());
            view.total.setText(p.getGrandTotal_s());
            view.state.setText(p.getStatusName());
            // The tap reads the list again with the position captured at bind time.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
            setAnimation(view.itemView, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any state change, including the start of a drag, clears the flag. Each attach to a
        // RecyclerView adds another listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Animates each row the first time it shows, staggered while the list is first attached. */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            // For example, rows 0 to 5 shown before any scroll get 0 to 5, while row 9 reached by
            // scrolling gets -1.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
