/*
 * Receives artist and video lists, a switched tab position, and a no-argument call to show the
 * platforms fragment.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoModel;

import java.util.List;

public interface SearchGlobalMvpView extends BaseMvpView {

    void artistsLoaded(List<ArtistModel> data);

    void videosLoaded(List<VideoModel> data);

    void onTabSwitch(int position);

    void showPlatformsFragment();
}
