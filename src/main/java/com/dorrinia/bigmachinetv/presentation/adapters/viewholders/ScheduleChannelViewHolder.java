/*
 * Renders one row of a channel schedule from a schedule Item: poster, name, artist and creation
 * year. For items with both a start and an end time, it adds a time range and a live or
 * unavailable label. Data is bound only through the four-argument updateView, which also takes the
 * neighbouring items, because the one-argument override does nothing. updateBg may then apply a
 * highlighted background and pick a card shape from the neighbours' end months. Start and end are
 * seconds since the epoch, with 0 meaning unset.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ScheduleChannelViewHolder extends BaseViewHolder {
    @BindView(R.id.txtNow)
    TextView txtNow;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.imgPoster)
    ImageView imgPoster;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtGenre)
    TextView txtGenre;
    @BindView(R.id.txtYear)
    TextView txtYear;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.txtPosition)
    TextView txtPosition;

    /**
     * Current item and its neighbours; updateBg treats a null previous or next item as the list
     * edge.
     */
    Item mItemModel;
    Item mItemModelPrev;
    Item mItemModelNext;

    BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener;

    public ScheduleChannelViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Left empty; binding goes through the four-argument overload because a row needs its
     * neighbours.
     */
    @Override
    public void updateView(Object model) {
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public void updateView(Object model, Object modelPrev, Object modelNext, final int position) {
        mItemModel = (Item) model;
        mItemModelPrev = (Item) modelPrev;
        mItemModelNext = (Item) modelNext;

        // The poster URL is stored without a scheme, so https: is prefixed.
        loadImageWithRadius("https:" + mItemModel.getPoster(), (int) mContext.getResources().getDimension(R.dimen.schedule_corner_radius), imgPoster);

        txtName.setText(mItemModel.getName());
        txtGenre.setText(mItemModel.getArtist());

        // Only the year of the creation date is shown, using the device's default locale.
        SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy");
        txtYear.setText(simpleDate.format(mItemModel.getCreateDate()));

        // Backgrounds are cleared on every bind so a recycled holder does not keep the highlight
        // updateBg set for another row.
        llBack.setBackgroundColor(Color.TRANSPARENT);
        llMain.setBackgroundColor(Color.TRANSPARENT);

        // A slot needs both ends; an item with a start but an end of 0 counts as having none.
        final boolean hasTimeSlot = mItemModel.getStartDate() != 0 && mItemModel.getEndDate() != 0;

        // Date header, day and position start hidden; updateBg may reveal them afterwards.
        txtDate.setVisibility(View.GONE);
        txtDay.setVisibility(View.GONE);
        txtPosition.setVisibility(View.GONE);
        // Shown 1-based, so adapter position 0 displays 1.
        txtPosition.setText(String.valueOf(position + 1));

        // INVISIBLE rather than GONE keeps these views' space, so rows with and without a slot
        // line up.
        txtTime.setVisibility(hasTimeSlot ? View.VISIBLE : View.INVISIBLE);
        txtNow.setVisibility(hasTimeSlot ? View.VISIBLE : View.INVISIBLE);
        txtType.setVisibility(hasTimeSlot ? View.VISIBLE : View.INVISIBLE);
        txtTime.setTextColor(ContextCompat.getColor(mContext, R.color.schedule_year_color));

        showTimeSlot(hasTimeSlot);


    }

    private void showTimeSlot(boolean hasTimeSlot) {
        if (hasTimeSlot) {
            // Seconds are multiplied by 1000 for SimpleDateFormat. With the device zone at UTC,
            // start 3600 and end 7200 give 01:00 - 02:00 AM.
            String timeString = new SimpleDateFormat("HH:mm - ", Locale.US).format(mItemModel.getStartDate()*1000) + new SimpleDateFormat("HH:mm a", Locale.US).format(mItemModel.getEndDate()*1000);
            txtTime.setText(timeString);

            // start and end dates are in seconds, the current time in milliseconds
            final long curDate = Calendar.getInstance().getTimeInMillis();
            // Start is inclusive and end exclusive: with start 100 and end 200 seconds, a clock of
            // 200000 ms is no longer live.
            final boolean isNow = curDate >= mItemModel.getStartDate() * 1000L && curDate < mItemModel.getEndDate() * 1000L;

            txtNow.setVisibility(isNow ? View.VISIBLE : View.INVISIBLE);
            txtType.setVisibility(isNow ? View.VISIBLE : View.INVISIBLE);
            txtTime.setTextColor(ContextCompat.getColor(mContext, isNow ? R.color.colorPrimaryDark : R.color.schedule_year_color));
            txtType.setText(isNow ? R.string.schedule_realtime : R.string.schedule_unavailable);
            // Weekday abbreviation of the start, upper-cased (for example MON); it appears only
            // once updateBg makes it visible.
            txtDay.setText(new SimpleDateFormat("EEE", Locale.US).format(mItemModel.getStartDate() * 1000).toUpperCase());

            // When the previous row also has a slot, the label's visibility follows whether that
            // previous slot is live, replacing the choice above. Without a previous item, or when
            // it has no slot, the row keeps its own result.
            if (mItemModelPrev != null) {
                final boolean prevHasTimeSlot = mItemModelPrev.getStartDate() != 0 && mItemModelPrev.getEndDate() != 0;

                if (prevHasTimeSlot) {
                    final boolean isNowPrev = curDate >= mItemModelPrev.getStartDate() * 1000L && curDate < mItemModelPrev.getEndDate() * 1000L;
                    txtType.setVisibility(isNowPrev ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Does nothing when show is false, leaving the cleared state from updateView, so it must run
     * after the four-argument updateView for the same row. When show is true, it highlights the
     * row and shows the position. It also shows the day if a start exists, and hides the live
     * marker.
     */
    public void updateBg(boolean show) {
        if (show) {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.schedule_bg_color));

            txtDay.setVisibility(mItemModel.getStartDate() != 0 ? View.VISIBLE : View.INVISIBLE);
            txtNow.setVisibility(View.GONE);
            txtPosition.setVisibility(View.VISIBLE);

            // An end of 0 gives a full card, the first row a top and the last row a bottom. Other
            // rows compare end months with their neighbours: same month gives center, a change
            // before this row gives top plus a date header, and a change after it gives bottom.
            if (mItemModel.getEndDate() == 0) {
                llBack.setBackgroundResource(R.drawable.card_view_full);
            } else if (mItemModelPrev == null) {
                llBack.setBackgroundResource(R.drawable.card_view_top);
            } else if (mItemModelNext == null) {
                llBack.setBackgroundResource(R.drawable.card_view_bottom);
            } else {
                // Months come from Calendar in the default zone and are 0-based. Example: previous
                // end in March (2), this end in April (3) and next end in April (3) give mn !=
                // mnPrev, so the row gets a top card with a date header.
                int mnPrev = getMonth(mItemModelPrev.getEndDate()*1000);
                int mn = getMonth(mItemModel.getEndDate()*1000);
                int mnNext = getMonth(mItemModelNext.getEndDate()*1000);

                if (mn == mnPrev && mn == mnNext)
                    llBack.setBackgroundResource(R.drawable.card_view_center);
                else if (mn != mnPrev) {
                    llBack.setBackgroundResource(R.drawable.card_view_top);
                    // The header pattern yyyyMMMdd joins year, abbreviated month and day with no
                    // separators.
                    txtDate.setText(new SimpleDateFormat("yyyyMMMdd", Locale.US).format(mItemModel.getEndDate()*1000));
                    txtDate.setVisibility(View.VISIBLE);
                } else if (mn != mnNext)
                    llBack.setBackgroundResource(R.drawable.card_view_bottom);
            }
        }
    }

    /**
     * Returns -1 for 0 so an unset date never matches a real month, which runs from 0 to 11.
     */
    private int getMonth(long date) {
        if (date == 0)
            return -1;

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);

        return c.get(Calendar.MONTH);
    }
}
