package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base presenter for paged lists. It keeps every item loaded so far; subclasses add each page to
 * getData() and use its size as the offset of the next page.
 */
public abstract class BaseListPresentor<T, V extends BaseListMvpView<T>> extends BasePresentor<V> {

    private List<T> mData = new ArrayList<>();

    public BaseListPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * The presenter's own list, not a copy.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Called when the list is scrolled near its end, to load the next page.
     */
    public abstract void onScrollToEnd();
}
