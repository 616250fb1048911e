/*
 * Adds nothing beyond its constructor, so it binds and behaves exactly like
 * ContentVideoViewHolder.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.view.View;

public class ContentVideoMoreHolder extends ContentVideoViewHolder {


    public ContentVideoMoreHolder(View itemView) {
        super(itemView);
    }


}
