/*
 * Lists PartnerItemModel entries as a logo image and an HTML-formatted description.
 * doCreateViewHolder creates the rows. PartnerViewHolder.updateView loads the logo with an
 * "https:" prefix and disk caching, and renders the description through Html.fromHtml. A row click
 * reports its adapter position to the listener if one is set.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.PartnerItemModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;
import com.dorrinia.bigmachinetv.presentation.views.RoundedImageView;

import java.util.List;

public class PartnerAdapter extends BaseRecyclerAdapter<PartnerAdapter.PartnerViewHolder, PartnerItemModel> {
    public PartnerAdapter(OnItemClickListener onItemClickListener, List<PartnerItemModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected PartnerViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_partner_view, viewGroup, false);
        return new PartnerViewHolder(itemView);
    }

    class PartnerViewHolder extends BaseViewHolder {

        @BindView(R.id.partner_iv_logo)
        ImageView mImageAvatar;

        @BindView(R.id.partner_tv_description)
        TextView mTvContent;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void updateView(Object model) {
            PartnerItemModel item = (PartnerItemModel) model;

            Glide.with(mContext)
                .load("https:" + item.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageAvatar);
            // Corners are rounded only when the layout supplies a RoundedImageView, and a plain
            // ImageView keeps square corners. The radius is the round_corners dimension in pixels,
            // truncated to int, so 8.6 px becomes 8.
            if (mImageAvatar instanceof RoundedImageView) {
                ((RoundedImageView) mImageAvatar).setRadius((int) mContext.getResources().getDimension(R.dimen.round_corners));
            }
            // Markup in the description becomes styled text, so tags such as <b> show as
            // formatting rather than literally.
            mTvContent.setText(Html.fromHtml(item.getDescription()));
        }
    }
}
