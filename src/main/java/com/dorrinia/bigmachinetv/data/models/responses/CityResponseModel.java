/*
 * Response wrapper for a list of CityModel; setItems needs an ArrayList argument, since it casts
 * to ArrayList before storing.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CityResponseModel {

    private ArrayList<CityModel> items;

    public List<CityModel> getCities() {
        return items;
    }

    public void setItems(List<CityModel> items) {
        this.items = (ArrayList<CityModel>) items;
    }
}
