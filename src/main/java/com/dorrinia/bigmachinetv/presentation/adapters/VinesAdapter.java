/*
 * Shows vines in a RecyclerView, one item_vine_view row per VineModel, and leaves the display to
 * VineViewHolder and the base adapter.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.VineViewHolder;

import java.util.List;

public class VinesAdapter extends BaseRecyclerAdapter<VineViewHolder, VineModel> {

    public VinesAdapter(OnItemClickListener onItemClickListener, List<VineModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected VineViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_vine_view, viewGroup, false);
        return new VineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VineViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is handed to the holder on every bind, so the holder decides how clicks
        // reach it.
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
