package com.dorrinia.bigmachinetv.presentation.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/**
 * Date dialog that opens on today's date and reports the picked date to its listener. The month
 * is zero-based, as DatePickerDialog gives it.
 */
public class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private IDatePickerListener mListener;

    public void setOnDateChangeListener(IDatePickerListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A dialog recreated by the system has lost its listener; the fragment that showed it is one.
        if (mListener == null && getParentFragment() instanceof IDatePickerListener) {
            mListener = (IDatePickerListener) getParentFragment();
        }
        if (mListener != null) {
            mListener.onDatePicked(year, monthOfYear, dayOfMonth);
        }
    }

    public interface IDatePickerListener {
        void onDatePicked(int year, int monthOfYear, int dayOfMonth);
    }
}
