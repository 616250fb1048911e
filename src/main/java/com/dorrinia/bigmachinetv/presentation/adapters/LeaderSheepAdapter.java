/*
 * Lists LeaderSheepItem entries, each row showing a circle-cropped avatar, a name, a position and
 * a vertical list of activities. doCreateViewHolder inflates the row and updateView fills it.
 * setActivities rebuilds the activity rows from the item's activities on every bind. A click on a
 * row reports its adapter position to the listener when one is set.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.LeaderSheepItem;
import com.dorrinia.bigmachinetv.data.models.LeaderShipLocalItem;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LeaderSheepAdapter extends BaseRecyclerAdapter<LeaderSheepAdapter.LeaderSheepViewHolder, LeaderSheepItem> {

    public LeaderSheepAdapter(OnItemClickListener onItemClickListener, List<LeaderSheepItem> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected LeaderSheepViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leadersheep_content_item, viewGroup, false);
        return new LeaderSheepViewHolder(itemView);
    }

    class LeaderSheepViewHolder extends BaseViewHolder {

        @BindView(R.id.leadership_tv_name)
        TextView mTvName;

        @BindView(R.id.leadership_tv_position)
        TextView mTvPosition;

        @BindView(R.id.leadership_ll_items)
        LinearLayout mLayoutForItems;

        @BindView(R.id.leadersheep_iv_avatar)
        ImageView mImageAvatar;

        public LeaderSheepViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be null, and then clicks are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }

        @Override
        public void updateView(Object model) {
            LeaderSheepItem item = (LeaderSheepItem) model;
            // The avatar address gets an "http:" prefix and is cropped into a circle. Both the
            // source and the transformed image are cached on disk.
            Glide.with(mContext)
                    .load("http:" + item.getImgSrc())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageAvatar);
            mTvName.setText(item.getName());
            mTvPosition.setText(item.getPosition());
            setActivities(item);
        }

        private void setActivities(LeaderSheepItem leadership) {
            // This drops the rows left by the previous item bound to this recycled holder. Without
            // it, activities would pile up across binds.
            mLayoutForItems.removeAllViews();
            for (LeaderShipLocalItem item : leadership.getActivities()) {
                // Each activity gets a freshly inflated row with no parent, and addView below
                // attaches it to the container.
                View view = View.inflate(mContext, R.layout.leadership_local_item, null);
                ((TextView) view.findViewById(R.id.leadership_tv_local)).setText(item.getDescription());
                ImageView img = (ImageView) view.findViewById(R.id.leadership_iv_local);
                // The key picks the icon. Each of "wrk", "edu", "awrd" and "soc" maps to the
                // drawable of the matching name, and any other key leaves the icon as the layout
                // defines it.
                switch (item.getKey()) {
                    case "wrk":
                        img.setImageResource(R.drawable.leadership_wrk);
                        break;
                    case "edu":
                        img.setImageResource(R.drawable.leadership_edu);
                        break;
                    case "awrd":
                        img.setImageResource(R.drawable.leadership_awrd);
                        break;
                    case "soc":
                        img.setImageResource(R.drawable.leadership_soc);
                        break;
                }
                mLayoutForItems.addView(view);
            }
        }
    }
}
