/*
 * Lists PlatformModel entries, each with a name and a logo fitted into the image view.
 * onBindViewHolder passes each model straight to PlatformViewHolder.updateView. updateView chooses
 * between the platform's own logo and a shared fallback logo address from Constants. A row click
 * reports its adapter position to the listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.PlatformModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.util.List;

public class PlatformsAdapter extends BaseRecyclerAdapter<PlatformsAdapter.PlatformViewHolder, PlatformModel> {

    public PlatformsAdapter(OnItemClickListener onItemClickListener, List<PlatformModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    public void onBindViewHolder(PlatformViewHolder holder, int position) {
        // This replaces the base bind, so only updateView runs for each position.
        holder.updateView(mData.get(position));
    }

    @Override
    protected PlatformViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.platforms_item, viewGroup, false);
        Log.i("TAG", "doCreateViewHolder: ");
        return new PlatformViewHolder(itemView);
    }

    public class PlatformViewHolder extends BaseViewHolder {

        @BindView(R.id.item_platform_name)
        TextView vTvName;

        @BindView(R.id.item_platform_image)
        ImageView vIvImage;

        public PlatformViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void updateView(Object model) {
            vTvName.setText(((PlatformModel) model).getName());
            // The fallback is used only when the model's logo is null or empty and the shared
            // address exists with more than 6 characters. For example, an empty logo with a
            // 7-character fallback loads the fallback as is, with no prefix added.
            if (TextUtils.isEmpty(((PlatformModel) model).getLogo()) && Constants.getPlatformLogoUrl() != null && Constants.getPlatformLogoUrl().length() > 6) {
                Glide.with(mContext)
                    .load(Constants.getPlatformLogoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(vIvImage);
            } else {
                // Every other case, including an empty logo with no usable fallback, loads the
                // model's logo with an "https:" prefix.
                Glide.with(mContext)
                    .load("https:" + ((PlatformModel) model).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(vIvImage);
            }
        }
    }
}
