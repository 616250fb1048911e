/*
 * Asks the server for the minimum app version and, when the version written into this class is
 * lower, shows a dialog offering an update. checkAppVersion enqueues the request. Its callback
 * compares the two dotted version strings with checkNeedUpdate and processNextParts, which call
 * each other one numeric part at a time, and builds the dialog only when the comparison says an
 * update is needed. The dialog's update button forwards to the listener's openPlayMarket and then
 * dismisses the dialog.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistsGlobalManager {
    private Context mContext;
    private ArtistsManagerListener mManagerListener;

    public ArtistsGlobalManager(Context context, ArtistsManagerListener managerListener) {
        mContext = context;
        mManagerListener = managerListener;
    }

    public void checkAppVersion() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.checkUpdate("com.dorrinia.bigmachinetv").enqueue(new Callback<BaseResponseModel<String>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                // No dialog appears unless the body carries a version string. Any exception from
                // comparing or showing, such as a non-numeric part or a failed cast, is logged and
                // swallowed.
                if (response != null
                        && response.body() != null
                        && response.body().getData() != null) {
                    try {
                        // The current version is a literal rather than read from the installed
                        // package, so the comparison only tracks releases when this string is
                        // changed.
                        String currentVersionName = "0.6.1";
                        String servserMinVersionName = response.body().getData();
                        boolean needUpdate = checkNeedUpdate(currentVersionName, servserMinVersionName);
                        if (needUpdate) {
                            showInfoDialog(currentVersionName, servserMinVersionName);
                        }
                    } catch (Exception e) {
                        Logger.getAnonymousLogger().log(Level.INFO, "can't load app version");
                    }
                }
            }

            // A failed request is ignored: there is no dialog and no listener call.
            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {

            }
        });
    }
    /**
     * Returns true when the first version (current) is lower than the second (server minimum),
     * deciding on the leading numeric part and moving to the next part on a tie. Example: "0.6.1"
     * against "0.7" gives 0 equal to 0, then 6 less than 7, so true.
     */
    private boolean checkNeedUpdate(String s1, String s2) {
        StringBuilder tempCount1 = getFirstPart(s1);
        StringBuilder tempCount2 = getFirstPart(s2);
        String tag = "result3:>>";
        // An empty part, as in "1..2" or an empty string, makes parseInt throw
        // NumberFormatException, which reaches the catch in the callback.
        int name1 = Integer.parseInt(tempCount1.toString());
        int name2 = Integer.parseInt(tempCount2.toString());
        if (name1 > name2) {
            Log.i(tag, s1 + " > " + s2);
            return false;
        } else if (name1 < name2) {
            Log.i(tag, s1 + " < " + s2);
            return true;
        } else {
            Log.i(tag, s1 + " == " + s2 + ". continue");
            return processNextParts(s1, s2, tag);
        }
    }

    /**
     * Runs once the leading parts are equal. If neither string has a further dot, the versions are
     * equal and no update is needed. If only the current version has ended, the result is true, so
     * "1" against "1.0" needs an update. If only the server version has ended, the result is
     * false.
     */
    private boolean processNextParts(String s1, String s2, String tag) {
        int index1 = s1.indexOf('.');
        int index2 = s2.indexOf('.');
        if (index1 == index2 && index1 == -1) {
            Log.i(tag, s1 + " ===== " + s2);
            return false;
        }
        if (index1 == -1) {
            Log.i(tag, "result3:>> " + s1 + " < " + s2);
            Log.i(tag, "NEED UPDATE");
            return true;
        } else if (index2 == -1) {
            Log.i(tag, s1 + " > " + s2);
            return false;
        } else {
            // Both strings drop their leading part and its dot, then the comparison recurses, so
            // recursion depth grows with the number of parts.
            s1 = s1.substring(index1 + 1);
            s2 = s2.substring(s2.indexOf('.') + 1);
            return checkNeedUpdate(s1, s2);
        }
    }

    /**
     * Collects characters up to the first dot, or the whole string when there is none; "12.3"
     * gives "12".
     */
    private StringBuilder getFirstPart(String fullName) {
        StringBuilder tempCount = new StringBuilder();
        for (int i = 0; i < fullName.length(); i++) {
            if (fullName.charAt(i) == '.') break;

            String tempS = Character.toString(fullName.charAt(i));
            tempCount.append(tempS);

        }
        return tempCount;
    }

    /**
     * Inflates the update layout and fills in both version texts. mContext must be an Activity
     * because its layout inflater is used; otherwise the cast throws.
     */
    private void showInfoDialog(String currentVersionName, String servserMinVersionName) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        final View dialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_update_dialog, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        ((TextView) dialogView.findViewById(R.id.vTvCurrentVersion)).setText(currentVersionName);
        ((TextView) dialogView.findViewById(R.id.vTvAvailableVersion)).setText(servserMinVersionName);

        // Close only dismisses the dialog.
        dialogView.findViewById(R.id.vTvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Update calls openPlayMarket when a listener is set, then dismisses the dialog either
        // way.
        dialogView.findViewById(R.id.vTvUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mManagerListener != null) {
                    mManagerListener.openPlayMarket();
                }
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface ArtistsManagerListener {
        void openPlayMarket();
    }
}
