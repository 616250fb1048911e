/*
 * Platform info screen callbacks. They receive the whole PlatformInfoResponse, show and hide
 * progress, and open edit dialogs given a platform name, a channel name, a website or a list of
 * ratings. Each new value is then applied through its own setter, and setMobile takes the mobile
 * number as a string.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoResponse;

import java.util.List;

public interface PlatformInfoMvpView extends BaseMvpView {

    void showData(PlatformInfoResponse data);

    void showProgress();

    void hideProgress();

    void showDialogChangePlatformName(String platformName);

    void showDialogChangeChannel(String channelName);

    void showDialogChangeRating(List<String> ratings);

    void showDialogChangeWebSite(String website);

    void setNewPlatformName(String name);

    void setNewChannelName(String channel);

    void setNewRating(String rating);

    void setNewCWebSite(String website);

    void setMobile(String mobile);
}
