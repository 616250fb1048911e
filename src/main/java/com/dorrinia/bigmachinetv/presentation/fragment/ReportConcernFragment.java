/*
 * Runs a concern-report form under an embedded swipeable video player. initActions hides the zip,
 * phone and email inputs until initCountry shows them again, and adds a clear icon to each
 * free-text field. It then sets up the child PlayerSwipeModule and asks the presenter for artists,
 * which come back through artistsLoaded and are fed to the player with one video per artist.
 * Tapping the full-screen player returns to portrait and opens ChannelGlobalActivity for the
 * artist at that position. Buttons hand the dialogs and the sending, including the raw EditText
 * views, to the presenter.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.logic.listeners.SwipeForResizePlayerListener;
import com.dorrinia.bigmachinetv.logic.presentor.ReportConcernPresenter;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.ChannelGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.player.PlayerSwipeModule;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ReportConcernView;
import com.dorrinia.bigmachinetv.utils.ResizeHeightAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportConcernFragment extends BaseFragment<
		ReportConcernView, ReportConcernPresenter>
		implements ReportConcernView, SwipeForResizePlayerListener {

	/**
	 * Nullable because the binding uses lookups that may find nothing, so a layout without these
	 * views leaves them null; the resize methods and PlayerSwipeModule setup must tolerate that.
	 */
	@Nullable
	@BindView(R.id.under_player_content)
	RelativeLayout mContent;

	@Nullable
	@BindView(R.id.container_player_fragment)
	View mPlayerContainer;

	@BindView(R.id.info_scroll)
	ScrollView mScrollView;

	// region Variables

	@BindView(R.id.txtCountry)
	protected EditText txtCountry;

	@BindView(R.id.txtCorrectMobilePhone)
	protected TextView txtCorrectMobilePhone;

	@BindView(R.id.txtType)
	protected EditText txtType;

	@BindView(R.id.txtPriority)
	protected EditText txtPriority;

	@BindView(R.id.ilZipCode)
	protected TextInputLayout ilZipCode;

	@BindView(R.id.edtZipCode)
	protected EditText edtZipCode;

	@BindView(R.id.edtFirstName)
	protected EditText edtFirstName;

	@BindView(R.id.edtLastName)
	protected EditText edtLastName;

	@BindView(R.id.ilEmail)
	protected TextInputLayout ilEmail;

	@BindView(R.id.edtEmail)
	protected EditText edtEmail;

	@BindView(R.id.ilMobilePhone)
	protected TextInputLayout ilMobilePhone;

	@BindView(R.id.edtMobilePhone)
	protected EditText edtMobilePhone;

	@BindView(R.id.edtSubject)
	protected EditText edtSubject;

	@BindView(R.id.edtDetails)
	protected EditText edtDetails;

	/**
	 * Set from the child fragment manager in initActions, and null when the layout has no
	 * R.id.player_artist; artistsLoaded returns early in that case.
	 */
	protected PlayerSwipeModule mPlayerSwipeModule;

	// endregion

	// region BaseFragment Methods

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_report_concern;
	}

	@Override
	public ReportConcernPresenter createPresenter() {
		return new ReportConcernPresenter((BaseFragmentNavigatorActivity)getActivity());
	}

	// endregion

	// region Methods

	public PlayerSwipeModule getPlayerSwipeModule() {
		return mPlayerSwipeModule;
	}
	// endregion

	// region SwipeForResizePlayerListener Methods



	@Override
	public void increasePlayer() {
		if (mPlayerContainer != null) {
			// Animates from the container's current layout height up to the max dimension, which
			// getDimension returns as a float in pixels; decreasePlayer mirrors this towards the
			// min dimension.
			ResizeHeightAnimation resizeHeightAnimation =
					new ResizeHeightAnimation(
							mPlayerContainer,
							mPlayerContainer.getLayoutParams().height,
							getContext().getResources().getDimension(R.dimen.player_module_max_height));
			mPlayerContainer.startAnimation(resizeHeightAnimation);
		}
	}

	@Override
	public void decreasePlayer() {
		if (mPlayerContainer != null) {
			ResizeHeightAnimation resizeHeightAnimation =
					new ResizeHeightAnimation(
							mPlayerContainer,
							mPlayerContainer.getLayoutParams().height,
							getContext().getResources().getDimension(R.dimen.player_module_min_height));
			mPlayerContainer.startAnimation(resizeHeightAnimation);
		}
	}

	// endregion

	@Override
	protected void initActions() {

		// Registers this fragment for swipe resize callbacks before any player setup, so swipes
		// reach increasePlayer and decreasePlayer.
		setSwipeForResizePlayerListener(this);
		getPresenter().loadData();
		showHideError(false);
		// These three inputs stay hidden until the presenter reports a country through
		// initCountry, which makes them visible.
		ilZipCode.setVisibility(View.GONE);
		ilMobilePhone.setVisibility(View.GONE);
		ilEmail.setVisibility(View.GONE);
		initAllEdt();
		// Asks the scroll view's parents not to intercept its touch events, so gestures inside the
		// form scroll the form.
		mScrollView.requestDisallowInterceptTouchEvent(true);
		mScrollView.setOnTouchListener(mTouchListener);

		// The cast means whatever sits at R.id.player_artist must be a PlayerSwipeModule.
		mPlayerSwipeModule = (PlayerSwipeModule)
				getChildFragmentManager().findFragmentById(
						R.id.player_artist);

		if (mPlayerSwipeModule != null) {
			mPlayerSwipeModule.setExternalContent(mContent);
			mPlayerSwipeModule.setPlayerContainer(mPlayerContainer);
			mPlayerSwipeModule.getPresenter().setShowAds(false);
			mPlayerSwipeModule.getPresenter().setHandleTapAndSetToFullScreen(true);
			mPlayerSwipeModule.getPresenter().setShowArtistData(true);
			// On a tap from full screen, full screen is turned off and portrait forced before
			// navigating, so the activity does not come back in landscape.
			mPlayerSwipeModule.getPresenter().setOnTapPlayerListener(new PlayerSwipeModulePresentor.OnTapPlayerListener() {
				@Override
				public void onTapFromFullScreen(int position) {
					mPlayerSwipeModule.getPresenter().setFullScreen(false);
					getActivity().setRequestedOrientation(
							ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					openChannelGlobalActivity(position);
				}
			});
		}
		// Called after the player module is set up, so artistsLoaded can pass the result straight
		// to the module's presenter.
		getPresenter().loadArtists();
	}

	private void initAllEdt() {
		initAdapterEdt(edtZipCode);
		initAdapterEdt(edtFirstName);
		initAdapterEdt(edtLastName);
		initAdapterEdt(edtEmail);
		initAdapterEdt(edtMobilePhone);
		initAdapterEdt(edtSubject);
		initAdapterEdt(edtDetails);
	}

	// Shows a clear icon while the field has text; tapping the icon clears the field
	private void initAdapterEdt(final EditText edt) {
		edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The touch listener is replaced on every non-empty change and removed when the
				// field empties. Index 2 of getCompoundDrawables is the right-hand drawable. With
				// a 400 px field and a 48 px icon, an ACTION_UP at x ≥ 352 clears the text.
				if (s != null && !s.toString().isEmpty()) {
					edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_edittext, 0);
					edt.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (edt.getWidth() - edt.getCompoundDrawables()[2].getBounds().width())) {
								// Clearing fires afterTextChanged again with empty text, which
								// removes the icon and this listener.
								edt.setText("");
								// Consuming the event keeps the tap that clears the field from
								// reaching the field's own touch handling.
								return true;
							}
							return false;
						}
					});
				} else {
					edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					edt.setOnTouchListener(null);
				}
			}
		});
	}

	/**
	 * Uses the artist at artistListPosition when the list is longer than that index, otherwise the
	 * first one. With 3 artists, position 5 falls back to index 0. With a null or empty list the
	 * intent carries no channel extras.
	 */
	private void openChannelGlobalActivity(int artistListPosition) {
		Intent intent = new Intent(getActivity(), ChannelGlobalActivity.class);

		if (getPresenter().getArtistModels() != null
				&& !getPresenter().getArtistModels().isEmpty()) {
			ArtistModel artistModel =
					getPresenter().getArtistModels().get(0);

			if (getPresenter().getArtistModels().size()
					> artistListPosition) {
				artistModel =
						getPresenter().getArtistModels()
								.get(artistListPosition);
			}

			intent.putExtra("channelId", artistModel.getChannelModel().getId());
			intent.putExtra("channelName", artistModel.getChannelModel().getName());
			intent.putExtra("platformId", artistModel.getChannelModel().getPlatformId());
		}
		// The cast requires the host activity to be a MainActivity, otherwise it throws
		// ClassCastException.
		mNavigationHandler.openActivity(intent, true);
		((MainActivity)getActivity()).setOpenedOtherActivity(true);
	}

	/**
	 * Artists and videos are passed as parallel lists with playback starting at index 0, so video
	 * i belongs to artist i.
	 */
	@Override
	public void artistsLoaded(List<ArtistModel> artistModelList) {
		if (mPlayerSwipeModule == null) {
			return;
		}

		mPlayerSwipeModule.getPresenter()
				.setArtistModels(artistModelList);
		mPlayerSwipeModule.getPresenter()
				.setVideosModels(getVideosFromArtists(
						artistModelList), 0);

	}

	@Override
	public void initCountry(String code, String name) {
		txtCountry.setText(name);
		// Prefills the phone field with "+" and the country code, then moves the cursor to the end
		// so typing continues after the prefix.
		edtMobilePhone.setText("+" + code);
		edtMobilePhone.setSelection(edtMobilePhone.getText().length());
		ilZipCode.setVisibility(View.VISIBLE);
		ilMobilePhone.setVisibility(View.VISIBLE);
		ilEmail.setVisibility(View.VISIBLE);
	}

	@Override
	public void initType(String name) {
		txtType.setText(name);
	}

	@Override
	public void initPriority(String name) {
		txtPriority.setText(name);
	}

	@Override
	public void showHideError(boolean isShowHide) {
		txtCorrectMobilePhone.setVisibility(isShowHide ? View.VISIBLE : View.GONE);
	}

	/**
	 * Adds one entry per artist in order, null videos included, to keep indices aligned with the
	 * artist list. A null or empty input yields an immutable empty list.
	 */
	private List<VideoInfoModel> getVideosFromArtists(List<ArtistModel> artistModelList) {
		List<VideoInfoModel> videoInfoModels = new ArrayList<>();
		if (artistModelList != null
				&& !artistModelList.isEmpty()) {
			for (ArtistModel artistModel : artistModelList) {
				videoInfoModels.add(artistModel.getVideo());
			}
		} else {
			videoInfoModels = Collections.emptyList();
		}
		return videoInfoModels;
	}

	@Override
	protected void showHideSearch() {
		// Always passes true; nothing is done when there is no navigation handler.
		if (mNavigationHandler != null) {
			mNavigationHandler.showHideSearch(true);
		}
	}

	// region OnClick

	@OnClick(R.id.btnCountry)
	void onShowCountries() {
		getPresenter().showCountriesDialog();
	}

	@OnClick(R.id.btnType)
	void onShowTypes() {
		getPresenter().showTypesDialog();
	}

	@OnClick(R.id.btnPriority)
	void onShowPriority() {
		getPresenter().showPriorityDialog();
	}

	@OnClick(R.id.btnSend)
	void sendReports() {
		// Passes the fields themselves rather than their text, leaving reading and validation to
		// the presenter.
		getPresenter().sendReports(edtZipCode, edtFirstName, edtLastName, edtEmail, edtMobilePhone, edtSubject, edtDetails);
	}

	@OnClick(R.id.info_tv_back)
	void onBack() {
		getActivity().onBackPressed();
	}

	// endregion
}
