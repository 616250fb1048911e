package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

public class ChannelViewMoreHolder extends ChannelVideoViewHolder {


    public ChannelViewMoreHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view-more tile ignores the model. Its look comes from the layout alone.
     */
    @Override
    public void updateView(Object model) {
        // do nothing because it is view more button
    }


}
