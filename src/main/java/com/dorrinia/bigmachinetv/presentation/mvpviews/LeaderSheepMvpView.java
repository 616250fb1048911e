/*
 * Base view plus a callback receiving a LeaderShipModel.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.LeaderShipModel;

public interface LeaderSheepMvpView extends BaseMvpView {

    void showData(LeaderShipModel data);
}
