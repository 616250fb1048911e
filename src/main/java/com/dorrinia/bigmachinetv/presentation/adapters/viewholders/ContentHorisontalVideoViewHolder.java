/*
 * Horizontal variant of the content video cell. Before each bind it applies the
 * round_corners_horisontal_video radius to the background image when that is a RoundedImageView.
 * It then passes VideoModel and ItemSearch models to the inherited typed overloads.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.presentation.views.RoundedImageView;

public class ContentHorisontalVideoViewHolder extends ContentVideoViewHolder {


    public ContentHorisontalVideoViewHolder(View itemView) {
        super(itemView);
    }



    @Override
    public void updateView(Object model) {
        // A null model changes nothing, not even the radius; any non-null model gets the radius,
        // even a type that is not dispatched below.
        if (model != null) {
            int radius = (int) mContext.getResources().getDimension(R.dimen.round_corners_horisontal_video);
            if (mChannelBackImage instanceof RoundedImageView) {
                ((RoundedImageView) mChannelBackImage).setRadius(radius);
            }

            if (model instanceof VideoModel) {
                updateView((VideoModel) model);
            } else if (model instanceof ItemSearch) {

                updateView((ItemSearch) model);
            }
        }
    }



}
