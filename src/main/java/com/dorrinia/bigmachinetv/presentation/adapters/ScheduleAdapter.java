/*
 * Rows are inflated from item_schedule; on each bind the base adapter hands the holder its
 * ScheduleModel, and this subclass then gives the holder the adapter's click listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ScheduleViewHolder;

import java.util.List;

/**
 * Schedule of all channels: one item_schedule row per ScheduleModel, with the channel's current
 * and next videos.
 */
public class ScheduleAdapter extends BaseRecyclerAdapter<ScheduleViewHolder, ScheduleModel> {

    public ScheduleAdapter(OnItemClickListener onItemClickListener, List<ScheduleModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected ScheduleViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the row takes its layout params from the RecyclerView, which
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schedule, viewGroup, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set on every bind, after the model, and is passed as given, so a null
        // listener reaches the holder as null.
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
