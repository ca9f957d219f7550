/*
 * Holds the views of one item_riwayat timeline row for RiwayatAdapter, which reads the fields
 * directly. The constructor finds the date, title, due date, marker and card views. It then calls
 * initLine with the view type that RiwayatAdapter got from TimelineView.getTimeLineViewType.
 */
package app.dkm.arrisalah.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import com.github.vipulasri.timelineview.TimelineView;

public class RiwayatViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private so that RiwayatAdapter, in the same package, can set them
     * directly.
     */
    TextView mDate;
    TextView mMessage;
    TextView mJatuhTempo;
    TimelineView mTimelineView;
    CardView cardTimeline;
    public RiwayatViewHolder(View itemView, int viewType) {
        super(itemView);

        mDate = itemView.findViewById(R.id.text_timeline_date);
        mMessage = itemView.findViewById(R.id.text_timeline_title);
        mJatuhTempo = itemView.findViewById(R.id.text_jt_date);
        mTimelineView = itemView.findViewById(R.id.time_marker);
        cardTimeline = itemView.findViewById(R.id.cardTimeline);
        // Runs once per holder. RecyclerView reuses a holder only for rows of the same view type,
        // so the line set here still fits when the holder is bound again.
        mTimelineView.initLine(viewType);
    }
}
