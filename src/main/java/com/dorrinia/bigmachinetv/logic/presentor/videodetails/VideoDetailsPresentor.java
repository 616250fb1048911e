/*
 * Shows one video's details alongside the other videos of its series. loadData(VideoModel) stores
 * the model and its platform, channel and series ids. It then asks PlayerManager for the video
 * info and calls loadData(), which pages the series list through SeriesManager at 100 per request.
 * Loaded info goes to the view and hides the progress, and loaded videos go to onDataLoaded.
 * onLoadFailed only hides the progress. The reason, flag and like callbacks do nothing.
 */
package com.dorrinia.bigmachinetv.logic.presentor.videodetails;

import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.logic.managers.PlayerManager;
import com.dorrinia.bigmachinetv.logic.managers.SeriesManager;
import com.dorrinia.bigmachinetv.logic.presentor.BaseSearchPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.videodetails.VideoDetailsView;

import java.util.List;

public class VideoDetailsPresentor extends BaseSearchPresentor<VideoModel, VideoDetailsView,SeriesManager> implements PlayerManager.PlayerManagerListener,SeriesManager.SeriesManagerListener {

    /**
     * These ids stay -1 until loadData(VideoModel) sets them, so calling loadData() first would
     * request with -1 ids.
     */
    private int mPlatformId = -1;
    private int mChannelId = -1;
    private int mSeriesId = -1;
    private VideoModel videoModel;
    private PlayerManager mPlayerManager;
    public static final int COUNT_LOADING_DATA = 100;
    /**
     * Matches the "videoModel" extra put by SearchSeriesPresentor.onItemClicked.
     */
    public final static String ARG_VIDEO_MODEL = "videoModel";

    public VideoDetailsPresentor(BaseFragmentNavigatorActivity navigator) {
        super(navigator);
        // PlayerManager reports to this presentor, so onVideoInfoLoaded arrives here.
        mPlayerManager = new PlayerManager(mContext,this);
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void loadData(VideoModel videoModel) {
        if (isViewAttached()){
            // Progress shown here is hidden again in onVideoInfoLoaded or onLoadFailed.
            getView().showProgress();
        }
        this.videoModel = videoModel;
        mPlayerManager.loadVideo(videoModel.getId());
        mPlatformId = videoModel.getPlatformId();
        mChannelId = videoModel.getChannelId();
        mSeriesId = videoModel.getSeriesId();
        // The ids must be assigned before this call because loadData() reads them.
        loadData();

    }

    @Override
    public void onVideoInfoLoaded(VideoInfoModel videoInfoModel) {
        if (isViewAttached()){
            getView().showVideoData(videoInfoModel);
            getView().hideProgress();
        }
    }

    @Override
    public void onVideosLoaded(List<VideoModel> data) {
        onDataLoaded(data);
    }

    @Override
    public void onReasonsLoaded(List<ParameterKeyValueModel> values) {
    }

    @Override
    public void onReasonsLoadFailed() {

    }

    @Override
    public void onFlagsSended() {

    }

    @Override
    public void onFlagsNotSended() {

    }

    @Override
    public void onLiked() {

    }

    @Override
    public void onLikeFail() {

    }

    @Override
    public void onLoadFailed() {
        if (isViewAttached()){
            getView().hideProgress();
        }
    }


    @Override
    public SeriesManager createManager() {
        return new SeriesManager(mContext,this);
    }

    @Override
    public void loadData() {
        // Offset is the list size, so with 100 videos held the next request starts at 100.
        getSearchListManager().loadVideos(mPlatformId,mChannelId,mSeriesId,COUNT_LOADING_DATA,getData().size());
    }




}
