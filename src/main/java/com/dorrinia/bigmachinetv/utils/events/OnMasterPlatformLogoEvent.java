/*
 * Carries a reference to a live ImageView, so receivers act directly on that view.
 */
package com.dorrinia.bigmachinetv.utils.events;

import android.widget.ImageView;

public class OnMasterPlatformLogoEvent {
    private ImageView mImageView;

    public OnMasterPlatformLogoEvent(ImageView imageView) {
        mImageView = imageView;
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
