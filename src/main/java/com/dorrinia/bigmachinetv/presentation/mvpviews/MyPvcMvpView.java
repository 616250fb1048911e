/*
 * Base view plus a callback receiving a ProfilePvcModel.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;

public interface MyPvcMvpView extends BaseMvpView {
     void setDataPvc(ProfilePvcModel data);
 }
