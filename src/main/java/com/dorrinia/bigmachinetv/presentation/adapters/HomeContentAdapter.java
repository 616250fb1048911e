/*
 * Shows a list of ArtistModel entries as cards, each with an image from the model and the channel
 * name. doCreateViewHolder inflates the rows and onBindViewHolder fills each one through
 * MyViewHolder.updateView. The card slides in from the left the first time a position beyond every
 * earlier one is bound. Clicks and long clicks on a row report the holder's adapter position to
 * the listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;

import java.util.List;

public class HomeContentAdapter extends BaseRecyclerAdapter<HomeContentAdapter.MyViewHolder, ArtistModel> {
    /**
     * Highest position animated so far. It starts at -1 so position 0 animates on the first bind,
     * and it only grows, so scrolling back up does not replay the animation.
     */
    private int lastPosition = -1;
    public HomeContentAdapter(OnItemClickListener onItemClickListener, List<ArtistModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected MyViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_content_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.updateView(mData.get(position));
        setAnimation(holder.mCardView, position);
    }
    /**
     * Here is the key method to apply the animation
     */
    protected void setAnimation(View itemToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(itemToAnimate.getContext(), R.anim.slide_in_left);
            itemToAnimate.startAnimation(animation);
            // Binding position 5 and then scrolling back to rebind 3 skips the animation, because
            // 3 is not above 5.
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in on the card when the row leaves the window, so a recycled
        // holder does not carry a half-finished animation into its next bind.
        holder.clearAnimation();
    }


    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.home_iv_image_item)
        ImageView mImageItem;

        @BindView(R.id.home_cv_item)
        CardView mCardView;

        @BindView(R.id.home_tv_name_item)
        TextView mTvName;

        @BindView(R.id.home_tv_body_item)
        TextView mTvBody;

        private MyViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(getAdapterPosition());
                    // Returning false tells the view that the long click was not handled here.
                    return false;
                }
            });
        }

        public void clearAnimation()
        {
            mCardView.clearAnimation();
        }

        @Override
        public void updateView(Object model) {
            ArtistModel mModel = (ArtistModel) model;

            // The stored image value gets an "https:" prefix, so it must be a scheme-relative
            // address such as //host/path.
            loadImage("https:" + mModel.getArtistImageModel().getImage(), mImageItem);

            mTvName.setText(mModel.getChannelModel().getName());

        }
    }
}
