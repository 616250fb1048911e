/*
 * List screen contract for video items that also shows one video's details, toggles progress and
 * asks the view to refresh its adapter.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.videodetails;

import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseListMvpView;

public interface VideoDetailsView extends BaseListMvpView<VideoModel> {
    void showVideoData(VideoInfoModel videoInfo);
    void showProgress();
    void hideProgress();

    void updateAdapter();
}
