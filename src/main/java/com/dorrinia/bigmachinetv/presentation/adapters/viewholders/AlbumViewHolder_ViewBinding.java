/*
 * Wires the view fields of AlbumViewHolder from a row view and clears them again. The constructor
 * looks up each field by resource id. The image, name and squared background are required, so
 * Butter Knife's required lookup throws if any is missing or of another type. The count text and
 * corner logo may be absent and then stay null. unbind nulls every field and drops the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.views.SquaredView;

public class AlbumViewHolder_ViewBinding<T extends AlbumViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name only feeds the error message raised when the view is missing or
        // has the wrong type.
        target.mAlbumImage = Utils.findRequiredViewAsType(source, R.id.channel_item_iv_background, "field 'mAlbumImage'", ImageView.class);
        target.mAlbumNameText = Utils.findRequiredViewAsType(source, R.id.channel_item_tv_name, "field 'mAlbumNameText'", TextView.class);
        target.mSquaredViewItemBackground = Utils.findRequiredViewAsType(source, R.id.chanel_sqv_item, "field 'mSquaredViewItemBackground'", SquaredView.class);
        target.mAlbumNameCount = Utils.findOptionalViewAsType(source, R.id.channel_item_tv_count, "field 'mAlbumNameCount'", TextView.class);
        target.mIvLittleLogo = Utils.findOptionalViewAsType(source, R.id.mini_logo_corner, "field 'mIvLittleLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAlbumImage = null;
        target.mAlbumNameText = null;
        target.mSquaredViewItemBackground = null;
        target.mAlbumNameCount = null;
        target.mIvLittleLogo = null;

        this.target = null;
    }
}
