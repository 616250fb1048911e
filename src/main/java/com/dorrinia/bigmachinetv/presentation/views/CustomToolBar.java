/*
 * Toolbar widget that inflates its own layout, binds its logo, title and right image through
 * ButterKnife, and styles itself from the settings held in PlatformSettingsSingleton. Every
 * constructor runs init, which hides the title and then calls updateToolbar. Callers can run
 * updateToolbar again after the settings change. Tapping the logo posts an event on the default
 * EventBus instead of opening a screen itself.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PlatformSettingsSingleton;
import com.dorrinia.bigmachinetv.utils.events.OnStartNewActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomToolBar extends FrameLayout {

    @BindView(R.id.toolbar_icon)
    ImageView mLogoView;

    @BindView(R.id.toolbar_title)
    TextView mTitleText;

    @BindView(R.id.toolbar_right_element)
    ImageView mRightElement;

    public CustomToolBar(Context context) {
        super(context);
        init();
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        // Inflating with a null root and then adding the result makes the layout a child of this
        // FrameLayout. Binding has to come after this step so the annotated fields resolve against
        // that child tree.
        addView(inflate(getContext(), R.layout.custom_toolbar, null));
        ButterKnife.bind(this, this);

        // The title starts hidden, and neither setTitleText overload changes its visibility.
        mTitleText.setVisibility(View.GONE);

        updateToolbar();
    }

    public void updateToolbar() {
        SettingsResponseModel settingsResponseModel = PlatformSettingsSingleton.getInstance().getSettingsResponseModel();
        int topMargin = Float.valueOf(getContext().getResources().getDimension(R.dimen.custom_toolbar_logo_hitsmeup_top_margin)).intValue();
        // The right image is cleared when no settings are loaded yet, when this is the master
        // platform and the platform id compares equal to PLATFORM_ID_NATIVE, or when the platform
        // id equals the configured master platform id. The null check comes first, so the later
        // getters are never called on null settings.
        if (settingsResponseModel == null || (settingsResponseModel.isMasterPlatform() && Constants.getPlatformId() == Constants.PLATFORM_ID_NATIVE) || (settingsResponseModel.getMasterPlatformId() != null && Constants.getPlatformId().equals(settingsResponseModel.getMasterPlatformId()))) {
            topMargin = Float.valueOf(getContext().getResources().getDimension(R.dimen.custom_toolbar_logo_dorriNia_top_margin)).intValue();
            // Resource id 0 removes the drawable and leaves the right element blank.
            mRightElement.setImageResource(0);
        }

        mRightElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setTitleText(int textResId) {
        mTitleText.setText(textResId);
    }

    /**
     * GONE also gives up the element's layout space, unlike INVISIBLE.
     */
    public void hideRightElement() {
        mRightElement.setVisibility(View.GONE);
    }
    public void setLogoView(int imageid) {
        mLogoView.setImageResource(imageid);
    }

    /**
     * Null or empty values leave the current logo untouched. Any value that does not start with
     * http gets http: prepended, which suits scheme-relative values beginning with //. Values that
     * already start with http, https included, pass through unchanged. Glide then caches both the
     * source and the resized images on disk.
     */
    public void loadLogoView(String stringUrl) {
        if (stringUrl != null && !stringUrl.isEmpty()) {
            if (!stringUrl.startsWith("http")) {
                stringUrl = "http:" + stringUrl;
            }
            Glide.with(getContext()).load(stringUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mLogoView);
        }
    }

    @OnClick(R.id.toolbar_icon)
    public void onLogoClicked() {
        // Navigation is left to whichever EventBus subscriber handles OnStartNewActivityEvent. If
        // none is registered, no activity is started.
        EventBus.getDefault().post(new OnStartNewActivityEvent(ArtistGlobalActivity.class));
    }
}
