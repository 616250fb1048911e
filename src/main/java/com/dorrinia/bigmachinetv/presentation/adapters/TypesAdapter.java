/*
 * Shows a list of report types as name-only rows. It reuses the login country-item layout with its
 * code view hidden, and draws a separator under every row except the last.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.reports.Datum;

import java.util.ArrayList;
import java.util.List;

public class TypesAdapter extends BaseAdapter {
    ArrayList<Datum> mDatums;
    LayoutInflater lInflater;

    /**
     * Keeps the given list by cast, so it must be an ArrayList or a ClassCastException is thrown.
     */
    public TypesAdapter(Context context, List<Datum> types) {
        mDatums = (ArrayList<Datum>) types;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDatums.size();
    }

    @Override
    public Datum getItem(int position) {
        return mDatums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.login_country_item, parent, false);
        }

        TextView mTvCountryName = (TextView) view.findViewById(R.id.login_item_tv_country);
        mTvCountryName.setText(mDatums.get(position).getName());
        // The reused layout also holds a code view that has no use for types, so it is hidden on
        // every bind.
        View mTvCountryCode = view.findViewById(R.id.login_item_tv_code);
        mTvCountryCode.setVisibility(View.GONE);

        View vSep = view.findViewById(R.id.vSep);
        // Visibility is set in both branches because rows are recycled; with 4 types, only
        // position 3 hides its separator.
        if (position == mDatums.size()-1) {
            vSep.setVisibility(View.GONE);
        } else {
            vSep.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
