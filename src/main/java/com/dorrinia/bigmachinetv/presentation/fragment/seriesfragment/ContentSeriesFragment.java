/*
 * Lists the series of one platform and channel through a SeriesPresentor, loading 25 items per
 * step. The ids come from the arguments, and the search action plays an open animation before it
 * notifies the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment;

import com.dorrinia.bigmachinetv.logic.presentor.SeriesPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

public class ContentSeriesFragment extends BaseSeriesFragment<SeriesPresentor> {

    @Override
    public void initToolbar(CustomToolBar mCustomToolBar) {
        super.initToolbar(mCustomToolBar);
    }

    @Override
    protected void showHideSearch() {
        if (null != mNavigationHandler) {
            mNavigationHandler.showHideSearch(true);
        }
    }

    /**
     * Animates open from the transmit view's right edge at y 0. The presenter learns of the search
     * only once the animation finishes.
     */
    protected void onSearchClicked() {
        StaticUtils.showMaterialOpenAnimation(mTransmitView.getRight(), 0, mTransmitView, new StaticUtils.OnMaterialOpenFinished() {
            @Override
            public void onFinishedAnimation() {
                getPresenter().onMenuItemSearchClicked();
            }
        });
    }

    /**
     * With arguments, passes the platform, channel and series ids, each -1 when its key is absent,
     * and shows progress. Without arguments, nothing is loaded here.
     */
    @Override
    protected void initActions() {
        super.initActions();
        if (getArguments() != null) {
            getPresenter().setDataForLoading(getArguments().getInt(ARG_PLATFORM_ID, -1),
                    getArguments().getInt(ARG_CHANNEL_ID, -1),
                    getArguments().getInt(ARG_SERIES_ID, -1));
            showProgress();
        }
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        return 25;
    }

    @Override
    public SeriesPresentor createPresenter() {

        return new SeriesPresentor((BaseFragmentDrawerNavigatorActivity) getActivity());
    }

    @Override
    public synchronized void onItemClick(int position) {

        getPresenter().onItemClicked(mSeriesAdapter.getModel(position));
    }
}
