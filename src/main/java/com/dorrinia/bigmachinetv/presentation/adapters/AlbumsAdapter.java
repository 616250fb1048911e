/*
 * Shows a list of SeriesModel items as album cards, all inflated from one layout, and reports a
 * tapped row's position to the shared click listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.AlbumViewHolder;

import java.util.List;

public class AlbumsAdapter extends BaseRecyclerAdapter<AlbumViewHolder, SeriesModel> {

    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_SERIES = 2;
    public static final int TYPE_VIEW_ALL = 3;

    public AlbumsAdapter(OnItemClickListener onItemClickListener, List<SeriesModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected AlbumViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored, so every row gets the same layout and holder class.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_channel_item_2, viewGroup, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A fresh listener is set on every bind and reports the position captured at bind time,
        // not getAdapterPosition().
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }
}
