/*
 * Opens the global search fragment as root, forwarding the optional "search" string from the
 * intent so the fragment can start with that query.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;

import com.dorrinia.bigmachinetv.presentation.fragment.search.SearchGlobalFragment;

public class SearchActivity extends MainActivity {

    @Override
    protected void openDefaultFragment() {
        Bundle args = new Bundle();

        if (getIntent() != null) {
            String search = getIntent().getStringExtra("search");
            // A missing extra stores a null string under the same key.
            args.putString("search", search);
        }

        openRootFragment(SearchGlobalFragment.class, args);
    }
}
