/*
 * Lists people with a checkbox each and keeps at most one checked: checking a row marks its model,
 * unchecks every other model in the data and redraws the list. Taps and long presses are forwarded
 * by adapter position to the shared listener.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;

import java.util.List;

public class ChooseVinersAdapter extends BaseRecyclerAdapter<ChooseVinersAdapter.MyViewHolder, VineItemPersonModel>{

    public ChooseVinersAdapter(OnItemClickListener onItemClickListener, List<VineItemPersonModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected MyViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_vine_item, viewGroup,
                        false);
        return new MyViewHolder(v);
    }

    /**
     * Row holder whose three view fields are filled by Butter Knife bindings before the
     * constructor body runs.
     */
    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_viner_iv)
        ImageView mIvItem;
        @BindView(R.id.select_vine_cb)
        CheckBox mCb;
        @BindView(R.id.choose_viner_name)
        TextView mTvName;

        private MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

            // Returning false leaves the long press unconsumed, so the view's own handling also
            // runs.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(getAdapterPosition());
                    }
                    return false;
                }
            });
        }

        @Override
        public void updateView(Object model) {
            final VineItemPersonModel mModel = (VineItemPersonModel) model;
            mTvName.setText(mModel.getOwner());

            // The old listener is removed first; otherwise setChecked on a reused row would fire
            // the previous row's listener and change that row's model.
            mCb.setOnCheckedChangeListener(null);
            mCb.setChecked(mModel.isChecked());
            mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Unchecking only updates this model; the others are untouched.
                    mModel.setChecked(b);
                    if (b) {
                        uncheckOtherModels(mModel);
                    }
                }
            });
        }

        /**
         * Models are compared by reference, so an equal but distinct object still gets unchecked.
         * E.g. with A, B and C, checking B sets A and C to false.
         */
        private void uncheckOtherModels(VineItemPersonModel mModel) {
            for (VineItemPersonModel m : getData()) {
                if (m != mModel) {
                    m.setChecked(false);
                }
            }
            // Redraws every row so their checkboxes show the new model states; the unhooking in
            // updateView keeps this redraw from firing listeners again.
            notifyDataSetChanged();
        }
    }

}
