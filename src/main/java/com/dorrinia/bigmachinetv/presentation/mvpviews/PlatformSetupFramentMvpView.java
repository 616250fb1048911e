/*
 * Setup form callbacks: a rating list dialog and the chosen rating text, a selected image Uri,
 * enabling the registration button, progress, an empty-data warning string and a platform code
 * string.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

import android.net.Uri;

import java.util.List;

public interface PlatformSetupFramentMvpView extends BaseMvpView {

    void showRatingDialog(List<String> ratingList);

    void setCurrentRating(String text);

    void setSelectedImage(Uri uri);

    void setEnabledReristrationButton(boolean enabled);

    void showProgress();

    void hideProgress();

    void showMessageAboutEmptyData(String warning);

    void writeCodePlarform(String platform);


}
