/*
 * Home screen callbacks for artist content, a logo path and an int error code, plus asAnonimUser,
 * asUser and withoutToken, which take no arguments; the loading overrides only redeclare
 * BaseMvpView methods.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;

import java.util.List;

public interface HomeFragmentMvpView extends BaseMvpView {

    void updateHomeContent(List<ArtistModel> data);

    void onLogoPathLoaded(String logoPath);

    void showError(int errorCode);

    void asAnonimUser();

    void asUser();

    void withoutToken();

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
