/*
 * Presents the paged list of vines, delegating fetching to VinesListManager and receiving results
 * through its listener callbacks. Those callbacks cache each batch and forward it to
 * VinesListMvpView. An OnUpdateVinesList event resets both cache and view before reloading, and
 * clicking a vine opens VinersFragment with its id and name.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.data.models.VineModel;
import com.dorrinia.bigmachinetv.logic.managers.VinesListManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.VinersFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.VinesListMvpView;
import com.dorrinia.bigmachinetv.utils.events.OnUpdateVinesList;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VinesListPresentor extends
		BaseListPresentor<VineModel, VinesListMvpView> implements VinesListManager.VinesListManagerListener {
	
	public static final int COUNT_LOADING_DATA = Integer.MAX_VALUE;
	
	VinesListManager mVinesListManager = new VinesListManager(mContext,this);
	
	
	public VinesListPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
		super(drawerNavigatorActivity);
	}
	
	/**
	 * Posted after a successful edit or delete. Data and view are cleared so the reload does not append to
	 * the old entries.
	 */
	@Subscribe
	public void onEvent(OnUpdateVinesList onUpdateVinesList) {
		getData().clear();
		if (isViewAttached()) {
			getView().showProgress();
			getView().clearData();
		}
		loadVines();
	}
	
	public void onViewCreated() {
		loadVines();
		if (isViewAttached()) {
			getView().showProgress();
		}
	}

	@Override
	public void onScrollToEnd() {
		loadVines();
	}

	@Override
	public void onVinesLoaded(List<VineModel> list) {
		// Batches are appended: the view gets only the new items while the cache keeps them all.
		getData().addAll(list);
		if (isViewAttached())
			getView().showData(list);
	}

	@Override
	public void onLoadFailed() {
		if (isViewAttached()) 
			getView().loadDataFailed();
	}

	private void loadVines() {
		mVinesListManager.loadVines();
	}
	
	public void onItemClicked(VineModel vineModel) {
		Bundle args = new Bundle();
		// The vine id and name go to the opened fragment as arguments under these keys.
		args.putInt("vine_id", vineModel.getId());
		args.putString("vine_name", vineModel.getName());
		openFragment(VinersFragment.class, true, args);
	}

}
