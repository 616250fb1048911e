/*
 * Screen that shows the terms-of-use text loaded by TermOfUsePresenter, with a progress bar shown
 * until the data arrives or the load fails. The toolbar first gets a fixed title from resources,
 * and showData replaces it with the model's title. showData also renders the HTML content and
 * makes its links tappable.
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
import com.dorrinia.bigmachinetv.data.models.TermOfUseModel;
import com.dorrinia.bigmachinetv.logic.presentor.TermOfUsePresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.TermOfUseMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

public class TermOfUseFragment extends BaseFragment<TermOfUseMvpView, TermOfUsePresenter> implements TermOfUseMvpView {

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
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        if (toolbar != null) {
            toolbar.setTitleText(R.string.term_of_use_toolbar_title);
        }
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Sets the disallow-intercept flag on the scroll view and its ancestors, then attaches
        // mTouchListener to the scroll view.
        mScrollView.requestDisallowInterceptTouchEvent(true);
        mScrollView.setOnTouchListener(mTouchListener);

    }

    @Override
    public void showData(TermOfUseModel termOfUseModel) {
        mProgressBar.setVisibility(View.GONE);
        // termOfUseModel must be non-null; its content string is parsed as HTML into styled text
        // with link spans.
        mInfoText.setText(Html.fromHtml(termOfUseModel.getContent()));
        if (mToolbar != null) {
            mToolbar.setTitleText(termOfUseModel.getTitle());
        }


        // LinkMovementMethod is what makes the link spans respond to taps; without it the links
        // would render but do nothing.
        mInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        mInfoText.setLinksClickable(true);
    }

    @Override
    public void loadFailed() {
        // Only the spinner is hidden; the text view keeps whatever it showed before, and no
        // message is displayed.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public TermOfUsePresenter createPresenter() {
        // The host activity must be a BaseFragmentNavigatorActivity, or this cast throws
        // ClassCastException.
        return new TermOfUsePresenter((BaseFragmentNavigatorActivity) getActivity());
    }
}
