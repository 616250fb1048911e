/*
 * A video-style channel cell whose isSearchItem hook returns false, so search results use the
 * artist corner radius.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

public class ChannelArtistViewHolder extends ChannelVideoViewHolder {


    public ChannelArtistViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isSearchItem() {
        return false;
    }
}
