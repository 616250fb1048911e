/*
 * Shows mixed search results in a RecyclerView and picks a row layout from each ItemSearch's type
 * string. getItemViewType maps the type to one of three view-type codes. doCreateViewHolder turns
 * that code into a holder, and for channel rows it also checks the search-style flag given to the
 * constructor. onBindViewHolder lets the base class bind the row, then attaches a click handler
 * that reports the row position to the listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.AlbumViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ChannelArtistViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ChannelVideoViewHolder;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.ContentVideoViewHolder;

import java.util.ArrayList;

public class SearchAllAdapter extends BaseRecyclerAdapter<BaseViewHolder, ItemSearch> {

    /**
     * Type strings compared against ItemSearch.getType() in getItemViewType; any other value falls
     * through to the video layout.
     */
    public static final String CHANNEL = "channel";
    public static final String SERIES = "series";
    public static final String VIDEO = "video";

    /**
     * View-type codes returned by getItemViewType and switched on in doCreateViewHolder, so the
     * two methods must stay in step.
     */
    private static final int TAG_CHANNEL = 0;
    private static final int TAG_SERIES = 1;
    private static final int TAG_VIDEO = 2;

    /**
     * Passed to each ContentVideoViewHolder built for video rows.
     */
    private int mCurrentPlatformId;
    /**
     * Chooses between the search-channel and artist-channel layouts for channel rows, and stays
     * fixed for the adapter's life.
     */
    private boolean mIsSearchStyle;

    public SearchAllAdapter(OnItemClickListener onItemClickListener, int currentPlatformId, boolean isSearchFragment) {
        super(onItemClickListener, new ArrayList<ItemSearch>());
        mCurrentPlatformId = currentPlatformId;
        mIsSearchStyle = isSearchFragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The handler reports the position given to this bind, and a new handler replaces the old
        // one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected BaseViewHolder doCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view;
        BaseViewHolder holder = null;
        switch (viewType) {
            case TAG_CHANNEL:
                holder = clickChannel(viewGroup);

                break;
            case TAG_SERIES:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_channel_item_3, viewGroup, false);
                holder = new AlbumViewHolder(view);
                break;

            // Handles TAG_VIDEO and any other code, so every branch leaves holder non-null.
            default:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_search_video_view_2, viewGroup, false);
                holder = new ContentVideoViewHolder(view, mCurrentPlatformId);
        }
        return holder;
    }

    private BaseViewHolder clickChannel(ViewGroup viewGroup) {
        BaseViewHolder holder;
        View view;
        if (mIsSearchStyle) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_search_channel, viewGroup, false);
            holder = new ChannelVideoViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_artist_channel, viewGroup, false);
            holder = new ChannelArtistViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be in range and getType() must be non-null, because getModel returns
        // null out of range and a Java switch on a null String throws NullPointerException.
        switch (getModel(position).getType()) {
            case CHANNEL:
                return TAG_CHANNEL;
            case SERIES:
                return TAG_SERIES;
            default:
                return TAG_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ItemSearch getModel(int position) {
        // Out-of-range positions, including every position when the list is empty, yield null
        // instead of throwing.
        return position >= 0 && position < getItemCount() ? mData.get(position) : null;
    }
}
