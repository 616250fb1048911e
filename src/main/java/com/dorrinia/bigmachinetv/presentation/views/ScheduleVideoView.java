/*
 * Shows one scheduled video as a card with a cover image, name, artist line, time text and an
 * optional creation year with a separator dot. Every constructor runs init, which inflates the
 * layout and binds the widgets before any setter can use them. Callers fill the card through
 * setVideoData and set the time separately through either setTimeText overload. The cover is
 * loaded through Glide, center-cropped, rounded and cached on disk.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleVideoModel;

import java.util.Calendar;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ScheduleVideoView extends FrameLayout {

    @BindView(R.id.schedule_video_iv_icon) ImageView mVideoIcon;
    @BindView(R.id.schedule_video_time) TextView mTimeText;
    @BindView(R.id.schedule_video_tv_name) TextView mNameText;
    @BindView(R.id.schedule_video_tv_year) TextView mYearText;
    @BindView(R.id.schedule_video_tv_type) TextView mTypeContent;
    @BindView(R.id.schedule_video_tv_dot) ImageView mDotView;

    public ScheduleVideoView(Context context) {
        super(context);
        init();
    }

    public ScheduleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleVideoView(Context context, AttributeSet attrs, int

            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScheduleVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        View view = inflate(getContext(), R.layout.schedule_base_video_item, null);
        addView(view);
        ButterKnife.bind(this, this);
    }

    public void setVideoData(ScheduleVideoModel videoModel) {
        // A null model changes nothing, so the card keeps whatever it showed before.
        if (videoModel != null) {

            // The icon gets a width from a dimension resource and the full parent height on every
            // bind, overriding the layout file.
            FrameLayout.LayoutParams params = (LayoutParams) mVideoIcon.getLayoutParams();
            params.width = (int) getContext().getResources().getDimension(R.dimen.schedule_video_item_icon_width);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoIcon.setLayoutParams(params);

            // The cover string gets the https scheme prefixed before loading. The corner radius
            // comes from a dimension resource in pixels, truncated to int.
            loadImageWithRadius("https:" + videoModel.getCover(),
                    (int) getContext().getResources().getDimension(R.dimen.schedule_corner_radius),
                    mVideoIcon
            );
            mNameText.setText(videoModel.getName());

            mTypeContent.setText(videoModel.getArtist());

            handleCreateDate(videoModel.getCreateDate());
        }
    }

    private void handleCreateDate(long createDate) {
        // A zero creation date hides both the year and its dot; any other value is read as epoch
        // milliseconds.
        if (createDate == 0) {
            mYearText.setVisibility(GONE);
            mDotView.setVisibility(GONE);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(createDate);
            mYearText.setVisibility(VISIBLE);
            mDotView.setVisibility(VISIBLE);
            // Example: 1500000000000 ms gives 2017. Calendar.getInstance uses the device's default
            // time zone, so dates near New Year can differ by zone.
            mYearText.setText(Integer.toString(calendar.get(Calendar.YEAR)));
        }
    }

    public void setTimeText(String timeText) {
        mTimeText.setText(timeText);
    }

    /**
     * This overload takes a string resource id, which TextView resolves itself.
     */
    public void setTimeText(@StringRes int timeText) {
        mTimeText.setText(timeText);
    }

    public void loadImageWithRadius(String url, int radius, ImageView target) {
        // Center crop runs before the rounded corners, with a margin of 0, so the corners are cut
        // from the cropped bitmap. DiskCacheStrategy.ALL keeps both the source and the transformed
        // image on disk.
        Glide.with(getContext())
                .load(url)
                .bitmapTransform(
                        new CenterCrop(getContext()),
                        new RoundedCornersTransformation(getContext(), radius, 0)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }
}
