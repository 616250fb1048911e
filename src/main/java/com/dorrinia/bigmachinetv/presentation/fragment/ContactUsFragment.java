/*
 * Shows contact content as HTML with tappable links in the shared info-screen layout. The spinner
 * is hidden when the presenter delivers data or reports failure. The presenter is given the host
 * activity cast to BaseFragmentNavigatorActivity.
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
import com.dorrinia.bigmachinetv.data.models.ContactUsModel;
import com.dorrinia.bigmachinetv.logic.presentor.ContactUsPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ContactUsMvpView;

public class ContactUsFragment extends BaseFragment<ContactUsMvpView, ContactUsPresentor> implements ContactUsMvpView {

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
    public ContactUsPresentor createPresenter() {
        return new ContactUsPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showData(ContactUsModel contactUsModel) {
        mProgressBar.setVisibility(View.GONE);
        // The text from getContentContact is parsed as HTML, and its links become tappable only
        // because the movement method is set next.
        mInfoText.setText(Html.fromHtml(contactUsModel.getContentContact()));
        mInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        mInfoText.setLinksClickable(true);
    }

    @Override
    protected void initActions() {
        // Keeps the scroll view's parents from taking over its touches and routes touches to the
        // base class's listener.
        mScrollView.requestDisallowInterceptTouchEvent(true);
        mScrollView.setOnTouchListener(mTouchListener);
    }

    @Override
    public void loadFailed() {
        // Only the spinner is hidden, and no message is shown.
        mProgressBar.setVisibility(View.GONE);
    }
}
