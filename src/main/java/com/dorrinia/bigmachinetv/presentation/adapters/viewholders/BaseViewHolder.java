package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base holder. Its views are bound by the runtime class's binding before the subclass
 * constructor body runs, and models arrive through updateView.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public abstract void updateView(Object model);

    protected void loadImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    protected void loadImage(String url, ImageView imageView, int radius) {
        loadImageWithRadius(url, radius, imageView);
    }

    protected void loadImageWithRadius(String url, int radius, ImageView imageView) {
        // A recycled view may still carry the gray filter of an earlier item.
        imageView.clearColorFilter();
        Glide.with(mContext).load(url)
                .bitmapTransform(new RoundedCornersTransformation(mContext, radius, 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Same as loadImageWithRadius, shown in grayscale.
     */
    protected void loadImageWithRadiusAndGray(String url, int radius, ImageView imageView) {
        Glide.with(mContext).load(url)
                .bitmapTransform(new RoundedCornersTransformation(mContext, radius, 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
