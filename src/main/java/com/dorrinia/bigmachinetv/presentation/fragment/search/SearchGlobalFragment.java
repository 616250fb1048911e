/*
 * Hosts a search box over four result tabs (all, channels, series, video) in an inherited view
 * pager, and sends the typed query to the presenter of the current tab. A text watcher mirrors the
 * box into searchedString. The keyboard search key, a tab switch and a query passed in the
 * arguments each call startSearch, which skips an empty string. updatePosition sets
 * currentPosition before startSearch reads it, so the highlighted tab and the page that searches
 * stay the same.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.logic.presentor.search.SearchAllPresenter;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.views.TabView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.MyTextWatcher;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.OnClearPrevItems;

import org.greenrobot.eventbus.Subscribe;

public class SearchGlobalFragment extends ChannelGlobalFragment {

    /**
     * Argument key for a query that initActions loads into the box and runs without waiting for
     * input.
     */
    public static final String TAG_SEARCH = "search";
    @BindView(R.id.search_et)
    protected EditText mSearchViewNew;
    @BindView(R.id.tabAll)
    protected TabView tabAll;
    @BindView(R.id.tabChannels)
    protected TabView tabChannels;

    /**
     * Starts empty, so the first onTabSwitch(0) in initActions searches nothing.
     */
    private String searchedString = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_search_new;
    }

    /**
     * The hint includes the platform name, and the keyboard's action key becomes a search key.
     */
    private void initSearchView() {

        mSearchViewNew.setHint(String.format(getString(R.string.search_hint), Constants.getPlatformName()));

        mSearchViewNew.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchedString = charSequence.toString();
            }
        });

        StaticUtils.setCursorColor(mSearchViewNew, getContext(), R.color.white);

        mSearchViewNew.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Consumes only IME_ACTION_SEARCH. An empty query shows a toast; a non-empty one clears
        // old results, searches, then hides the keyboard.
        mSearchViewNew.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (searchedString == null || searchedString.length() < 1) {
                        Toast.makeText(getContext(), getString(R.string.too_short), Toast.LENGTH_SHORT).show();
                    } else {
                        startSearch(true);
                        hideKeyBoard();
                    }
                    handled = true;
                }

                return handled;
            }
        });
    }

    @OnClick(R.id.text_search_icon_close)
    public void onCloseSearchClicked() {
        onBackClicked();
    }

    /**
     * With arguments, puts the passed query in the box with the cursor at its end. It then runs
     * the query without clearing old results, 500 ms later, through a Handler on this thread's
     * looper, so the search happens after initActions returns.
     */
    @Override
    protected void initActions() {
        super.initActions();
        currentPosition = 0;
        onTabSwitch(currentPosition);

        if (getArguments() != null) {
            searchedString = getArguments().getString(TAG_SEARCH);
            mSearchViewNew.setText(searchedString);
            mSearchViewNew.setSelection(searchedString.length());

            hideKeyBoard();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSearch();
                }
            }, 500);
        }
    }

    private void startSearch() {
        startSearch(false);
    }

    /**
     * Needs at least one character. Tabs holding a SearchAllFragment, which includes the series
     * and video tabs, use SearchAllPresenter; they can be cleared first and also move the pager to
     * that page. Other tabs search only if their presenter is a BaseSearchPresentor.
     */
    private void startSearch(boolean isNeedToCleanPreviousResults) {
        if (searchedString != null && searchedString.length() >= 1) {
            if (adapter.getItem(currentPosition) instanceof SearchAllFragment) {
                if (isNeedToCleanPreviousResults) {
                    ((SearchAllPresenter)adapter.getItem(currentPosition).getPresenter()).clearData();
                }
                ((SearchAllPresenter)adapter.getItem(currentPosition).getPresenter()).
                        setSearchPrefixAndStartSearch(searchedString);
                viewPager.setCurrentItem(currentPosition);
            } else if (adapter.getItem(currentPosition).getPresenter() instanceof BaseSearchPresentor) {
                ((BaseSearchPresentor)adapter.getItem(currentPosition).getPresenter()).
                        setSearchPrefixAndStartSearch(searchedString);
            }
        }
    }

    /**
     * EventBus handler that clears the current tab, casting its presenter to SearchAllPresenter.
     */
    @Subscribe
    public void onEvent(OnClearPrevItems event) {
        ((SearchAllPresenter)adapter.getItem(currentPosition).getPresenter()).clearData();
    }

    @Override
    protected void initTitle() {
        initSearchView();

        txtBackSearch.setVisibility(View.GONE);
        hideKeyBoard();
    }

    /**
     * Passes null as the navigation search listener, because queries come from this fragment's own
     * box.
     */
    @Override
    protected void initSearchListener() {
        mNavigationHandler.setListenerSearch(null);
    }

    /**
     * Takes a tab index 0 to 3 or the tab's string id. For example,
     * onTabSwitch(R.string.search_all_video) lights tabVideo, sets currentPosition to 3 and
     * searches that tab.
     */
    @Override
    public void onTabSwitch(int currentType) {
        tabAll.updateStatusView(currentType == 0 || currentType == R.string.search_all_all);
        tabChannels.updateStatusView(currentType == 1 || currentType == R.string.search_all_channels);
        tabSeries.updateStatusView(currentType == 2 || currentType == R.string.search_all_series);
        tabVideo.updateStatusView(currentType == 3 || currentType == R.string.search_all_video);
        updatePosition(currentType);
        startSearch();
    }

    /**
     * Any unlisted value, such as 0 or R.string.search_all_all, maps to page 0.
     */
    @Override
    protected void updatePosition(int currentType) {
        switch (currentType) {
            case 1:
            case R.string.search_all_channels:
                currentPosition = 1;
                break;
            case 2:
            case R.string.search_all_series:
                currentPosition = 2;
                break;
            case 3:
            case R.string.search_all_video:
                currentPosition = 3;
                break;
            default:
                currentPosition = 0;
                break;
        }
    }

    /**
     * This order fixes the page positions 0 to 3 used by updatePosition.
     */
    @Override
    protected void addTabs() {
        adapter.addTab(new SearchAllFragment(), getString(R.string.search_all_all));
        adapter.addTab(new SearchChannelsFragment(), getString(R.string.search_all_channels));
        adapter.addTab(new SearchSeriesFragment(), getString(R.string.search_all_series));
        adapter.addTab(new SearchVideoFragment(), getString(R.string.search_all_video));
    }

    @Override
    protected void viewPagerListener() {

    }

    /**
     * Only All starts active. The string ids given here are values that onTabSwitch accepts.
     */
    @Override
    protected void initTabs() {
        tabAll.updateView(R.string.search_all_all, true, listenerTab);
        tabChannels.updateView(R.string.search_all_channels, false, listenerTab);
        tabSeries.updateView(R.string.search_all_series, false, listenerTab);
        tabVideo.updateView(R.string.search_all_video, false, listenerTab);
    }
}
