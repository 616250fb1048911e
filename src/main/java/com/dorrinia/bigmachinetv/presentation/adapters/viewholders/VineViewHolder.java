/*
 * Binds one list row to a VineModel by showing its name in a text view, and passes clicks on the
 * whole row to an item-click listener along with the row's adapter position.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineModel;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;

/**
 * ViewHolder for Vine item
 */
public class VineViewHolder extends BaseViewHolder {

    @BindView(R.id.vines_item_name)
    TextView mName;
    /**
     * Set after construction through setOnItemClickListener; while it is null, row clicks are
     * ignored.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public VineViewHolder(View view) {
        super(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the click happens, so the index is the row's
                    // current position in the adapter, not the position it was bound at.
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void updateView(Object object) {
        // The cast requires the adapter to pass a VineModel; any other type throws
        // ClassCastException.
        VineModel vineModel = (VineModel) object;
        // A null or empty name clears the text view.
        if (vineModel.getName() != null && !TextUtils.isEmpty(vineModel.getName())) {
            mName.setText(vineModel.getName());
        } else {
            mName.setText("");
        }
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
