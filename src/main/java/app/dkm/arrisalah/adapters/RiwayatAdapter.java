/*
 * Shows RiwayatModel entries as a vertical timeline in item_riwayat rows. getItemViewType asks
 * TimelineView for a type from the row's position and the item count. RiwayatViewHolder then sets
 * up the marker line from that type, so each row's line depends on where it sits in the list.
 * onBindViewHolder picks the marker icon and colour from the OrderStatus, and sets the due date
 * text and the message. It shows the date only when the date is not empty.
 */
package app.dkm.arrisalah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.OrderStatus;
import app.dkm.arrisalah.models.RiwayatModel;
import app.dkm.arrisalah.utils.VectorDrawableUtils;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

public class RiwayatAdapter extends RecyclerView.Adapter<RiwayatViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    private List<RiwayatModel> mFeedList;
    /**
     * Set in onCreateViewHolder, so it stays null until a row is created. onBindViewHolder can use
     * it because RecyclerView creates a holder before it binds one.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String profileDetailString;
    private AppCompatActivity activity;

    public RiwayatAdapter(List<RiwayatModel> feedList, AppCompatActivity activity) {
        mFeedList = feedList;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the item count, so adding or removing entries can change the type of
        // other rows.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RiwayatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        view = mLayoutInflater.inflate(R.layout.item_riwayat, parent, false);
        return new RiwayatViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final RiwayatViewHolder holder, int position) {
        RiwayatModel messageItem = mFeedList.get(position);

        // INACTIVE gives a grey history icon, ACTIVE a yellow history icon, and any other status a
        // green check icon.
        if(messageItem.getStatus() == OrderStatus.INACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_history, android.R.color.darker_gray));
        }else if(messageItem.getStatus() == OrderStatus.ACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_history, R.color.colorYellowGoogle));
        } else {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_check_circle, R.color.colorGreenGoogle));
        }
        holder.mJatuhTempo.setText("JatuhTempo :"+messageItem.getmEstimate());
        // getDate must not be null. The VISIBLE branch is needed because a recycled row may have
        // been hidden by an earlier empty date.
        if (!messageItem.getDate().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(messageItem.getDate());
        } else {
            holder.mDate.setVisibility(View.GONE);
        }
        holder.mMessage.setText(messageItem.getMessage());
        holder.cardTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mFeedList != null ? mFeedList.size() : 0);
    }

}
