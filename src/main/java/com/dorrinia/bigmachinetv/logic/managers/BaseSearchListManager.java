/*
 * Base for managers that search by prefix with a count and an offset. Subclasses implement
 * searchWithPrefix and report through the stored SearchListListener, which delivers either a
 * result list or a failure.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import java.util.List;

public abstract class BaseSearchListManager<O> {
    Context mContext;
    SearchListListener mSearchListChannelsListener;

    public BaseSearchListManager(Context context, SearchListListener searchListChannelsListener) {
        mContext = context;
        mSearchListChannelsListener = searchListChannelsListener;
    }

    public abstract void searchWithPrefix(String prefix, int count, int offset);

    public SearchListListener getSearchListListener() {
        return mSearchListChannelsListener;
    }

    public interface SearchListListener<O> {
        void onDataLoaded(List<O> data);

        void onLoadFailed();
    }
}
