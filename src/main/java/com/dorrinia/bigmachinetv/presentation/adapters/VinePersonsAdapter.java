/*
 * Lists the people in a vine, each as a swipeable row showing owner, cause, inviter, platform and
 * count, with edit and delete actions revealed by swiping. Row actions do not go through the
 * adapter's item listener. The edit and delete buttons post OnVineEditClicked or OnVineDelete
 * events, each carrying the row's model, on the default EventBus. Whatever handles them must be
 * registered there.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;
import com.dorrinia.bigmachinetv.utils.events.OnVineDelete;
import com.dorrinia.bigmachinetv.utils.events.OnVineEditClicked;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VinePersonsAdapter extends BaseRecyclerAdapter<VinePersonsAdapter.VinePersonViewHolder,
        VineItemPersonModel> {

    public VinePersonsAdapter(OnItemClickListener onItemClickListener, List<VineItemPersonModel> data) {
        super(onItemClickListener, data);
    }

    @Override
    protected VinePersonViewHolder doCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vine_person_item, viewGroup, false);
        return new VinePersonViewHolder(view);
    }


    /**
     * Its fields are assigned directly by VinePersonsAdapter$VinePersonViewHolder_ViewBinding, so
     * they must stay non-private.
     */
    public class VinePersonViewHolder extends BaseViewHolder {
        @BindView(R.id.vine_item_name)
        TextView mTvName;
        @BindView(R.id.vine_item_cause)
        TextView mTvCause;
        @BindView(R.id.vine_item_inviter)
        TextView mTvInviter;
        @BindView(R.id.vine_item_platform)
        TextView mTvPlatformName;
        @BindView(R.id.vine_item_count)
        TextView mTvCount;
        @BindView(R.id.vine_iv_star)
        CheckBox mCbIsFavorite;
        @BindView(R.id.vine_item_swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.vine_item_ll_delete)
        LinearLayout mLlDelete;
        @BindView(R.id.vine_item_ll_edit)
        LinearLayout mLlEdit;

        public VinePersonViewHolder(View itemView) {
            super(itemView);
            // Runs after super(itemView), so it relies on the @BindView fields already being bound
            // by then; PullOut makes the hidden edit and delete panel slide in along with the
            // swipe.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }

        /**
         * The model must be a VineItemPersonModel, or the cast throws ClassCastException.
         */
        @Override
        public void updateView(Object model) {
            final VineItemPersonModel item = (VineItemPersonModel) model;
            mTvName.setText(item.getOwner());
            // The cause and inviter are placed into the R.string.cause and R.string.inviter format
            // strings, read through mContext from BaseViewHolder.
            mTvCause.setText(String.format(mContext.getString(R.string.cause), item.getCause()));
            mTvInviter.setText(String.format(mContext.getString(R.string.inviter), item.getInviter()));
            mTvCount.setText(item.getVinersCountString());
            setPlatformName(item);

            setButtons(item);
        }

        /**
         * Listeners are replaced on each bind and capture that bind's item, so a recycled row
         * posts events for its current model.
         */
        private void setButtons(final VineItemPersonModel item) {
            mLlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new OnVineEditClicked(item));
                }
            });

            mLlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new OnVineDelete(item));
                }
            });
        }

        private void setPlatformName(VineItemPersonModel item) {
            // Clears the text when either the platform or its name is null, so a recycled row does
            // not keep the previous platform.
            if (item.getPlatform()!=null && item.getPlatform().getName()!=null) {
                mTvPlatformName.setText(item.getPlatform().getName());
            } else {
                mTvPlatformName.setText("");
            }
        }
    }
}
