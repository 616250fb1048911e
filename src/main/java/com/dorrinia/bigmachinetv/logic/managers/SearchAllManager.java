/*
 * Runs a prefix search over all content or over one kind (video, channel or series), chosen by the
 * content type set beforehand, and hands the items to the base class's search listener. Each
 * search first cancels the request still held in call, then builds a new one for the current type
 * and enqueues it. When a single kind is chosen, the returned items are relabeled with that kind
 * before delivery. Series items also get a media type filled in.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.SeriesModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseListResponse;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAllManager extends BaseSearchListManager<SeriesModel> {

    public enum TYPE_SEARCH{
        ALL,VIDEO,CHANNEL,SERIES
    }

    /**
     * The latest search request, kept so that the next search can cancel it. Retrofit reports a
     * canceled call through onFailure, so the listener may get onLoadFailed for a search that was
     * replaced.
     */
    Call<BaseResponseModel<BaseListResponse<ItemSearch>>> call;

    private TYPE_SEARCH mContentType = TYPE_SEARCH.ALL;

    public SearchAllManager(Context context, BaseSearchListManager.SearchListListener searchListChannelsListener) {
        super(context, searchListChannelsListener);
    }

    /**
     * Sets the endpoint for the next search. It also changes how any response arriving afterwards
     * is relabeled, because correctList reads the field when the response comes in.
     */
    public void setContentType(TYPE_SEARCH contentType) {
        mContentType = contentType;
    }

    @Override
    public void searchWithPrefix(String prefix, int count, int offset) {
        if (call != null) {
            call.cancel();
        }
        // initCall assigns call, so it has to run before enqueue.
        initCall(prefix, count, offset);
        call.enqueue(new Callback<BaseResponseModel<BaseListResponse<ItemSearch>>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<BaseListResponse<ItemSearch>>> call, Response<BaseResponseModel<BaseListResponse<ItemSearch>>> response) {
                if (getSearchListListener() != null) {
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null) {
                        getSearchListListener().onDataLoaded(correctList((response.body().getData().getItems())));
                    } else {
                        getSearchListListener().onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<BaseListResponse<ItemSearch>>> call, Throwable t) {
                if (getSearchListListener() != null) {
                    getSearchListListener().onLoadFailed();
                }
            }
        });
    }

    /**
     * With ALL, the list is returned untouched and keeps the server's types. Otherwise each item
     * is changed in place, its type overwritten with the fixed string for the chosen kind, and the
     * same list is returned.
     */
    private List<ItemSearch> correctList(List<ItemSearch> list) {
        if (!mContentType.equals(TYPE_SEARCH.ALL))
            for (ItemSearch item : list) {
                switch (mContentType) {
                    case SERIES:
                        item.setType("series");
                        updateItemAudio(item);
                        break;
                    case VIDEO:
                        item.setType("video");
                        break;
                    case CHANNEL:
                        item.setType("channel");
                        break;
                }
            }
        return list;
    }

    /**
     * Fills a missing media type from the flags, with audio taking precedence: isAudio false and
     * isMixed true gives "mixed", and both false gives "video". An existing media type is left as
     * it is.
     */
    private void updateItemAudio(ItemSearch item) {
        if (item.getMediaType() == null) {
            if (item.isIsAudio()) {
                item.setMediaType("audio");
            } else if (item.isIsMixed()) {
                item.setMediaType("mixed");
            } else {
                item.setMediaType("video");
            }
        }
    }

    /**
     * ALL and any value not listed fall to the default search-all endpoint.
     */
    private void initCall(String prefix, int count, int offset) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        switch (mContentType) {
            case SERIES:
                call = restService.getSeriesBy(prefix, count, offset);
                break;
            case VIDEO:
                call = restService.getVideosBy(prefix, count, offset);
                break;
            case CHANNEL:
                call = restService.getChannelsBy(prefix, count, offset);
                break;
            default:
                call = restService.getSearchAllBy(prefix, count, offset);
                break;
        }
    }
}
