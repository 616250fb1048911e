/*
 * Shows a horizontal list of videos that can leave out the one currently playing.
 * setCurrentVideoId finds that video's index in the data. After that, getItemCount reports one
 * fewer row, and getModel shifts positions at or past that index up by one. The playing video is
 * skipped while the list itself stays unchanged. onBindViewHolder binds through getModel and
 * reports the shown position, not the data index, to the click listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ContentHorisontalVideoViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ContentViewHolder;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<ContentViewHolder, VideoModel> {
    private static final String TAG_LOG = "HORIZONTAL_ADAPTER";
    /**
     * Data index of the video to skip, or -1 to show every item.
     */
    private int mPositionCurrentVideo = -1;


    public VideoAdapter(OnItemClickListener onItemClickListener, List<VideoModel> data) {
        super(onItemClickListener, data);
    }

    public void setCurrentVideoId(int currentVideoId) {
        Log.d(TAG_LOG, String.valueOf(currentVideoId));
        // If no item's id matches, the previously found index is kept and the list is still
        // refreshed.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == currentVideoId) {
                mPositionCurrentVideo = i;
                Log.d(TAG_LOG, "mPositionCurrentVideo " + mPositionCurrentVideo);

                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.updateView(getModel(position));
        Log.d(TAG_LOG, " onBindViewHolder name" + getModel(position).getName());
        Log.d(TAG_LOG, " onBindViewHolder position" + position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected ContentViewHolder doCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_video_view_3, viewGroup, false);
        return new ContentHorisontalVideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row is hidden once a current video is set; with 5 items and index 2, the count is 4.
        return mData == null ? 0 : mPositionCurrentVideo > -1 ? mData.size() - 1 : mData.size();
    }

    @Override
    public VideoModel getModel(int position) {
        if (position >= 0 && position < getItemCount()) {
            // With 5 items and index 2, shown positions 0 and 1 read data 0 and 1, position 2
            // reads data 3 and position 3 reads data 4, so data 2 is never shown.
            if (mPositionCurrentVideo > -1 && position >= mPositionCurrentVideo) {
                Log.d("HORISONTAL_ADAPTER", " getModel name" + String.valueOf(mData.get(position + 1)));
                Log.d("HORISONTAL_ADAPTER", " getModel position" + (position + 1));

                return mData.get(position + 1);
            } else {
                return mData.get(position);
            }
        }
        return null;
    }

}
