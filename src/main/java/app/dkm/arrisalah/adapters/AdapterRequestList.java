/*
 * Binds each RequestItem to an item_request_deposit row for display only, with no click handling.
 * The date is converted by DateHelper.getTanggalInfov3 using the context kept at construction.
 * Bank, amount text and status are shown as the server sent them.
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
import app.dkm.arrisalah.models.request.RequestItem;

import java.util.List;

/**
 * Lists the pulsa deposit requests: date, bank, amount and status.
 */
public class AdapterRequestList extends RecyclerView.Adapter<AdapterRequestList.RequestViewHolder> {

    private List<RequestItem> items;
    private Context ctx;

    public AdapterRequestList(Context ctx, List<RequestItem> items) {
        this.ctx = ctx;
        this.items = items;
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal, bank, nominal, status;

        public RequestViewHolder(View v) {
            super(v);
            tanggal = v.findViewById(R.id.tanggal);
            bank = v.findViewById(R.id.bank);
            nominal = v.findViewById(R.id.nominal);
            status = v.findViewById(R.id.status);
        }
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_deposit, parent, false);
        return new RequestViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder view, int position) {
        RequestItem p = items.get(position);
        // date_insert arrives as a raw string and becomes display text only here, which needs the
        // stored context.
        view.tanggal.setText(DateHelper.getTanggalInfov3(ctx, p.getDate_insert()));
        view.bank.setText(p.getBank());
        // nominal_s is already text from the server, so no number formatting is done.
        view.nominal.setText(p.getNominal_s());
        view.status.setText(p.getStatus());
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the list passed to the constructor.
        return items.size();
    }
}
