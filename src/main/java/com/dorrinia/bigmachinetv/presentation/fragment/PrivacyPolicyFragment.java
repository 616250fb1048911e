/*
 * Displays a privacy policy that PrivacyPolicyPresentor supplies as a PrivacyPolicyModel. The HTML
 * content is rendered into a scrollable text view with tappable links, and the model's title
 * replaces the toolbar title when a toolbar exists. Both showData and loadFailed hide the progress
 * bar, and nothing in this class starts the load itself.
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
import com.dorrinia.bigmachinetv.data.models.PrivacyPolicyModel;
import com.dorrinia.bigmachinetv.logic.presentor.PrivacyPolicyPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PrivacyPolicyMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

/**
 * Элемент интерфейса, предсатвляющий собой экран отображения политики приватности
 */
public class PrivacyPolicyFragment extends BaseFragment<PrivacyPolicyMvpView, PrivacyPolicyPresentor> implements PrivacyPolicyMvpView {

    @BindView(R.id.info_tv_text)
    TextView mInfoText;

    @BindView(R.id.info_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.info_scroll)
    ScrollView mScrollView;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_info_screen;
    }


    @Override
    protected void initActions() {
        super.initActions();
        // Asks the scroll view's parents not to intercept its touch events; the base class's
        // mTouchListener is also attached.
        mScrollView.requestDisallowInterceptTouchEvent(true);
        mScrollView.setOnTouchListener(mTouchListener);
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        // The toolbar may be null here, which is why mToolbar is checked again in showData.
        if (toolbar != null){
            toolbar.setTitleText(R.string.privacy_policy_toolbar_title);
        }
    }

    @Override
    public void showData(PrivacyPolicyModel model) {
        mProgressBar.setVisibility(View.GONE);
        // Html.fromHtml turns the content into styled text, and the LinkMovementMethod set below
        // makes its links respond to taps.
        mInfoText.setText(Html.fromHtml(model.getContent()));
        if (mToolbar != null){
            // The model's title replaces the resource title set in initToolbar.
            mToolbar.setTitleText(model.getTitle());
        }
        mInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        mInfoText.setLinksClickable(true);
    }

    @Override
    public void loadFailed() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public PrivacyPolicyPresentor createPresenter() {
        return new PrivacyPolicyPresentor((BaseFragmentNavigatorActivity) getActivity());
    }
}
