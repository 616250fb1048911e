/*
 * Editable education row for a profile form. It has a name field, a year picked from a dialog, and
 * a delete cross that swaps to a progress bar while a deletion is pending. Rows without an
 * education id remove themselves from their LinearLayout parent on delete. Rows with an id report
 * that id to an EducationListener and keep showing progress until their owner acts. The year
 * starts at the lowest year the picker offers.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

public class ProfileEducationView extends FrameLayout {
    /**
     * Years offered run from minYear through minYear + countYears - 1, that is, 1916 to 2026. Both
     * values are static and non-final, so changing them affects every row.
     */
    private static int minYear = 1916;
    private static int countYears = 111;

    @BindView(R.id.education_ed_name)
    EditText mNameField;

    @BindView(R.id.education_tv_year)
    TextView mYearText;

    @BindView(R.id.education_xv_delete)
    View mCrossButton;

    @BindView(R.id.education_progress)
    ProgressBar mProgressBar;

    private int mYearValue;
    /**
     * Null marks a row with no stored id, and onDeleteEducation branches on it.
     */
    private Integer mEducationId;

    /**
     * Optional. If an id is set but no listener is, a delete click does nothing.
     */
    EducationListener mEducationListener;

    public ProfileEducationView(Context context) {
        super(context);
        init();
    }

    public ProfileEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileEducationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProfileEducationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        addView(inflate(getContext(), R.layout.item_profile_education, null));
        ButterKnife.bind(this, this);
        // Binding must run before this call, since setYearValue writes to mYearText.
        setYearValue(minYear);
    }

    public void setEducationListener(EducationListener educationListener) {
        this.mEducationListener = educationListener;
    }

    public int getYearValue() {
        return mYearValue;
    }

    public void setYearValue(int yearValue) {
        this.mYearValue = yearValue;
        mYearText.setText(Integer.toString(yearValue));
    }

    @OnClick(R.id.education_xv_delete)
    void onDeleteEducation() {
        if (mEducationId == null) {
            // The parent must be a LinearLayout. Any other parent throws ClassCastException, and a
            // row with no parent throws NullPointerException on removeView.
            LinearLayout vg = (LinearLayout)getParent();
            vg.removeView(this);
        } else {
            if (mEducationListener != null) {
                mEducationListener.onEducationDeleteClicked(mEducationId);
                // Progress is shown only after the listener has been told. Without a listener,
                // neither step happens.
                showProgressAndHideCross();
            }
        }
    }

    public void showProgressAndHideCross() {
        mProgressBar.setVisibility(VISIBLE);
        mCrossButton.setVisibility(GONE);
    }

    /**
     * The owner calls this to restore the cross, for example when a deletion does not go through.
     * Otherwise the progress bar stays up.
     */
    public void showCrossAndHideProgress() {
        mProgressBar.setVisibility(GONE);
        mCrossButton.setVisibility(VISIBLE);
    }

    public String getName() {
        return mNameField.getText().toString();
    }

    public void setNameField(String name) {
        mNameField.setText(name);
    }

    public Integer getEducationId() {
        return mEducationId;
    }

    public void setEducationId(Integer id) {
        this.mEducationId = id;
    }

    @OnClick(R.id.education_cv_year)
    void onToClicked() {
        List<String> stringList = new ArrayList<>();
        // Builds 111 labels with 1916 first, so adding minYear to a list index gives back the
        // year.
        for(int year = minYear; year < minYear + countYears; year++) {
            stringList.add(Integer.toString(year));
        }
        new MaterialDialog.Builder(getContext())
                .title(R.string.profile_info_choose_year)
                .items(stringList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        // Example: picking the eleventh item (which = 10) sets 1926. Returning
                        // true accepts the selection.
                        setYearValue(minYear + which);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Implemented by the row's owner to delete a stored education by id. Until the owner calls
     * showCrossAndHideProgress or removes the row, the progress bar stays up.
     */
    public interface EducationListener {
        void onEducationDeleteClicked(Integer id);
    }
}
