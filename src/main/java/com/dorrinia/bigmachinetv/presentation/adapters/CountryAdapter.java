/*
 * Adapts a list of CountryModel for list widgets like CountriesAdapter, with the constructor
 * arguments in the other order, and also hides the row separator under the last country.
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

public class CountryAdapter extends BaseAdapter {

    LayoutInflater lInflater;
    ArrayList<CountryModel> mCountries;

    public CountryAdapter(Context context, List<CountryModel> countries) {

        // Passing any List other than an ArrayList throws ClassCastException here.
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
        // Every row reports the same id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // Recycled views are reused, so the separator visibility must be set on every call below.
        if (view == null) {
            view = lInflater.inflate(R.layout.login_country_item, viewGroup, false);
        }

        TextView mTvCountryName = (TextView) view.findViewById(R.id.login_item_tv_country);
        mTvCountryName.setText(mCountries.get(i).getName());

        TextView mTvCountryCode = (TextView) view.findViewById(R.id.login_item_tv_code);
        mTvCountryCode.setText("+" + mCountries.get(i).getRegionPhoneCode());

        View vSep = view.findViewById(R.id.vSep);
        // With 5 countries only index 4 hides its separator; an earlier row reusing that view
        // makes it visible again.
        vSep.setVisibility(i == mCountries.size() - 1 ? View.GONE : View.VISIBLE);

        return view;
    }
}
