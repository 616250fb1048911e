/*
 * Generic list presenter for searches. A subclass supplies the manager through createManager and
 * the request logic through loadData. This class keeps the current prefix, clears the collected
 * data when the prefix changes, and asks for more on scroll to end. As the manager's
 * SearchListListener, it appends each page it receives.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.logic.managers.BaseSearchListManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;

import java.util.List;

/**
 * Base Presentor for init SearchListManager and proxy methods
 */
public abstract class BaseSearchPresentor<O, M extends BaseListMvpView<O>, T extends BaseSearchListManager> extends BaseListPresentor<O,M> implements BaseSearchListManager.SearchListListener{

    public BaseSearchPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    public abstract T createManager();

    protected String mSearchPrefix = "";

    /**
     * createManager is called from a field initializer. That happens during construction, before
     * the subclass's own fields are initialized, so an override must not read them.
     */
    private T mSearchListManager = createManager();
    public T getSearchListManager(){
       return mSearchListManager;
    }

    public String getSearchPrefix() {
        return mSearchPrefix;
    }

    public void setSearchPrefixAndStartSearch(String prefix){
        // A null prefix or one equal to the current prefix is ignored. For example, setting ""
        // right after construction does nothing, since the prefix starts empty. A new prefix
        // clears the stored data before loadData runs.
        if (!mSearchPrefix.equals(prefix) && prefix != null){
            mSearchPrefix = prefix;

            getData().clear();
            loadData();

            if (isViewAttached()){
                ((BaseListMvpView)getView()).clearData();
                ((BaseListMvpView)getView()).showProgress();
            }
        }
    }

    public abstract void loadData();

    @Override
    public void onScrollToEnd() {
        loadData();
    }

    @Override
    public void onDataLoaded(List modelList) {
        // An empty page counts as failure only while nothing is stored yet. A later empty page
        // adds nothing and is still passed to showData.
        if (modelList.isEmpty() && getData().isEmpty()){
            onLoadFailed();
        }else{
            getData().addAll(modelList);
            if (isViewAttached()){
                ((BaseListMvpView)getView()).showData(modelList);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()){
            ((BaseListMvpView)getView()).loadDataFailed();
        }
    }
}
