/*
 * Base view plus callbacks for loaded ArtistModel lists and a switched tab position.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;

import java.util.List;

public interface GlobalInfoMvpView extends BaseMvpView {

    void artistsLoaded(List<ArtistModel> data);

    void onTabSwitch(int position);

}
