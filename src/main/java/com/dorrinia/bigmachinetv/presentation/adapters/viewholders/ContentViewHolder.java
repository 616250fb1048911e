/*
 * Base holder for content cards. It binds the title text and background image as required views,
 * and the play icon and corner mini logo as optional ones. Item clicks are forwarded to a listener
 * that is set after construction. Its updateView treats the model as a VideoModel.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ContentViewHolder extends BaseViewHolder {

    @BindView(R.id.item_series_tv_name)
    TextView mChannelNameText;
    @BindView(R.id.item_series_iv_channel_background)
    ImageView mChannelBackImage;
    @Nullable
    @BindView(R.id.item_series_iv_play)
    ImageView mPlayView;
    @Nullable
    @BindView(R.id.mini_logo_corner)
    ImageView mIvLittleLogo;

    // Null until setOnItemClickListener is called; clicks before that are dropped.
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public ContentViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it reflects the holder's current
                    // adapter slot after recycling.
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void updateView(Object model) {

        // Unchecked cast: a model of any other type throws ClassCastException.
        VideoModel videoModel = (VideoModel) model;

        loadImage("https:" + videoModel.getImageUrl(), mChannelBackImage);

        mChannelNameText.setText(videoModel.getName());
        mPlayView.setImageResource(R.drawable.ic_note);
    }
}
