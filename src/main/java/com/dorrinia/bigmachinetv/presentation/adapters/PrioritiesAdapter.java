/*
 * Supplies a list of Datum entries to an AdapterView, showing each entry's name in the
 * country-list row layout with the code view hidden. getView reuses a row passed in when there is
 * one and hides the separator on the last row only.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum;

import java.util.ArrayList;
import java.util.List;

public class PrioritiesAdapter extends BaseAdapter {

    ArrayList<Datum> mDatums;
    LayoutInflater lInflater;


    public PrioritiesAdapter(Context context, List<Datum> priorities) {
        // This holds the caller's list itself rather than a copy, and the cast needs it to be an
        // ArrayList at runtime.
        mDatums = (ArrayList) priorities;
        lInflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return mDatums.size();
    }

    @Override
    public Datum getItem(int i) {
        return mDatums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = lInflater.inflate(R.layout.login_country_item, viewGroup, false);
        }

        TextView mTvCountryName = (TextView) view.findViewById(R.id.login_item_tv_country);

        mTvCountryName.setText(mDatums.get(position).getName());
        view.findViewById(R.id.login_item_tv_code).setVisibility(View.GONE);

        // The separator shows under every row but the last. With 3 entries, rows 0 and 1 show it
        // and row 2 hides it.
        view.findViewById(R.id.vSep).setVisibility(position == mDatums.size() - 1 ? View.GONE : View.VISIBLE);

        return view;
    }

}
