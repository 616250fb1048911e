/*
 * Robolectric tests of the app's first screens, run through the AppTestBase helpers. Each test
 * launches MainActivity, waits for a fragment, then checks visible text, stored tokens, the next
 * started intent or the latest dialog. The side-menu test depends on call order: the guest
 * activity runs before logInSeededUser, and only the activity launched after that call sees the
 * user token.
 */
package com.dorrinia.bigmachinetv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.SearchActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LoginFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.SlideMenuFragment;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.TokenValidator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends AppTestBase {

    /** A first start: no token yet, so the app fetches one and offers Login and Register over the featured artists. */
    @Test
    public void launchFetchesAppTokenAndShowsFeaturedArtists() {
        MainActivity activity = launch();
        HomeFragment home = waitForFragment(activity, HomeFragment.class);
        View view = home.getView();

        waitFor("featured artists", () -> shows(view, "Rowan Hale Music"));
        assertTrue(shows(view, "Maya Stone Live"));
        ((RecyclerView) view.findViewById(R.id.home_recycler_view)).scrollToPosition(3);
        waitFor("the last artist after scrolling the list", () -> shows(view, "Night Owl Radio"));
        // The home list is expected to hold only artists of the app's own platform, so a name from
        // another platform must not appear.
        assertFalse("an artist of another platform", shows(view, "Harbour"));
        assertEquals(TokenValidator.APP_TOKEN, TokenValidator.checkToken(context()));
        // The "app-" prefix matches the kind-dash-UUID form in which BackendStandIn issues app
        // tokens.
        assertTrue(PreferencesUtils.restoreAppToken(context()).getToken().startsWith("app-"));
        assertTrue(shows(view, "Log in"));
        assertTrue(shows(view, "Register"));
        // For a guest the home screen offers Login and Register, and the View content button stays
        // hidden.
        assertFalse(view.findViewById(R.id.home_btn_view_content).isShown());
    }

    /** The side menu takes its mode from the stored token: unauthorized for a guest, the user's own data when signed in. */
    @Test
    public void sideMenuOpensInTheModeOfTheToken() throws Exception {
        MainActivity guest = launch();
        View guestHome = waitForFragment(guest, HomeFragment.class).getView();
        waitFor("Login offered", () -> shows(guestHome, "Log in"));
        View guestMenu = menu(guest);
        // A swipe on the home screen is expected to leave the menu closed, so the menu's guest
        // mode is checked only after moving to LoginFragment.
        guest.onSwipeTop();
        assertFalse("the home screen keeps the menu closed", guestMenu.isShown());
        click(guestHome, R.id.home_btn_login);
        waitForFragment(guest, LoginFragment.class);
        guest.onSwipeTop();
        assertTrue(guestMenu.isShown());
        assertFalse(guestMenu.findViewById(R.id.slide_ll_user_container).isShown());
        assertFalse(shows(guestMenu, "Contests"));
        assertTrue(shows(guestMenu, "Home"));
        assertTrue(shows(guestMenu, "About us"));

        // The guest activity must be finished with before this point, because only an activity
        // launched after the user token is stored reads the signed-in mode.
        logInSeededUser();
        MainActivity user = launch();
        View userHome = waitForFragment(user, HomeFragment.class).getView();
        waitFor("View content", () -> userHome.findViewById(R.id.home_btn_view_content).isShown());
        assertFalse(userHome.findViewById(R.id.home_ll_bottom_guest).isShown());
        click(userHome, R.id.home_btn_view_content);
        waitForFragment(user, PlatformFragment.class);
        user.onSwipeTop();
        View userMenu = menu(user);
        assertTrue(userMenu.isShown());
        waitFor("the user's name and balance", () -> shows(userMenu, "Rowan Hale") && shows(userMenu, "250.00 PVC"));
        assertTrue(shows(userMenu, "Contests"));
        // In the signed-in menu, Contests takes a place that the guest menu does not have, and
        // Privacy policy is not shown.
        assertFalse(shows(userMenu, "Privacy policy"));
    }

    @Test
    public void searchInTopFieldOpensSearchScreenWithText() {
        MainActivity activity = launch();
        waitForFragment(activity, HomeFragment.class);
        EditText field = activity.findViewById(R.id.search_et_top);
        field.setText("Maya");
        // This sends the search action of the soft keyboard, which is expected to start
        // SearchActivity with the typed text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        // getNextStartedActivity returns the intent the activity started; it would be null if the
        // search action started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maya", next.getStringExtra("search"));
    }

    @Test
    public void lostConnectionShowsNoInternetMessage() {
        MainActivity activity = launch();
        waitForFragment(activity, HomeFragment.class);
        // Checking that no dialog is showing before the broadcast means the dialog found later
        // comes from the lost connection.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The networks are cleared and a disconnected active network is set before the broadcast,
        // so a receiver that asks ConnectivityManager again also finds no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), context().getString(R.string.no_internet)));
    }

    /**
     * This expects a SlideMenuFragment in R.id.slideView; any other fragment there fails the cast,
     * and a missing fragment throws a NullPointerException.
     */
    private static View menu(MainActivity activity) {
        SlideMenuFragment menu = (SlideMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.slideView);
        return menu.getView();
    }
}
