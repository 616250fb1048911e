/*
 * Shows one page for an artist: the channel name split over two lines, a greyscale artist image,
 * or a platform logo when the model has no artist image. newInstance stores the page number, the
 * ArtistModel and optionally a logo path in the arguments, and onCreateView binds the views, reads
 * the arguments back and calls updateView. A tap anywhere on the page posts OnPageStartClicked
 * with the model on the default EventBus. From onActivityCreated to onDestroyView the fragment is
 * registered on that bus, and a HomeScreenLogoEvent replaces the logo path and redraws the page.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.presentation.views.SplashView;
import com.dorrinia.bigmachinetv.utils.events.HomeScreenLogoEvent;
import com.dorrinia.bigmachinetv.utils.events.OnPageStartClicked;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PageFragment extends Fragment {

    /**
     * Argument keys. The model itself is stored under the literal key "key", which onCreateView
     * reads back with the same string.
     */
    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    static final String ARGUMENT_PAGE_PLATFORM_PATH = "platform_path";

    int pageNumber;

    ArtistModel mModel;
    String mPlatformPath;

    @BindView(R.id.txtPoster)
    TextView txtPoster;
    @BindView(R.id.imgPoster)
    ImageView imgPoster;
    @BindView(R.id.splash_platform_image)
    ImageView platformImage;
    @BindView(R.id.actor_image_container)
    FrameLayout mImageContainer;
    @BindView(R.id.main_container)
    ViewGroup mRootContainer;

    public static PageFragment newInstance(int page, ArtistModel model) {
        PageFragment pageFragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        // putSerializable requires ArtistModel to be Serializable so it can travel in the Bundle.
        arguments.putSerializable("key", model);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    /**
     * Same as the two-argument factory but also stores the logo path. Without it, onCreateView
     * falls back to an empty path and no logo is loaded.
     */
    public static PageFragment newInstance(int page, ArtistModel model, String platformImagePath) {
        PageFragment pageFragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        arguments.putSerializable("key", model);
        arguments.putString(ARGUMENT_PAGE_PLATFORM_PATH, platformImagePath);
        Log.d("LOGO_PATH", " newInstance platformImagePath = " + platformImagePath);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the view is neither attached nor given layout params from the
        // container; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.item_splash, null);
        ButterKnife.bind(this, view);
        // newInstance always sets arguments. updateView reads mModel, so the fragment has to be
        // created through one of the factories.
        if (getArguments() != null) {
            pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
            mModel = (ArtistModel) getArguments().getSerializable("key");
            // Defaults to an empty string when the key is absent, which updateView treats as no
            // logo.
            mPlatformPath = getArguments().getString(ARGUMENT_PAGE_PLATFORM_PATH, "");
            Log.d("LOGO_PATH", " onCreateView mPlatformPath = " + mPlatformPath);
        }

        SplashView.PositionListener listener = new SplashView.PositionListener() {
            @Override
            public void onItemClick(ArtistModel model) {
                EventBus.getDefault().post(new OnPageStartClicked(model));
            }
        };

        updateView(listener);

        return view;
    }

    public void updateView(final SplashView.PositionListener listener) {
        Log.d("LOGO_PATH", "mPlatformPath = " + mPlatformPath);
        // The name is trimmed and its first whitespace turned into a line break before display.
        txtPoster.setText(get2LinesName(mModel.getChannelModel().getName()));
        // The artist image takes priority: when present, the container is shown and the image is
        // loaded from "https:" plus the stored path, so a path starting with "//" gains the https
        // scheme. Only otherwise does a non-empty logo path hide the container and load the logo.
        // With neither, the views keep their previous state.
        if (mModel.getArtistImageModel() != null) {
            mImageContainer.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load("https:" + mModel.getArtistImageModel().getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imgPoster);
        } else if (mPlatformPath != null && mPlatformPath.length() > 0) {
            mImageContainer.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(mPlatformPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(platformImage);
        }

        // Saturation 0 renders the poster in greyscale. The filter is applied on every update,
        // whichever branch ran above.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imgPoster.setColorFilter(filter);

        // The click listener is replaced on every update, so the listener passed to the latest
        // updateView call is the one that fires.
        mRootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mModel);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration starts here and is undone in onDestroyView, so bus events reach this
        // fragment only while its view exists.
        startServices();
    }

    @Override
    public void onDestroyView() {
        stopServices();
        super.onDestroyView();
    }

    /**
     * Under EventBus's default event inheritance this subscriber matches every posted event type;
     * its body ignores them.
     */
    @Subscribe
    public void onEvent(Object anyEvent) {

    }

    /**
     * Replaces the logo path and redraws the page. The new path shows only when the model has no
     * artist image. The replacement click listener posts the same event and also logs the current
     * path.
     */
    @Subscribe
    public void onEvent(HomeScreenLogoEvent anyEvent) {
        mPlatformPath = anyEvent.getLogoPath();
        updateView(new SplashView.PositionListener() {
            @Override
            public void onItemClick(ArtistModel model) {
                EventBus.getDefault().post(new OnPageStartClicked(model));
                Log.d("LOGO_PATH", " onEvent mPlatformPath = " + mPlatformPath);
            }
        });
    }

    protected void startServices() {
        EventBus.getDefault().register(this);
    }

    protected void stopServices() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * For example, "  Red Hot Band " is trimmed to "Red Hot Band", then its first whitespace
     * becomes a newline, giving "Red" and "Hot Band" on two lines. A single word comes back
     * unchanged.
     */
    private String get2LinesName(String name) {
        name = name.trim();
        name = name.replaceFirst("\\s", "\n");
        return name;
    }

    public interface PositionListener {
        void onItemClick(ArtistModel model);
    }
}
