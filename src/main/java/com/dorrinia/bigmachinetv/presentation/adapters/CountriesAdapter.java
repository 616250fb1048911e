/*
 * Adapts a list of CountryModel for list or spinner widgets, showing each country's name with its
 * phone code prefixed by "+", and reusing recycled row views.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountriesAdapter extends BaseAdapter {

    LayoutInflater lInflater;
    ArrayList<CountryModel> mCountries;

    public CountriesAdapter(List<CountryModel> countries, Context context) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        mCountries = (ArrayList<CountryModel>) countries;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public CountryModel getItem(int i) {
        return mCountries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // A recycled view is reused and only its texts are reset below.
        if (view == null) {
            view = lInflater.inflate(R.layout.login_country_item, viewGroup, false);
        }

        TextView mTvCountryName = (TextView) view.findViewById(R.id.login_item_tv_country);
        mTvCountryName.setText(mCountries.get(i).getName());

        TextView mTvCountryCode = (TextView) view.findViewById(R.id.login_item_tv_code);
        // The code is shown with a plus sign, e.g. 44 becomes "+44".
        mTvCountryCode.setText("+" + mCountries.get(i).getRegionPhoneCode());

        return view;
    }
}
