/*
 * Shows channels in a list where each row's holder class depends on the channel's mixed and audio
 * flags; every row uses the same layout, and binding hands the holder the click listener and its
 * model.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ChannelMixedViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ChannelVideoViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ChannelViewHolder;

import java.util.List;

public class ChannelsAdapter extends BaseRecyclerAdapter<ChannelViewHolder, ChannelModel> {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_MIXED = 3;
    public static final int TYPE_VIEW_ALL = 4;

    public ChannelsAdapter(OnItemClickListener onItemClickListener, List<ChannelModel> data) {
        super(onItemClickListener, data);
    }

    /**
     * Mixed wins over audio, and a null Boolean counts as false: mixed=true with audio=true gives
     * TYPE_MIXED, mixed=null with audio=true gives TYPE_AUDIO, both null gives TYPE_VIDEO.
     */
    @Override
    public int getItemViewType(int position) {
        if(getModel(position).getMixed() != null && getModel(position).getMixed())
            return TYPE_MIXED;
        else if(getModel(position).getAudio() != null && getModel(position).getAudio())
            return TYPE_AUDIO;
        else
            return TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        // A null data list gives an empty list instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected ChannelViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder class is chosen by type over one shared inflated view; TYPE_AUDIO and any
        // unknown type both get a plain ChannelViewHolder.
        ChannelViewHolder holder;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel_view, viewGroup, false);
        switch (viewType) {
            case TYPE_AUDIO:
                holder = new ChannelViewHolder(view);
                break;
            case TYPE_VIDEO:
                holder = new ChannelVideoViewHolder(view);
                break;
            case TYPE_MIXED:
                holder = new ChannelMixedViewHolder(view);
                break;
            default:
                holder = new ChannelViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set before updateView so the holder already has it when it draws the
        // model.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.updateView(getModel(position));
    }
}
