/*
 * Drives the information screens through Robolectric: the side-menu entries, the About Us pager
 * with its icons and event-bus switches, the single-page InfoActivity, the report-a-concern form
 * down to the JSON the backend stores, a slide-up panel, and the contact-import screens. Tests
 * launch an activity, follow it to the next one and poll with waitFor until loaded text appears,
 * because content comes from the backend asynchronously. The helpers menu, assertShows,
 * waitForPage, pick and drag wrap the recurring gestures. pick retries because a choice dialog can
 * open before its list has loaded.
 */
package com.dorrinia.bigmachinetv.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.logic.presentor.invites.ImportContactsMobilePresenter;
import com.dorrinia.bigmachinetv.logic.presentor.invites.ImportContactsPresenter;
import com.dorrinia.bigmachinetv.logic.presentor.player.PlayerSwipeModulePresentor;
import com.dorrinia.bigmachinetv.presentation.activities.AboutUsActivity;
import com.dorrinia.bigmachinetv.presentation.activities.InfoActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.activities.ReportConcernActivity;
import com.dorrinia.bigmachinetv.presentation.activities.TestSlideUpActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ContactUsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LeaderSheepFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PartnersFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PrivacyPolicyFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ReportConcernFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.TermOfUseFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.info.InfoGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.info.InfoSingleGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.invites.ImportContactsFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.invites.ImportContactsMobile;
import com.dorrinia.bigmachinetv.utils.events.ChangeInfoScreenEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoTest extends AppTestBase {

    /**
     * Fragments of each page's loaded text. Finding them proves the data arrived, not just that
     * the view exists.
     */
    private static final String ABOUT = "Lantern TV brings live music";
    private static final String PARTNER = "Harbour Sounds";
    private static final String LEADER = "Alice Moreton";
    private static final String CONTACT = "hello@lantern.example";
    private static final String TERMS = "stream content for personal use only";
    private static final String PRIVACY = "We keep only the data needed";

    @Test
    public void aboutUsSwitchesItsSixPages() {
        MainActivity main = launch();
        AboutUsActivity about = follow(menu(main, R.id.slide_tv_about_us), AboutUsActivity.class);
        InfoGlobalFragment info = waitForFragment(about, InfoGlobalFragment.class);
        View root = info.getView();
        waitForPage(info, 0, ABOUT);
        // The icon of the page being shown is hidden; this is checked for About here and for
        // Contact after switching.
        assertEquals(View.GONE, root.findViewById(R.id.global_info_about_ic).getVisibility());
        click(root, R.id.global_info_partners_ic);
        waitForPage(info, 1, PARTNER);
        click(root, R.id.global_info_leadership_ic);
        waitForPage(info, 2, LEADER);
        click(root, R.id.global_info_contact_ic);
        waitForPage(info, 3, CONTACT);
        assertEquals(View.GONE, root.findViewById(R.id.global_info_contact_ic).getVisibility());
        // Terms and privacy are reached by posting ChangeInfoScreenEvent on the default EventBus,
        // which moves the pager to positions 4 and 5.
        EventBus.getDefault().post(new ChangeInfoScreenEvent(ChangeInfoScreenEvent.InfoScreen.TERMS_OF_USE));
        waitForPage(info, 4, TERMS);
        EventBus.getDefault().post(new ChangeInfoScreenEvent(ChangeInfoScreenEvent.InfoScreen.PRIVACY_POLICY));
        waitForPage(info, 5, PRIVACY);
        click(root, R.id.global_info_about_ic);
        waitForPage(info, 0, ABOUT);
        // Back on position 0 the toolbar shows the About Us title again, so the title follows the
        // page.
        assertEquals(context().getString(R.string.about_us_toolbar_title), text(root, R.id.info_tv_back));
        // the featured-artist player gets each featured artist's video in order and plays them
        PlayerSwipeModulePresentor player = info.getPlayerSwipeModule().getPresenter();
        // The video list stays null until the featured videos have loaded.
        waitFor("featured videos", () -> player.getVideosModels() != null);
        List<String> names = new ArrayList<>();
        for (VideoInfoModel video : player.getVideosModels()) {
            names.add(video.getName());
        }
        // One entry per featured artist, in order, each being that artist's first part.
        assertEquals(Arrays.asList("Midnight Songs, part 1", "Second Letters, part 1", "Quiet Journeys, part 1",
                "Open Tapes, part 1"), names);
        // A current video must be set, and its name must be rendered inside the player's own view.
        waitFor("featured video shown", () -> player.getCurrentVideoInfoModel() != null
                && shows(info.getPlayerSwipeModule().getView(), player.getCurrentVideoInfoModel().getName()));
    }

    @Test
    public void sideMenuOpensInfoPages() {
        MainActivity main = launch();
        // All entries are opened in turn from the same MainActivity. assertShows checks that the
        // menu closes, so each call reopens it.
        assertShows(main, R.id.slide_tv_leadership, LeaderSheepFragment.class, LEADER);
        assertShows(main, R.id.slide_tv_partners, PartnersFragment.class, PARTNER);
        assertShows(main, R.id.slide_tv_contactUs, ContactUsFragment.class, CONTACT);
        assertShows(main, R.id.slide_tv_term_of_use, TermOfUseFragment.class, TERMS);
        assertShows(main, R.id.slide_tv_privacy_policy, PrivacyPolicyFragment.class, PRIVACY);
    }

    @Test
    public void infoActivityShowsTermsOrPrivacyAndOpensAboutUs() {
        // ARG_CURRENT_FRAGMENT picks which single page InfoSingleGlobalFragment shows.
        InfoActivity terms = launch(InfoActivity.class, new Intent(context(), InfoActivity.class)
                .putExtra(InfoSingleGlobalFragment.ARG_CURRENT_FRAGMENT, InfoSingleGlobalFragment.KEY_TERM_OF_USE));
        View termsRoot = waitForFragment(terms, InfoSingleGlobalFragment.class).getView();
        waitFor("terms", () -> shows(termsRoot, TERMS));
        assertEquals(context().getString(R.string.term_of_use_toolbar_title), text(termsRoot, R.id.info_tv_back));

        InfoActivity privacy = launch(InfoActivity.class, new Intent(context(), InfoActivity.class)
                .putExtra(InfoSingleGlobalFragment.ARG_CURRENT_FRAGMENT, InfoSingleGlobalFragment.KEY_PRIVACY_POLICY));
        View root = waitForFragment(privacy, InfoSingleGlobalFragment.class).getView();
        waitFor("privacy", () -> shows(root, PRIVACY));
        // Only the requested page is shown; the terms text is absent from the privacy launch.
        assertTrue(!shows(root, TERMS));
        // The leadership icon leaves the single-page screen for AboutUsActivity, which opens on
        // pager position 2.
        click(root, R.id.global_info_leadership_ic);
        AboutUsActivity about = follow(privacy, AboutUsActivity.class);
        waitForPage(waitForFragment(about, InfoGlobalFragment.class), 2, LEADER);
    }

    @Test
    public void reportConcernIsSentAndChecked() {
        ReportConcernActivity activity = launch(ReportConcernActivity.class, new Intent(context(), ReportConcernActivity.class));
        ReportConcernFragment fragment = waitForFragment(activity, ReportConcernFragment.class);
        View root = fragment.getView();
        // nothing chosen yet: the country is asked for first
        click(root, R.id.btnSend);
        assertEquals(context().getString(R.string.report_concern_error, context().getString(R.string.report_concern_country)), lastToast());

        pick(root, R.id.btnCountry, 0);
        assertEquals("United Kingdom", text(root, R.id.txtCountry));
        // Choosing a country prefills the phone field with its dialling code.
        assertEquals("+44", text(root, R.id.edtMobilePhone));
        pick(root, R.id.btnType, 1);
        assertEquals("Billing", text(root, R.id.txtType));
        pick(root, R.id.btnPriority, 2);
        assertEquals("High", text(root, R.id.txtPriority));
        // a postcode's letters can't be typed into the zip field, which the report sends as a number
        typeKeys(root, R.id.edtZipCode, "SW1A 1AA");
        assertEquals("11", text(root, R.id.edtZipCode));
        type(root, R.id.edtZipCode, "12345");
        type(root, R.id.edtFirstName, "Ann");
        type(root, R.id.edtLastName, "Lee");
        type(root, R.id.edtEmail, "ann@example.com");
        type(root, R.id.edtSubject, "Sound");
        type(root, R.id.edtDetails, "No sound on channel 11");
        // digits too many for the number the report sends ask for the zip code again
        type(root, R.id.edtZipCode, "12345678901");
        click(root, R.id.btnSend);
        // The error names the zip code field, and nothing is sent.
        assertEquals(context().getString(R.string.report_concern_error, context().getString(R.string.report_concern_zip_code)), lastToast());
        type(root, R.id.edtZipCode, "12345");

        // the prefilled dialling code alone passes the screen's check; the server refuses it
        click(root, R.id.btnSend);
        // The server's message comes back as a toast; the hint to correct the phone becomes
        // visible and the backend stores no report.
        waitFor("server error", () -> "mobileNumber is required".equals(lastToast()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.txtCorrectMobilePhone).getVisibility());
        assertTrue(backend.reports().isEmpty());

        // A full number including the dialling code now goes through.
        type(root, R.id.edtMobilePhone, "+447700900123");
        click(root, R.id.btnSend);
        waitFor("report stored", () -> !backend.reports().isEmpty());
        JsonObject report = backend.reports().get(0);
        // The report splits "+447700900123" into the code "44", without the plus, and the
        // remaining "7700900123".
        assertEquals("7700900123", report.get("mobileNumber").getAsString());
        assertEquals("44", report.get("mobileNumberCode").getAsString());
        // Stored ids are the picked position plus one: country 0 gives 1, type 1 gives 2, priority
        // 2 gives 3.
        assertEquals(1, report.get("countryId").getAsInt());
        assertEquals(2, report.get("typeId").getAsInt());
        assertEquals(3, report.get("priorityId").getAsInt());
        // The zip code arrives as the number 12345, not as text.
        assertEquals(12345, report.get("zipCode").getAsInt());
        assertEquals("No sound on channel 11", report.get("body").getAsString());
        // A successful send finishes the activity.
        waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void slideUpPanelHidesAndShows() {
        TestSlideUpActivity activity = launch(TestSlideUpActivity.class, new Intent(context(), TestSlideUpActivity.class));
        View panel = activity.findViewById(R.id.slideView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Dragging down by the panel's own height hides it as GONE.
        drag(panel, panel.getHeight());
        waitFor("panel hidden", () -> panel.getVisibility() == View.GONE);
        click(activity.getWindow().getDecorView(), R.id.btnAction);
        // The action button brings the panel back, and translationY 0 shows it has fully returned
        // rather than being visible part-way.
        waitFor("panel shown", () -> panel.getVisibility() == View.VISIBLE && panel.getTranslationY() == 0);
    }

    @Test
    public void contactImportScreensOpen() {
        MainActivity main = launch();
        // The import screens are opened directly with no arguments instead of through the menu.
        main.openRootFragment(ImportContactsFragment.class, null);
        ImportContactsFragment contacts = waitForFragment(main, ImportContactsFragment.class);
        assertTrue(shows(contacts.getView(), "Import contacts"));
        // Each import screen must be paired with its own presenter type.
        assertTrue(contacts.getPresenter() instanceof ImportContactsPresenter);
        main.openRootFragment(ImportContactsMobile.class, null);
        ImportContactsMobile mobile = waitForFragment(main, ImportContactsMobile.class);
        assertTrue(shows(mobile.getView(), "Import contacts"));
        assertTrue(mobile.getPresenter() instanceof ImportContactsMobilePresenter);
    }

    /** Opens the side menu and taps the entry; returns the activity. */
    private static MainActivity menu(MainActivity main, int entry) {
        main.onSwipeTop();
        // Pending work from the swipe runs before the menu entry is clicked.
        idle();
        click(main.findViewById(R.id.slideView), entry);
        return main;
    }

    private static void assertShows(MainActivity main, int entry, Class<? extends BaseFragment> type, String text) {
        menu(main, entry);
        // Tapping an entry hides the menu.
        assertEquals(View.GONE, main.findViewById(R.id.slideView).getVisibility());
        BaseFragment page = waitForFragment(main, type);
        waitFor(type.getSimpleName() + " content", () -> shows(page.getView(), text));
        // Remaining main-looper work settles before the next menu open.
        idle();
    }

    private static void waitForPage(InfoGlobalFragment info, int position, String text) {
        ViewPager pager = info.getView().findViewById(R.id.viewpager);
        // The pager has to reach the position before its page is checked, because the switch can
        // happen later than the click.
        waitFor("page " + position, () -> pager.getCurrentItem() == position);
        // This relies on getItem returning the fragment already attached to the pager. A fresh
        // instance would never get a view, and the wait below would time out.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor("page " + position + " content", () -> page.getView() != null && shows(page.getView(), text));
    }

    /** Opens the dialog behind the button and picks the item at the position. */
    private static void pick(View root, int button, int position) {
        // Each attempt clicks the button, which opens a new dialog. If the list is still too short
        // it is dismissed and tried again; for example, position 2 needs at least 3 items.
        waitFor("choices behind " + button, () -> {
            click(root, button);
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            if (shown.getListView().getAdapter().getCount() > position) {
                return true;
            }
            shown.dismiss(); // the list has not arrived yet
            return false;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // performItemClick is given no row view, and uses the position as the id.
        dialog.getListView().performItemClick(null, position, position);
        idle();
        // Picking an item closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    private static void drag(View view, float by) {
        // All three events share down time t and are 10 ms apart. Down is at (10, 10), and move
        // and up are at (10, 10 + by), a purely vertical drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + by, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10 + by, 0));
        idle();
    }
}
