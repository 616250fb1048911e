/*
 * A channel cell that differs from its base only in showing the mixed-content type icon for
 * channel models.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

import com.dorrinia.bigmachinetv.R;

public class ChannelMixedViewHolder extends ChannelViewHolder {


    public ChannelMixedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected int getImageTypeId() {
        return R.drawable.ic_channel_type_mix;
    }
}
