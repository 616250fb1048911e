/*
 * Shows the about text as HTML with tappable links in a scrolling view, and hides the spinner once
 * the presenter reports either data or failure. The presenter is built from the host activity,
 * which must be a BaseFragmentNavigatorActivity or the cast throws. It reuses the shared
 * info-screen layout, and each resume makes the transmit view invisible again.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.AboutModel;
import com.dorrinia.bigmachinetv.logic.presentor.AboutUsPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.AboutUsMvpView;

public class AboutUsFragment extends BaseFragment<AboutUsMvpView, AboutUsPresentor> implements AboutUsMvpView {


    @BindView(R.id.info_tv_text)
    TextView mInfoText;
    @BindView(R.id.info_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.view_transmit) View mTransmitView;
    @BindView(R.id.info_scroll)
    ScrollView mScrollView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_info_screen;
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Stops the scroll view's parents from intercepting its touches, then hands touches to the
        // base class's listener.
        mScrollView.requestDisallowInterceptTouchEvent(true);
        mScrollView.setOnTouchListener(mTouchListener);
    }

    @Override
    protected void showHideSearch(){
        // The handler may be absent, so the search toggle is skipped rather than throwing.
        if(mNavigationHandler != null) {
            mNavigationHandler.showHideSearch(true);
        }
    }

    @Override
    public AboutUsPresentor createPresenter() {
        return new AboutUsPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        mTransmitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showText(AboutModel data) {
        mProgressBar.setVisibility(View.GONE);
        // Html.fromHtml turns the content markup into styled text, and LinkMovementMethod is what
        // makes the embedded links respond to taps.
        mInfoText.setText(Html.fromHtml(data.getContent()));
        mInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        mInfoText.setLinksClickable(true);
    }

    @Override
    public void loadFailed() {
        // On failure only the spinner goes away, and the text view keeps whatever it already held.
        mProgressBar.setVisibility(View.GONE);
    }
}
