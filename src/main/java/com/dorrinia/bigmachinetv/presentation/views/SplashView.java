/*
 * Inflates item_splash into itself and binds the poster text and image views. updateView then
 * fills them from an ArtistModel and installs a click handler. The image is loaded through Glide
 * with full disk caching and fitCenter, but only when the model has an image model. Otherwise the
 * image view keeps whatever it showed before.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;

/**
 * One artist page: the artist's name over the artist's image. A tap reports the artist to the
 * listener given in updateView.
 */
public class SplashView extends FrameLayout {

    @BindView(R.id.txtPoster)
    TextView txtPoster;

    @BindView(R.id.imgPoster)
    ImageView imgPoster;

    public SplashView(Context context) {
        super(context);
        inflate(getContext(), R.layout.item_splash, this);
        ButterKnife.bind(this);
    }

    public void updateView(final ArtistModel model, final PositionListener listener) {
        txtPoster.setText(model.getChannelModel().getName());
        if (model.getArtistImageModel() != null) {
            Glide.with(getContext())
                    .load("https:" + model.getArtistImageModel().getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imgPoster);
        }

        // Each call replaces the earlier click listener, so a tap reports only the model from the
        // latest updateView.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(model);
            }
        });
    }

    public interface PositionListener {
        void onItemClick(ArtistModel model);
    }
}
