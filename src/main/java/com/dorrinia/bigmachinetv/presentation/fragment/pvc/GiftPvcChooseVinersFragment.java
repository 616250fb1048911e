/*
 * Recipient picker for a credit gift, shown as a paged list. initActions builds an empty adapter,
 * asks the presenter to load with the fragment arguments and then with the current search text,
 * and wires the done button. Pressing search on the keyboard stores the query and requests search
 * results. showData appends each batch to the adapter, and clearData empties it. The presenter
 * decides when to close via closeFragment.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.pvc;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.logic.presentor.pvc.giftpvc.GiftPvcChooseVinersPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.BaseRecyclerAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.ChooseVinersAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.GiftPvcVinersMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPvcChooseVinersFragment extends BaseListFragment<VineItemPersonModel,GiftPvcVinersMvpView,GiftPvcChooseVinersPresenter> implements GiftPvcVinersMvpView{
    @BindView(R.id.choose_rv_viners)
    RecyclerView mRvViners;
    private ChooseVinersAdapter mVinersAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Assigned only by the keyboard search action. It stays null until a search has been made.
     */
    private String searchedString;

    @Override
    protected void initActions() {
        initAdapter();
        getPresenter().loadData(getArguments());
        // On the first pass searchedString is still null, unless a search already ran.
        getPresenter().loadData( searchedString );
        // The done button is not a bound field, so it is found through getView() and gets a plain
        // listener.
        getView().findViewById(R.id.choose_btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onDoneClicked();
            }
        });
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.choose_viners));
    }

    protected void setSearchCursorColor(SearchView mSearchView){
        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        StaticUtils.setCursorColor(searchEditText, getContext(), R.color.white);
        searchEditText.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                // Only the keyboard search action is consumed. Other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchedString = v.getText().toString();
                    startSearch();
                    hideKeyBoard();
                    isHandled = true;
                }
                return isHandled;
            }
        } );
    }

    private void startSearch() {
        getPresenter().loadSearchData( searchedString );
    }

    private void initAdapter() {
        // The adapter starts with an empty list. Rows arrive only through showData.
        mVinersAdapter = new ChooseVinersAdapter( null, new ArrayList<VineItemPersonModel>() );
        // A staggered grid with one span gives a single vertical column. The same manager is
        // returned to the base class through getLayoutManager().
        mLayoutManager = new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL );
        mRvViners.setLayoutManager( mLayoutManager );
        mRvViners.setItemAnimator( new DefaultItemAnimator() );
        mRvViners.setAdapter( mVinersAdapter );
    }

    @Override
    public void showData(List<VineItemPersonModel> list) {
        super.showData(list);
        // New items are appended, not replaced. Earlier rows remain until clearData() runs.
        mVinersAdapter.addData( list );
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.gift_pvc_vinres_layout;
    }

    @Override
    public GiftPvcChooseVinersPresenter createPresenter() {
        return new GiftPvcChooseVinersPresenter((BaseFragmentNavigatorActivity)getActivity());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvViners;
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    protected int countLoadingItemsInTheStep() {
        // Page size the base list class uses for each loading step.
        return 10;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return mVinersAdapter;
    }

    @Override
    public void clearData() {
        mVinersAdapter.clearData();
    }

    @Override
    public void closeFragment() {
        mNavigationHandler.closeFragment(this);
    }
}
