/*
 * Shows one channel in the schedule list: its poster, its name, a tinted icon for its type, and up
 * to two ScheduleVideoView rows for the current and the next programme. The video list is read by
 * index, with index 0 as now and index 1 as next. Each row is hidden when the list is null or too
 * short. Clicks forward the adapter position to a listener that may be set after construction.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleVideoModel;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.views.ScheduleVideoView;

public class ScheduleViewHolder extends BaseViewHolder {

    /**
     * Fixed list indices: the model's video list is read as current programme first, next second.
     */
    private static final int POSITION_VIDEO_NOW = 0;
    private static final int POSITION_VIDEO_NEXT = 1;

    @BindView(R.id.schedule_item_iv_icon)
    ImageView mIcon;
    @BindView(R.id.schedule_item_channel_name)
    TextView mNameText;
    @BindView(R.id.schedule_iv_channel_type)
    ImageView mTypeImage;
    @BindView(R.id.schedule_vv_now)
    ScheduleVideoView mVideoNow;
    @BindView(R.id.schedule_vv_next)
    ScheduleVideoView mVideoNext;

    ScheduleModel mScheduleModel;

    BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener;

    public ScheduleViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });

    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateView(Object model) {
        // Unchecked cast; a model of another type throws ClassCastException.
        mScheduleModel = (ScheduleModel) model;

        loadImageWithRadius("https:" + mScheduleModel.getPoster(), (int) mContext.getResources().getDimension(R.dimen.schedule_corner_radius), mIcon);
        mNameText.setText(mScheduleModel.getChannelName());
        setTypeChannel(mScheduleModel);

        // A one-video list shows the now row and hides the next row; an empty list hides both, the
        // same as null.
        if (mScheduleModel.getVideos() != null) {

            if (!mScheduleModel.getVideos().isEmpty()) {

                mVideoNow.setVideoData((ScheduleVideoModel) mScheduleModel.getVideos().get(POSITION_VIDEO_NOW));
                mVideoNow.setTimeText(R.string.schedule_now);
                // Visibility is set in every branch because a recycled holder may carry GONE from
                // a channel with fewer videos.
                mVideoNow.setVisibility(View.VISIBLE);
            } else {
                mVideoNow.setVisibility(View.GONE);
            }

            if (mScheduleModel.getVideos().size() > 1) {

                mVideoNext.setVideoData((ScheduleVideoModel) mScheduleModel.getVideos().get(POSITION_VIDEO_NEXT));
                mVideoNext.setTimeText(R.string.schedule_next);
                mVideoNext.setVisibility(View.VISIBLE);
            } else {
                mVideoNext.setVisibility(View.GONE);
            }
        } else {
            mVideoNow.setVisibility(View.GONE);
            mVideoNext.setVisibility(View.GONE);
        }
    }

    /**
     * Mixed wins over audio when both flags are set, and anything else gets the video icon.
     */
    void setTypeChannel(ScheduleModel model) {
        if (model.isMixed())
            mTypeImage.setImageResource(R.drawable.ic_channel_type_mix);
        else if (model.isAudio())
            mTypeImage.setImageResource(R.drawable.ic_channel_type_audio);
        else
            mTypeImage.setImageResource(R.drawable.ic_channel_type_video);

        // Applied after every icon change; SRC_IN replaces the icon's colours with colorPrimary
        // while keeping its shape.
        mTypeImage.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }
}
