/*
 * A channel cell that shows the video type icon for channel models; the artist and view-more
 * holders build on it.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

import com.dorrinia.bigmachinetv.R;

public class ChannelVideoViewHolder extends ChannelViewHolder {


    public ChannelVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected int getImageTypeId() {
        return R.drawable.ic_channel_type_video;
    }
}
