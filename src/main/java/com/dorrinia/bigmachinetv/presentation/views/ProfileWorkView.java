/*
 * Shows one editable work entry: a name field, from and to years chosen from list dialogs, and a
 * delete cross that swaps to a progress bar while a saved entry is being removed. Every
 * constructor runs init, which inflates the layout, binds the widgets and only then seeds both
 * years, because the setters write to the bound text views. The two year setters call each other
 * so that from never ends up later than to. Delete either removes an unsaved entry from its
 * LinearLayout parent or passes a saved entry's id to the WorkViewListener and shows progress.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileWorkView extends FrameLayout {
	@BindView(R.id.work_tv_from) TextView mFromText;
	@BindView(R.id.work_tv_to) TextView mToText;
	@BindView(R.id.work_et_name) EditText mNameField;
	@BindView(R.id.work_progress) ProgressBar mProgressBar;
	@BindView(R.id.work_xv_delete) View mCrossButton;

	WorkViewListener mWorkViewListener;

	/**
	 * Null until setWorkId is called; onDeleteEWork reads null as an entry that was never saved.
	 */
	private Integer mWorkId;

	/**
	 * With countYears, the offered years run from 1916 through 2026, since the dialog loops stop
	 * before 1916 + 111 = 2027.
	 */
	private static int minYear = 1916;
	private static int countYears = 111;

	private int mFromValue;
	private int mToValue;

	public ProfileWorkView(@NonNull Context context) {
		super(context);
		init();
	}

	public ProfileWorkView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileWorkView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ProfileWorkView(@NonNull Context context, @NonNull AttributeSet attrs, int

			defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public int getFromValue() {
		return mFromValue;
	}

	/**
	 * Example: with to at 2000, setFromValue(2005) stores 2005, sees to < from and calls
	 * setToValue(2005). That call finds from equal to to, so the recursion stops after one hop.
	 */
	public void setFromValue(int fromValue) {
		mFromValue = fromValue;

		mFromText.setText(Integer.toString(fromValue));

		if (this.getToValue() < this.getFromValue()) {
			setToValue(mFromValue);
		}
	}

	public int getToValue() {
		return mToValue;
	}

	/**
	 * Mirror of setFromValue: moving to below from pulls from down to the same year, so from <= to
	 * holds after either setter.
	 */
	public void setToValue(int toValue) {
		mToValue = toValue;

		mToText.setText(Integer.toString(toValue));

		if (this.getFromValue() > this.getToValue()) {
			setFromValue(mToValue);
		}
	}

	public String getName() {
		return mNameField.getText().toString();
	}

	public void setNameField(String name) {
		mNameField.setText(name);
	}

	public void setWorkViewListener(WorkViewListener workViewListener) {
		this.mWorkViewListener = workViewListener;
	}

	public Integer getWorkId() {
		return mWorkId;
	}

	public void setWorkId(Integer workId) {
		this.mWorkId = workId;
	}

	void init() {
		// Inflating with a null root and then calling addView nests the layout inside this
		// FrameLayout, where the binding then finds the widgets.
		View view = inflate(getContext(), R.layout.item_profile_work, null);
		addView(view);

		ButterKnife.bind(this, this);

		// Set default values
		setFromValue(minYear);
		// Both years start equal, so neither setter needs to adjust the other.
		setToValue(minYear);
	}

	@OnClick(R.id.work_cv_from)
	void onFromClicked() {
		List<String> stringList = new ArrayList<>();
		// Labels are added in year order so a list position maps back to a year as minYear +
		// which.
		for (int i = minYear; i < minYear + countYears; i++) {
			stringList.add(Integer.toString(i));
		}

		new MaterialDialog.Builder(getContext())
				.title(R.string.profile_info_choose_year)
				.items(stringList)
				.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
					@Override
					public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
						dialog.dismiss();
						// Position 0 gives 1916 and position 110 gives 2026.
						setFromValue(minYear + which);
						return true;
					}
				}).show();
	}

	@OnClick(R.id.work_cv_to)
	void onToClicked() {
		List<String> stringList = new ArrayList<>();
		for (int i = minYear; i < minYear + countYears; i++) {
			stringList.add(Integer.toString(i));
		}

		new MaterialDialog.Builder(getContext())
				.title(R.string.profile_info_choose_year)
				.items(stringList)
				.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
					@Override
					public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
						dialog.dismiss();
						// Setting to earlier than the current from also moves from, through
						// setToValue.
						setToValue(minYear + which);
						return true;
					}
				}).show();
	}

	@OnClick(R.id.work_xv_delete)
	void onDeleteEWork() {
		// A null id means the entry was never saved, so the view removes itself and the listener
		// is only told afterwards.
		if (mWorkId == null) {
			// If view is new and workId isn't set, just remove view
			((LinearLayout) getParent()).removeView(this);
			// and notify the listener
			if (mWorkViewListener != null) {
				// The listener is null-checked, so an unsaved entry is still removed when no
				// listener is set.
				mWorkViewListener.onEmptyWorkWasDeleted();
			}
		} else if (mWorkViewListener != null) {
			// Otherwise, let the listener delete the saved work
			mWorkViewListener.onWorkDeleteClicked(mWorkId);
			// For a saved entry the view stays in place. The cross is hidden behind the progress
			// bar until showCrossAndHideProgress brings it back.
			showProgressAndHideCross();
		}
	}

	public void showProgressAndHideCross() {
		mProgressBar.setVisibility(VISIBLE);
		mCrossButton.setVisibility(GONE);
	}

	/**
	 * Reverses showProgressAndHideCross; nothing in this class calls it.
	 */
	public void showCrossAndHideProgress() {
		mProgressBar.setVisibility(GONE);
		mCrossButton.setVisibility(VISIBLE);
	}

	/**
	 * onEmptyWorkWasDeleted arrives after an unsaved entry has already left its parent.
	 * onWorkDeleteClicked carries a saved entry's id, and the view is still in place when it
	 * arrives.
	 */
	public interface WorkViewListener {
		void onEmptyWorkWasDeleted();

		void onWorkDeleteClicked(Integer id);
	}
}
