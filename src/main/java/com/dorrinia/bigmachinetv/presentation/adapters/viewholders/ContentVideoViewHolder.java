/*
 * Binds either a VideoModel or an ItemSearch into a content card. It extends the base content
 * holder with an optional secondary name line and an optional squared root view. The constructors
 * give that squared view a fixed height coefficient. updateView(Object) sets the background
 * image's corner radius, then dispatches on the model's runtime type. For search items, the corner
 * mini logo depends on whether the item's platform id matches the platform id passed in at
 * construction; holders built with the one-argument constructor compare against 0.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.presentation.views.RoundedImageView;
import com.dorrinia.bigmachinetv.presentation.views.SquaredView;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ContentVideoViewHolder extends ContentViewHolder {

    // Height coefficient handed to the squared root view when the holder is built.
    private final static float W_H_COEFFICIENT = 0.82f;

    // Secondary line for a search result's channel name; stays null in layouts without
    // item_series_canal_name.
    @Nullable
    @BindView(R.id.item_series_canal_name)
    TextView mNameText;
    @Nullable
    @BindView(R.id.item_series_sv_root)
    SquaredView mSquaredView;

    // Platform the list is showing; it stays 0 when the one-argument constructor is used.
    private int mCurrentPlatformId;

    public ContentVideoViewHolder(View itemView, int currentPlatformId) {
        super(itemView);

        mCurrentPlatformId = currentPlatformId;
        setWidthCoeficcient();
    }

    public ContentVideoViewHolder(View itemView) {
        super(itemView);

        setWidthCoeficcient();
    }

    // A layout without the squared root view leaves the field null, and the coefficient is then
    // skipped.
    protected void setWidthCoeficcient() {
        if (mSquaredView != null) {
            mSquaredView.setHeightCoefficient(W_H_COEFFICIENT);
        }
    }

    @Override
    public void updateView(Object model) {

        // A null model leaves the card untouched, so it keeps whatever a previous bind set.
        if (model != null) {
            // getDimension returns pixels as a float, and the cast truncates, so 8.7 becomes 8.
            int radius = (int) mContext.getResources().getDimension(R.dimen.round_corners);

            // Only a RoundedImageView takes a radius; a plain ImageView background is left as is.
            if (mChannelBackImage instanceof RoundedImageView) {

                ((RoundedImageView) mChannelBackImage).setRadius(radius);
            }

            // Any other model type is ignored after the radius step.
            if (model instanceof VideoModel) {

                updateView((VideoModel) model);
            } else if (model instanceof ItemSearch) {

                updateView((ItemSearch) model);
            }
        }
    }

    protected void updateView(VideoModel videoModel) {
        // The stored image URL has no scheme, so https: is prefixed before loading.
        loadImage("https:" + videoModel.getImageUrl(), mChannelBackImage);
        mChannelNameText.setText(videoModel.getName());
    }

    protected void updateView(ItemSearch model) {

        loadImage("https:" + model.getImg(), mChannelBackImage);
        mChannelNameText.setText(model.getName());
        mNameText.setText(model.getChannelName());

        // An empty channel name hides the line with GONE, so it takes no layout space.
        mNameText.setVisibility(model.getChannelName().isEmpty() ? View.GONE : View.VISIBLE);

        updateLittleLogo(model);
    }

    // Four outcomes. With no logo URL, the logo is hidden. For another platform's item, it is
    // fully opaque with rounded corners. For a current-platform aggregated item, it is at half
    // alpha in grayscale. For a current-platform item that is not aggregated, it is hidden.
    // Example: with current 3, item 5 gets the opaque logo, while an aggregated item 3 gets the
    // dimmed one.
    protected void updateLittleLogo(ItemSearch model) {

        // Layouts without the mini_logo_corner view skip logo handling entirely.
        if (mIvLittleLogo == null)
            return;

        if (model.getPlatformMiniLogoUrl() == null || model.getPlatformMiniLogoUrl().isEmpty()) {
            Log.i("Log", "no any platform logo. Invisible");
            mIvLittleLogo.setVisibility(View.GONE);
        } else {
            Log.i("Log", "updateLittleLogo: model.getPlatformId: " + model.getPlatformId());
            Log.i("Log", "updateLittleLogo: mCurrentPlatformId>: " + mCurrentPlatformId);
            Log.i("Log", "updateLittleLogo: isAgregated>>>>>>>>: " + model.isAggregated());

            if (model.getPlatformId() != mCurrentPlatformId) {
                Log.i("Log", "Other platform. Logo Visible. Without effects");

                mIvLittleLogo.setVisibility(View.VISIBLE);
                // Alpha is reset because a recycled holder may still carry 0.5 from an aggregated
                // item.
                mIvLittleLogo.setAlpha(1f);

                int little_round = (int) mContext.getResources().getDimension(R.dimen.little_round);
                // Mini logo URLs get http: rather than https: prefixed.
                loadImageWithRadius("http:" + model.getPlatformMiniLogoUrl(), little_round, mIvLittleLogo);
            } else if (model.isAggregated()) {
                Log.i("Log", "Current platform. Aggregated Logo 50% Visible. Effect black & white");

                mIvLittleLogo.setVisibility(View.VISIBLE);
                mIvLittleLogo.setAlpha(0.5f);

                int little_round = (int) mContext.getResources().getDimension(R.dimen.little_round);
                loadImageWithRadiusAndGray("http:" + model.getPlatformMiniLogoUrl(), little_round, mIvLittleLogo);

            } else {
                Log.i("Log", "Current platform. Not aggregated. Invisible");

                mIvLittleLogo.setVisibility(View.GONE);
            }
        }
    }

}
