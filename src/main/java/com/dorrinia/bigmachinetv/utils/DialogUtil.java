/*
 * Shows single-choice list dialogs for countries, report types and priorities. All three methods
 * follow one pattern: build an adapter over the caller's list, set the dialog title, and on an
 * item click pass the item at the clicked index to the caller's listener. They show the dialog at
 * once and return nothing, so the choice arrives only through the listener.
 */
package com.dorrinia.bigmachinetv.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.CountryModel;
import com.dorrinia.bigmachinetv.data.models.responses.reports.Datum;
import com.dorrinia.bigmachinetv.presentation.adapters.CountryAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.PrioritiesAdapter;
import com.dorrinia.bigmachinetv.presentation.adapters.TypesAdapter;

import java.util.List;

public class DialogUtil {

    public static void showCountryDialog(final Context context,
                                   final List<CountryModel> list,
                                   final CountryListener listener) {

        // The adapter and the click handler read the same list, so the clicked position indexes
        // the item that row showed. Changing the list while the dialog is open would break that
        // match.
        final CountryAdapter countryAdapter = new CountryAdapter(context, list);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(R.string.login_select_country);

        builder.setAdapter(countryAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface pDialog, final int pWitch) {
                // pWitch is the position of the clicked row.
                listener.onClick(list.get(pWitch));
            }
        });

        // show() both creates and displays the dialog. A list dialog built with setAdapter closes
        // itself after an item click, so no dismiss call is needed.
        builder.show();

    }

    public static void showTypesDialog(final Context context,
                                          final List<Datum> list,
                                          final TypeListener listener) {

        final TypesAdapter typesAdapter = new TypesAdapter(context, list);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(R.string.login_select_type);

        builder.setAdapter(typesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface pDialog, final int pWitch) {
                listener.onClick(list.get(pWitch));
            }
        });

        builder.show();

    }

    /**
     * The priority Datum is written fully qualified because its simple name clashes with the
     * imported report-type Datum.
     */
    public static void showPrioritiesDialog(final Context context,
                                       final List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum> list,
                                       final PriorityListener listener) {

        final PrioritiesAdapter prioritiesAdapter = new PrioritiesAdapter(context, list);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(R.string.login_select_priority);

        builder.setAdapter(prioritiesAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface pDialog, final int pWitch) {
                listener.onClick(list.get(pWitch));
            }
        });

        builder.show();

    }

    public interface CountryListener {
        void onClick(final CountryModel pModel);
    }

    public interface TypeListener {
        void onClick(final Datum pModel);
    }

    public interface PriorityListener {
        void onClick(final com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum pModel);
    }
}
