/*
 * Assigns ChannelViewHolder's view fields from a row view by resource id and clears them on
 * unbind. Only the name text and background image are required, so Butter Knife's required lookup
 * throws when either is missing or of the wrong type. The root, subtitle, type icon and corner
 * logo are optional and stay null when the layout lacks them. unbind clears each field and the
 * target, and throws IllegalStateException if called again.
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

public class ChannelViewHolder_ViewBinding<T extends ChannelViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChannelViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Looked up as optional, so a layout without this root view leaves the field null.
        target.mRootView = Utils.findOptionalViewAsType(source, R.id.item_channel_sv_root, "field 'mRootView'", SquaredView.class);
        target.mChannelNameText = Utils.findRequiredViewAsType(source, R.id.item_channel_tv_name, "field 'mChannelNameText'", TextView.class);
        target.mChannelBackImage = Utils.findRequiredViewAsType(source, R.id.list_chanel_iv_channel_background, "field 'mChannelBackImage'", ImageView.class);
        target.mChannelSubNameText = Utils.findOptionalViewAsType(source, R.id.item_channel_tv_subname, "field 'mChannelSubNameText'", TextView.class);
        target.mImageType = Utils.findOptionalViewAsType(source, R.id.channel_item_iv_type, "field 'mImageType'", ImageView.class);
        target.mIvLittleLogo = Utils.findOptionalViewAsType(source, R.id.mini_logo_corner, "field 'mIvLittleLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mChannelNameText = null;
        target.mChannelBackImage = null;
        target.mChannelSubNameText = null;
        target.mImageType = null;
        target.mIvLittleLogo = null;

        this.target = null;
    }
}
