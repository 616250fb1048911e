package com.dorrinia.bigmachinetv.presentation.mvpviews;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;

import java.util.List;

/**
 * initCountry takes both the country's phone code and its name as strings. Type and priority also
 * arrive as strings.
 */
public interface ReportConcernView extends BaseMvpView {

    void showHideError(boolean showed);

    void artistsLoaded(List<ArtistModel> data);

    void initCountry(String code, String name);

    void initType(String type);

    void initPriority(String priority);
}
