/*
 * Adds no behaviour of its own: the constructor hands the context and listener to
 * GlobalProfileManager, and the nested listener only narrows that parent's listener type.
 */
package com.dorrinia.bigmachinetv.logic;

import android.content.Context;

import com.dorrinia.bigmachinetv.logic.managers.GlobalProfileManager;

public class SideMenuManager extends GlobalProfileManager {

    public SideMenuManager(Context context, SideMenuManagerListener globalProfileManagerListener) {
        super(context, globalProfileManagerListener);
    }

    public interface SideMenuManagerListener extends GlobalProfileManagerListener {
    }
}
