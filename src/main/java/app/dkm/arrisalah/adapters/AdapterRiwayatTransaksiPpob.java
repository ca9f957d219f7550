/*
 * Binds RiwayatItem records to RecyclerView rows, each inflated from item_riwayat_pulsa and held
 * in an OriginalViewHolder. onBindViewHolder fills the date, operator, phone and description,
 * price and menu name. It turns the status string into a label and colour, picks an icon from the
 * menu id, and passes the row to setAnimation. A tap on a row's lyt_parent goes to the listener
 * given to setOnItemClickListener, if one is set. Binds share two animation fields: lastPosition
 * limits animation to positions above any bound before, and on_attach decides which position value
 * ItemAnimation.animate receives.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DateHelper;
import app.dkm.arrisalah.models.produk_pulsa.RiwayatItem;
import app.dkm.arrisalah.utils.ItemAnimation;

import java.util.List;

public class AdapterRiwayatTransaksiPpob extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Callback for row taps; it gets the tapped view, the item read from the list at the bound
    * position, and that position.
    */
   public interface OnItemClickListener {
        void onItemClick(View view, RiwayatItem obj, int position);
    }

    /**
     * Kept as the caller's own list reference, which every bind and getItemCount read, so it must
     * not be null.
     */
    private List<RiwayatItem> items;
    /**
     * Passed unchanged as the third argument of ItemAnimation.animate for every animated row.
     */
    private int animation_type = 0;
    /**
     * Highest position animated so far. It starts at -1 so position 0 animates on its first bind,
     * and nothing resets it, so a row bound again after scrolling back does not animate.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the scroll listener added in onAttachedToRecyclerView sees its first scroll
     * state change, and nothing sets it back to true. While it is true, setAnimation passes the
     * row position to ItemAnimation.animate; after that it passes -1.
     */
    private boolean on_attach = true;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The click handlers read this field when a tap happens, not when a row is bound, so a
     * listener set after binding still gets taps, and null makes taps do nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterRiwayatTransaksiPpob(Context ctx, List<RiwayatItem> items, int animation_type) {
        this.items = items;
        this.ctx = ctx;
        this.animation_type = animation_type;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description,price,tanggal,state,pulsa_name,tanggal_proses;
        public View lyt_parent;
        public ImageView img_menu;
        public OriginalViewHolder(View v) {
            super(v);
            tanggal = v.findViewById(R.id.tanggal);
            tanggal_proses = v.findViewById(R.id.tanggal_proses);
            title = v.findViewById(R.id.name);
            description = v.findViewById(R.id.description);
            price = v.findViewById(R.id.price);
            state = v.findViewById(R.id.state);
            pulsa_name = v.findViewById(R.id.pulsa_name);
            img_menu = v.findViewById(R.id.img_menu);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params; RecyclerView adds the row
        // to itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_riwayat_pulsa, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            final RiwayatItem p = items.get(position);

            String tanggal_transaksi, tanggal_proses ;
            // The creation timestamp is formatted by DateHelper.getTanggalInfov3 with the
            // adapter's context, not the parent's.
            tanggal_transaksi = DateHelper.getTanggalInfov3(ctx, p.getCreated());
            view.tanggal.setText(tanggal_transaksi);
            view.title.setText(p.getOperator());
            view.description.setText(p.getPhone() + " - " +p.getDescription());
            view.price.setText(p.getPriceS());
            view.pulsa_name.setText(p.getMenu_name());
            // Status codes are compared as strings, so getStatus() must not be null. Codes other
            // than "4", "3", "2" and "0" show no status text, also in a recycled row.
            view.state.setText("");
            view.tanggal_proses.setVisibility(View.GONE);
            if (p.getStatus().equals("4")) {
                view.state.setText("Berhasil");
                view.state.setTextColor(ctx.getResources().getColor(R.color.green_500));
                // The processing line shows only in the "4" branch; every other row hides it.
                view.tanggal_proses.setVisibility(View.VISIBLE);
                // A processed flag of 1 shows the processed date in green; any other value shows
                // the waiting text in yellow.
                if (p.getProcessed() == 1) {
                    tanggal_proses = DateHelper.getTanggalInfov3(ctx, p.getProcessed_date());
                    view.tanggal_proses.setText("Tercatat transaksi kredit " + tanggal_proses);
                    view.tanggal_proses.setTextColor(ctx.getResources().getColor(R.color.colorGreenGoogle));
                } else {
                    view.tanggal_proses.setText("Menunggu proses pencatatan transaksi kredit");
                    view.tanggal_proses.setTextColor(ctx.getResources().getColor(R.color.colorYellowGoogle));
                }
            } else if(p.getStatus().equals("3")) {
                view.state.setText("Refund");
                view.state.setTextColor(ctx.getResources().getColor(R.color.blue_500));
            } else if(p.getStatus().equals("2")) {
                view.state.setText("Gagal");
                view.state.setTextColor(ctx.getResources().getColor(R.color.red_500));
            } else if(p.getStatus().equals("0")) {
                view.state.setText("Dalam Proses");
                view.state.setTextColor(ctx.getResources().getColor(R.color.yellow_900));
            }

            // Each bind replaces the row's listener. The new one reads items.get(position) when
            // tapped, using the position captured at bind time.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });

            // Menu ids 1 to 25 each map to one drawable; any other id, such as 0 or 26, shows
            // ic_clear. For example, menu id 5 shows menu_token_pln and id 10 shows menu_gopay.
            switch (p.getMenu_id()) {
                case 1:
                    view.img_menu.setImageResource(R.drawable.menu_pulsa_reguler);
                    break;
                case 2:
                    view.img_menu.setImageResource(R.drawable.menu_paket_data);
                    break;
                case 3:
                    view.img_menu.setImageResource(R.drawable.menu_paket_sms);
                    break;
                case 4:
                    view.img_menu.setImageResource(R.drawable.menu_paket_nelpon);
                    break;
                case 5:
                    view.img_menu.setImageResource(R.drawable.menu_token_pln);
                    break;
                case 6:
                    view.img_menu.setImageResource(R.drawable.menu_pulsa_transfer);
                    break;
                case 7:
                    view.img_menu.setImageResource(R.drawable.menu_itunes);
                    break;
                case 8:
                    view.img_menu.setImageResource(R.drawable.menu_google_play);
                    break;
                case 9:
                    view.img_menu.setImageResource(R.drawable.menu_ovo_grab);
                    break;
                case 10:
                    view.img_menu.setImageResource(R.drawable.menu_gopay);
                    break;
                case 11:
                    view.img_menu.setImageResource(R.drawable.menu_linkaja);
                    break;
                case 12:
                    view.img_menu.setImageResource(R.drawable.menu_dana);
                    break;
                case 13:
                    view.img_menu.setImageResource(R.drawable.menu_shopeepay);
                    break;
                case 14:
                    view.img_menu.setImageResource(R.drawable.menu_wifiid);
                    break;
                case 15:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_pln);
                    break;
                case 16:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_telkom);
                    break;
                case 17:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_halo);
                    break;
                case 18:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_bpjs);
                    break;
                case 19:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_pdam);
                    break;
                case 20:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_asuransi);
                    break;
                case 21:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_isp);
                    break;
                case 22:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_kartu_kredit);
                    break;
                case 23:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_multi_finance);
                    break;
                case 24:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_pulsa_pasca);
                    break;
                case 25:
                    view.img_menu.setImageResource(R.drawable.menu_tagihan_tv_berbayar);
                    break;
                default:
                    view.img_menu.setImageResource(R.drawable.ic_clear);
                    break;
            }

            setAnimation(view.itemView, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The scroll listener is added on every attach. Any scroll state change, such as the start
        // of a drag, clears on_attach.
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


    /**
     * Trace: binding positions 0, 1 and 2 animates each and leaves lastPosition at 2. Scrolling
     * back then binds 1, which is not above 2, so that row appears without animation. Before the
     * first scroll state change, position 2 is passed as 2; after it, -1 is passed.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
