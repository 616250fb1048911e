/*
 * Response wrapper mapping the items key to a list of CountryModel; setCountries needs an
 * ArrayList, as it casts before storing.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountriesResponseModel {
    private ArrayList<CountryModel> items;

    public List<CountryModel> getCountries() {
        return items;
    }

    public void setCountries(List<CountryModel> countries) {
        this.items = (ArrayList<CountryModel>) countries;
    }
}
