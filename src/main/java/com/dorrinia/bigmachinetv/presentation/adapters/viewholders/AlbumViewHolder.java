/*
 * Binds album-style grid cells to either a SeriesModel or an ItemSearch result. Each cell gets a
 * cover image, a name, an optional count line and, for search results, an optional corner logo for
 * the item's platform. The constructor sets the background's height coefficient and installs one
 * click handler that forwards the current adapter position to whichever listener was last set.
 * updateView(Object) picks the typed overload by runtime class; each overload loads the image with
 * an https scheme prepended and builds the count text with the matching setCountItems overload.
 * The corner logo depends on comparing the item's platform with the one stored in Constants.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.views.RoundedImageView;
import com.dorrinia.bigmachinetv.presentation.views.SquaredView;
import com.dorrinia.bigmachinetv.utils.Constants;

public class AlbumViewHolder extends BaseViewHolder {


    public static final String TAG_VIDEO = "video";
    public static final String TAG_AUDIO = "audio";
    public static final String TAG_MIXED = "mixed";

    /**
     * Height coefficient handed to the squared background view; ChannelViewHolder uses 1.2 for its
     * own cells.
     */
    private static final float W_H_COEFFICIENT = 0.82F;

    @BindView(R.id.chanel_sqv_item)
    SquaredView mSquaredViewItemBackground;
    @BindView(R.id.channel_item_iv_background)
    public ImageView mAlbumImage;
    @BindView(R.id.channel_item_tv_name)
    TextView mAlbumNameText;
    /**
     * Count text and corner logo are optional: layouts without them leave these null, and each use
     * below checks for null first.
     */
    @Nullable
    @BindView(R.id.channel_item_tv_count)
    TextView mAlbumNameCount;
    @Nullable
    @BindView(R.id.mini_logo_corner)
    ImageView mIvLittleLogo;

    /**
     * Read at click time rather than captured, so it may be set or replaced after construction;
     * while it is null, clicks do nothing.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        // Null-checked so a cell whose squared view is not bound keeps its layout's default shape
        // instead of failing here.
        setWidthCoeficcient();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at the moment of the click, so the listener gets
                    // the item's current position even if items moved after the holder was bound.
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    void setWidthCoeficcient() {
        if (mSquaredViewItemBackground != null) {
            mSquaredViewItemBackground.setHeightCoefficient(W_H_COEFFICIENT);
        }
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void updateView(Object model) {
        // A null model or any other type updates nothing, so the views keep what they showed
        // before.
        if (model != null) {
            if (model instanceof SeriesModel) {
                updateView((SeriesModel) model);
            } else if (model instanceof ItemSearch) {
                updateView((ItemSearch) model);
            }
        }
    }


    public void updateView(ItemSearch itemSearch) {
        // The scheme is prepended to the stored image value, so the model is expected to hold it
        // without one.
        loadImage("https:" + itemSearch.getImg(), mAlbumImage);
        mAlbumNameText.setText(itemSearch.getName());
        // The corner radius is applied only when the layout used a RoundedImageView; a plain
        // ImageView keeps square corners.
        if (mAlbumImage instanceof RoundedImageView) {
            ((RoundedImageView) mAlbumImage).setRadius((int) mContext.getResources().getDimension(R.dimen.round_corners));
        }
        if (mAlbumNameCount != null) mAlbumNameCount.setText(setCountItems(itemSearch));
        updateLittleLogo(itemSearch);
    }

    /**
     * Three outcomes apply when a logo URL is present. An item from another platform shows the
     * logo fully opaque. An aggregated item from the current platform shows it at half alpha in
     * grayscale. Any other current-platform item hides it. A null or empty URL also hides it.
     * Example: a null stored platform id is read as 0, so an item with platform id 3 takes the
     * opaque branch.
     */
    protected void updateLittleLogo(ItemSearch model) {
        if (mIvLittleLogo != null) {
            if (model.getPlatformMiniLogoUrl() != null && !model.getPlatformMiniLogoUrl().isEmpty()) {

                Log.i("Log", "updateLittleLogo: model.getPlatformId: " + model.getPlatformId());

                Log.i("Log", "updateLittleLogo: mCurrentPlatformId from item>: " + Constants.getPlatformId());

                Log.i("Log", "updateLittleLogo: isAgregated>>>>>>>>: " + model.isAggregated());

                int mCurrentPlatformId;
                // A missing stored platform id is treated as 0, so the comparison below never
                // unboxes null.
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

    /**
     * The number shown prefers the video count and falls back to the content count when the video
     * count is 0 or less. The label is chosen in order: mixed first, then audio, then video.
     * Example: video count 0, content count 5, neither mixed nor audio gives 5 followed by the
     * plural videos string, while a count of 1 or 0 takes the singular video string.
     */
    private String setCountItems(ItemSearch itemSearch) {
        StringBuilder countString = new StringBuilder();
        int count;
        if (itemSearch.getVideoCount() > 0) {
            count = itemSearch.getVideoCount();
            countString.append(itemSearch.getVideoCount());
        } else {
            count = itemSearch.getCountContent();
            countString.append(itemSearch.getCountContent());
        }

        if (itemSearch.isIsMixed()) {
            countString.append(" ").append(mContext.getString(R.string.video_audio));

        } else if (itemSearch.isIsAudio()) {
            countString.append(" ").append(mContext.getString(R.string.audio));
        } else {
            if (count < 2) {
                countString.append(" ").append(mContext.getString(R.string.video));
            } else {
                countString.append(" ").append(mContext.getString(R.string.videos));
            }
        }
        return countString.toString();
    }


    /**
     * Unlike the search overload, this leaves the corner logo and the image radius untouched, so a
     * recycled cell keeps their earlier state.
     */
    public void updateView(SeriesModel seriesModel) {
        loadImage("https:" + seriesModel.getImageUrl(), mAlbumImage);
        mAlbumNameText.setText(seriesModel.getName());
        if (mAlbumNameCount != null) mAlbumNameCount.setText(setCountItems(seriesModel));
    }

    /**
     * Always uses the content count and has no plural form, so 3 plain video items read as 3
     * followed by the singular video string.
     */
    private String setCountItems(SeriesModel seriesModel) {
        StringBuilder countString = new StringBuilder();
        countString.append(seriesModel.getCountContent());
        if (seriesModel.getMixed()) {
            countString.append(" ").append(mContext.getString(R.string.video_audio));

        } else if (seriesModel.getAudio()) {
            countString.append(" ").append(mContext.getString(R.string.audio));
        } else {
            countString.append(" ").append(mContext.getString(R.string.video));
        }
        return countString.toString();
    }


}
