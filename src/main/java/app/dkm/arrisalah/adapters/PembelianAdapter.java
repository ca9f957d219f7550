/*
 * Shows JualItem.ItemJual purchase lines in a RecyclerView, one item_pembelian row each.
 * onBindViewHolder writes the item name, the total after "Rp. ", the quantity after "Qty :" and
 * the unit price after "@", with both amounts formatted by DecimalHelper.toCurr. Rows get no click
 * handling here.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DecimalHelper;
import app.dkm.arrisalah.models.JualItem;

import java.util.ArrayList;

public class PembelianAdapter extends RecyclerView.Adapter<PembelianAdapter.NotificationHolder> {

    /**
     * The caller's list is stored as is; binding and getItemCount read it directly, so it must not
     * be null.
     */
    private ArrayList<JualItem.ItemJual> itemJuals;
    private Context context;


    public PembelianAdapter(Context context, ArrayList<JualItem.ItemJual> itemJuals){
        this.context = context;
        this.itemJuals = itemJuals;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pembelian, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        // The item is read by position, so the list must not change without a matching notify
        // call, or a bind can read past its end.
        final JualItem.ItemJual jual = itemJuals.get(position);
        holder.tvBarang.setText(jual.barang);
        holder.tvTotal.setText("Rp. "+ DecimalHelper.toCurr(jual.total));
        // No space follows the colon, so a quantity of 3 shows "Qty :3".
        holder.tvQty.setText("Qty :"+String.valueOf(jual.qty));
        holder.tvHargaQty.setText("@"+DecimalHelper.toCurr(jual.harga));
    }


    @Override
    public int getItemCount() {
        return itemJuals.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public TextView tvBarang,tvTotal,tvQty,tvHargaQty;
        public RelativeLayout viewForeground;
        public CardView cardNotification;
        public NotificationHolder(View itemView) {
            super(itemView);
            tvBarang = itemView.findViewById(R.id.tvBarang);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            tvQty = itemView.findViewById(R.id.tvQtyx);
            tvHargaQty = itemView.findViewById(R.id.tvHargaQty);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            cardNotification = itemView.findViewById(R.id.cardNotification);
        }
    }
}
