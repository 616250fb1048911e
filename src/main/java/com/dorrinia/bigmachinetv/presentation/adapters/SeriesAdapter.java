/*
 * Lists the videos of a series. Every row uses the same item_series_view layout, wrapped in an
 * audio or a video holder according to the model's audio flag. The click listener is handed to the
 * holder on each bind instead of being set on the row here.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ContentVideoViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ContentViewHolder;

import java.util.List;

public class SeriesAdapter extends BaseRecyclerAdapter<ContentViewHolder, VideoModel> {
    /**
     * View-type codes; getItemViewType only ever returns TYPE_AUDIO or TYPE_VIDEO.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIEW_ALL = 3;

    public SeriesAdapter(OnItemClickListener onItemClickListener, List<VideoModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected ContentViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_series_view, viewGroup, false);
        ContentViewHolder holder = null;
        switch (viewType) {
            case TYPE_AUDIO:
                holder = new ContentViewHolder(view);
                break;
            case TYPE_VIDEO:
                holder = new ContentVideoViewHolder(view);
                break;
            case TYPE_VIEW_ALL:

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A null audio flag counts as audio, so only an explicit false gives TYPE_VIDEO:
        // getAudio() of null or true yields 2, and false yields 1.
        return getModel(position).getAudio() == null || getModel(position).getAudio()
                ? TYPE_AUDIO : TYPE_VIDEO;
    }
}
