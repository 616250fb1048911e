/*
 * Supplies a list of any element type to an AdapterView, using the state-row layout for each row.
 * getView shows the name of a StateModel or the city name of a CityModel. An item of any other
 * type leaves the text as the row already had it.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CityModel;
import com.dorrinia.bigmachinetv.data.models.StateModel;

import java.util.List;

public class RegBaseAdapter<T> extends BaseAdapter {
    List<T> mStates;
    LayoutInflater lInflater;

    public RegBaseAdapter(List<T> states, Context context) {
        mStates = states;
        lInflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mStates.size();
    }

    @Override
    public T getItem(int position) {
        return mStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row, and it is refilled instead of being inflated again.
        if (view == null) {
            view = lInflater.inflate(R.layout.reg_state_item, viewGroup, false);
        }
        TextView mTvState = (TextView) view.findViewById(R.id.reg_item_tv);

        T item = mStates.get(i);
        if (item instanceof StateModel) {
            mTvState.setText(((StateModel) item).getName());
        } else if (item instanceof CityModel) {
            mTvState.setText(((CityModel) item).getCityName());
        }

        return view;
    }
}
