/*
 * Binds channel grid cells to either a ChannelModel or an ItemSearch result, and serves as the
 * base for the video, mixed, artist and view-more variants. The shown subclasses mostly vary it
 * through two hooks: getImageTypeId picks the type icon for channel models, and isSearchItem picks
 * the corner radius for search results. The constructor forwards clicks, with the current adapter
 * position, to whatever listener is set, and sets the root view's height coefficient. Search
 * results also get a platform corner logo, chosen by comparing the item's platform with the one
 * held in Constants.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ChannelModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.views.RoundedImageView;
import com.dorrinia.bigmachinetv.presentation.views.SquaredView;
import com.dorrinia.bigmachinetv.utils.Constants;

public class ChannelViewHolder extends BaseViewHolder {


    /**
     * Height coefficient for the root squared view, larger than the 0.82 used by AlbumViewHolder.
     */
    private static final float W_H_COEFFICIENT = 1.2F;
    @Nullable
    @BindView(R.id.item_channel_sv_root)
    SquaredView mRootView;
    @BindView(R.id.item_channel_tv_name)
    TextView mChannelNameText;
    @BindView(R.id.list_chanel_iv_channel_background)
    ImageView mChannelBackImage;
    @Nullable
    @BindView(R.id.item_channel_tv_subname)
    TextView mChannelSubNameText;
    @Nullable
    @BindView(R.id.channel_item_iv_type)
    ImageView mImageType;
    @Nullable
    @BindView(R.id.mini_logo_corner)
    ImageView mIvLittleLogo;


    /**
     * Read when the click happens, so it can be set after construction; while null, clicks are
     * ignored.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    /**
     * Hook read only on the ItemSearch path: true keeps the standard corner radius, and
     * ChannelArtistViewHolder returns false to get the artist radius.
     */
    protected boolean isSearchItem() {
        return true;
    }

    public ChannelViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });

        mRootView.setHeightCoefficient(W_H_COEFFICIENT);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Type icon for channel models; this base returns the audio icon, while the video and mixed
     * subclasses return their own.
     */
    protected int getImageTypeId() {
        return R.drawable.ic_channel_type_audio;
    }

    @Override
    public void updateView(Object model) {
        // Other model types and null are ignored, leaving the previous content in place.
        if (model != null) {
            if (model instanceof ChannelModel) {
                updateView((ChannelModel) model);
            } else if (model instanceof ItemSearch) {
                updateView((ItemSearch) model);
            }
        }
    }

    private void updateView(ChannelModel channelModel) {
        mChannelNameText.setText(channelModel.getName());
        loadImage("https:" + channelModel.getImageUrl(), mChannelBackImage);
        // An empty or null subgroup name hides the subtitle with GONE so it takes no space.
        // Otherwise the subtitle is filled and made visible again, which matters on a recycled
        // cell that had hidden it.
        if (TextUtils.isEmpty(channelModel.getSubgroupName())) {
            mChannelSubNameText.setVisibility(View.GONE);
        } else {
            mChannelSubNameText.setVisibility(View.VISIBLE);
            mChannelSubNameText.setText(channelModel.getSubgroupName());
        }
        mImageType.setImageResource(getImageTypeId());
    }

    private void updateView(ItemSearch model) {

        mChannelNameText.setText(model.getName());
        // Example: for ChannelArtistViewHolder isSearchItem is false, so round_corners is replaced
        // by round_corners_artist. The same radius then goes both to a RoundedImageView and to the
        // image load.
        int radius = (int) mContext.getResources().getDimension(R.dimen.round_corners);
        if (!isSearchItem()) {
            radius = (int) mContext.getResources().getDimension(R.dimen.round_corners_artist);
        }

        if (mChannelBackImage instanceof RoundedImageView) {
            ((RoundedImageView) mChannelBackImage).setRadius(radius);
        }
        loadImage("https:" + model.getImg(), mChannelBackImage, radius);

        // Only search results reach the corner logo; the ChannelModel path never changes its
        // visibility.
        updateLittleLogo(model);

    }

    /**
     * Same rules as in AlbumViewHolder. With a non-empty logo URL, an item from another platform
     * shows the logo opaque, and an aggregated item from the current platform shows it half
     * transparent and gray. Any other current-platform item hides it, and a missing URL hides it
     * too.
     */
    protected void updateLittleLogo(ItemSearch model) {
        if (mIvLittleLogo != null) {
            if (model.getPlatformMiniLogoUrl() != null && !model.getPlatformMiniLogoUrl().isEmpty()) {

                Log.i("Log", "updateLittleLogo: model.getPlatformId: " + model.getPlatformId());

                Log.i("Log", "updateLittleLogo: mCurrentPlatformId from item>: " + Constants.getPlatformId());

                Log.i("Log", "updateLittleLogo: isAgregated>>>>>>>>: " + model.isAggregated());

                int mCurrentPlatformId;
                // A null stored platform id counts as 0, so every item with a non-zero platform id
                // then takes the opaque branch.
                if (Constants.getPlatformId() == null) {
                    mCurrentPlatformId = 0;
                } else {
                    mCurrentPlatformId = Constants.getPlatformId();
                }
                if (model.getPlatformId() != mCurrentPlatformId) {
                    Log.i("Log", "Other platform. Logo Visible. Without effects");
                    mIvLittleLogo.setVisibility(View.VISIBLE);
                    mIvLittleLogo.setAlpha(1f);
                    loadImageWithRadius("http:" + model.getPlatformMiniLogoUrl(),
                            (int) mContext.getResources().getDimension(R.dimen.little_round),
                            mIvLittleLogo);

                } else if (model.isAggregated()) {
                    Log.i("Log", "Current platform. Aggregated Logo 50% Visible. Effect black & white");
                    mIvLittleLogo.setVisibility(View.VISIBLE);
                    mIvLittleLogo.setAlpha(0.5f);
                    loadImageWithRadiusAndGray("http:" + model.getPlatformMiniLogoUrl(),
                            (int) mContext.getResources().getDimension(R.dimen.little_round),
                            mIvLittleLogo);

                } else {
                    Log.i("Log", "Current platform. Not aggregated. Invisible");
                    mIvLittleLogo.setVisibility(View.GONE);
                }


            } else {
                Log.i("Log", "no any platform logo. Invisible");
                mIvLittleLogo.setVisibility(View.GONE);

            }

        }
    }


}
