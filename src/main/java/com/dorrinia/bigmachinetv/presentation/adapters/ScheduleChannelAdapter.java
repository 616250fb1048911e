/*
 * Lists schedule channel Items with ScheduleChannelViewHolder, giving each bound row its
 * neighbours as well as its own item. The isUpdate flag is false unless the three-argument
 * constructor sets it. It is passed to the holder's updateBg on every bind, and the adapter's
 * click listener is handed to the holder each time.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ScheduleChannelViewHolder;

import java.util.List;

public class ScheduleChannelAdapter extends BaseRecyclerAdapter<ScheduleChannelViewHolder, Item> {

    private boolean isUpdate;

    public ScheduleChannelAdapter(OnItemClickListener onItemClickListener, List data) {
        super(onItemClickListener, data);
        isUpdate = false;
    }

    public ScheduleChannelAdapter(OnItemClickListener onItemClickListener, List data, boolean isUpdate) {
        super(onItemClickListener, data);
        this.isUpdate = isUpdate;
    }

    @Override
    protected ScheduleChannelViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schedule_channel, viewGroup, false);
        return new ScheduleChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleChannelViewHolder holder, int position) {


        Item prevItem = null;
        Item nextItem = null;
        // Neighbours are null at the ends. With 4 items, position 0 gets no previous item and
        // position 3 gets no next one, while position 1 gets items 0 and 2.
        if (position != 0) {
            prevItem = getModel(position - 1);
        }
        if (position < (getItemCount() - 1)) {
            nextItem = getModel(position + 1);
        }
        holder.updateView(getModel(position), prevItem, nextItem, position);
        holder.updateBg(isUpdate);
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
