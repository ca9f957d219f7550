/*
 * Lists PiutangItem.ItemPiutang receivables in piutang_item rows. Each row shows the instalment
 * amount, the id joined to the date, the description, and a status chosen by piutang_type. Tapping
 * a row's card converts the item to JSON with Gson and starts PembelianDetilActivity for
 * "PINJAMAN_BELANJA", or PinjamanDetilActivity for any other type, with the JSON in the "data"
 * extra. remove and restoreItem change the shared list in place and notify the RecyclerView so the
 * row change animates.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.activities.PembelianDetilActivity;
import app.dkm.arrisalah.activities.PinjamanDetilActivity;
import app.dkm.arrisalah.helpers.DecimalHelper;
import app.dkm.arrisalah.models.JadwalItem;
import app.dkm.arrisalah.models.PiutangItem;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PiutangAdapter extends RecyclerView.Adapter<PiutangAdapter.NotificationHolder> {

    /**
     * The caller's own list; remove and restoreItem change it directly, so the caller sees those
     * edits.
     */
    private ArrayList<PiutangItem.ItemPiutang> itemPiutangs;
    private Context context;

    public PiutangAdapter(Context context, ArrayList<PiutangItem.ItemPiutang> itemPiutangs) {
        this.context = context;
        this.itemPiutangs = itemPiutangs;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.piutang_item, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        final PiutangItem.ItemPiutang itemPiutang = itemPiutangs.get(position);
        holder.tvHeader.setText("Rp. "+ DecimalHelper.toCurr(itemPiutang.piutang_angsuran));
        // For example, id 12 gives "12-" followed by piutang_tanggal as it stands.
        holder.tvSubheader.setText(itemPiutang.id+"-"+itemPiutang.piutang_tanggal);
        holder.tvNomor.setText(itemPiutang.piutang_desc);
        // A switch on a String throws on null, so piutang_type must be set. "PINJAMAN_BELANJA"
        // shows "Kredit"; any other type shows paid and total tenor, so tenor_terbayar 3 and tenor
        // 12 give "Angsuran 3/12".
        switch (itemPiutang.piutang_type){
            case "PINJAMAN_BELANJA":
                holder.tvStatus.setText("Kredit");
                break;
            default:
                holder.tvStatus.setText("Angsuran "+itemPiutang.tenor_terbayar+"/"+itemPiutang.tenor);
                break;
        }
        holder.cardNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same type test as the label above, so a row labelled "Kredit" opens
                // PembelianDetilActivity and every other row opens PinjamanDetilActivity.
                switch (itemPiutang.piutang_type){
                    case "PINJAMAN_BELANJA":
                        Intent intent = new Intent(context, PembelianDetilActivity.class);
                        // The whole item goes across as a Gson JSON string under the key "data",
                        // not as a Parcelable.
                        intent.putExtra("data", new Gson().toJson(itemPiutang));
                        context.startActivity(intent);
                        break;
                    default:
                        Intent intentx = new Intent(context, PinjamanDetilActivity.class);
                        intentx.putExtra("data", new Gson().toJson(itemPiutang));
                        context.startActivity(intentx);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemPiutangs.size();
    }
    /**
     * Removes by the index stored in the JadwalItem and does not check that the entry there
     * matches it. An index of -1, or one at or past the list size, leaves the list unchanged.
     */
    public void remove(JadwalItem item) {
        final int index = item.getIndex();
        if (index != -1 && index < itemPiutangs.size()) {
            itemPiutangs.remove(index);
            notifyItemRemoved(index);
            // Rebinds the rows from index onward so their shown content follows their new
            // positions.
            notifyItemRangeChanged(index, getItemCount());
        }
    }

    /**
     * position must be from 0 to the current size inclusive, or ArrayList.add throws
     * IndexOutOfBoundsException. For example, putting back an item removed at 2 places it at 2 and
     * moves the later rows down one.
     */
    public void restoreItem(PiutangItem.ItemPiutang item, int position) {
        itemPiutangs.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader,tvSubheader,tvStatus,tvNomor;
        public RelativeLayout viewForeground;
        public CardView cardNotification;

        public NotificationHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvHeader);
            tvSubheader = itemView.findViewById(R.id.tvSubHeader);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvNomor = itemView.findViewById(R.id.tvNomor);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            cardNotification = itemView.findViewById(R.id.cardNotification);
        }
    }
}
