/*
 * Opens the profile screen from the side menu's avatar and checks its header, its two tabs and the
 * edits made on each tab. The edits survive a fresh profile screen. openProfile logs in and
 * launches the activity kept in the shared field, and reopenProfile taps the avatar again and
 * waits until a new ProfileFragment with both tab pages is current. platformInfo and profileInfo
 * wait until their page has loaded data. Dialog helpers fill a MaterialDialog input or tap a list
 * entry, then idle the main looper so the result is applied before the next step.
 */
package com.dorrinia.bigmachinetv.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformInfoFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ProfileFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ProfileInfoFragment;

import org.junit.Test;

/**
 * Each test logs in on its own through openProfile, which also sets the activity field that the
 * other helpers use.
 */
public class ProfileTest extends AppTestBase {

    private MainActivity activity;

    @Test
    public void avatarOpensProfileWithItsTwoTabs() throws Exception {
        ProfileFragment profile = openProfile();
        View root = profile.getView();
        // The header loads asynchronously, so name, location and balance are waited for together
        // before anything else is asserted.
        waitFor("profile data", () -> text(root, R.id.profile_tv_user_name).equals("Rowan Hale")
                && text(root, R.id.profile_tv_from).equals("United Kingdom, London")
                && text(root, R.id.profile_tv_count_money).equals("250.00 PVC"));
        assertEquals("250.00 USD", text(root, R.id.profile_tv_count_money_currency));
        TabLayout tabs = root.findViewById(R.id.profile_tl_titles);
        assertEquals(2, tabs.getTabCount());
        // Joins both tab titles so one assertion checks their order.
        assertEquals("Platform Profile", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // Tapping each tab has to move the ViewPager to that page and back.
        tapTab(profile, 1);
        assertEquals(1, ((ViewPager) root.findViewById(R.id.profile_vp)).getCurrentItem());
        tapTab(profile, 0);
        assertEquals(0, ((ViewPager) root.findViewById(R.id.profile_vp)).getCurrentItem());
    }

    /**
     * Name, channel, site and rating are edited through dialogs, shown at once, and still shown on
     * a newly opened profile.
     */
    @Test
    public void platformInfoChangesAreStoredAndShownOnReopening() throws Exception {
        View info = platformInfo(openProfile());
        click(info, R.id.platform_info_name_container);
        input("Beacon TV");
        click(info, R.id.platform_info_channel_container);
        input("Rowan Live");
        click(info, R.id.platform_info_site_container);
        input("www.rowanlive.example");
        click(info, R.id.platform_info_rating_container);
        // Index 3 of the rating list is the entry shown as "Adults 18+" in the expected text.
        pickItem(3);
        int[] shown = {R.id.platform_info_name, R.id.platform_info_channel, R.id.platform_info_site, R.id.platform_info_rating};
        String changed = "Beacon TV Rowan Live www.rowanlive.example Adults 18+";
        waitFor("changes", () -> texts(info, shown).equals(changed));
        // reopenProfile builds a new fragment that loads again, so matching texts there prove the
        // values were stored and not just kept in memory.
        assertEquals(changed, texts(platformInfo(reopenProfile()), shown));
    }

    /**
     * Personal fields, education rows and work rows are saved, added and deleted, then read back
     * from a newly opened profile.
     */
    @Test
    public void personalInfoEducationAndWorkAreStoredAndShownOnReopening() throws Exception {
        View info = profileInfo(openProfile());
        // The two containers are read again after every save, because a reload replaces their
        // child rows.
        ViewGroup works = info.findViewById(R.id.profile_info_ll_container_work);
        ViewGroup educations = info.findViewById(R.id.profile_info_ll_container_education);

        click(info, R.id.profile_info_rb_female);
        click(info, R.id.profile_info_cv_date);
        DatePickerDialog date = dialog(DatePickerDialog.class);
        // DatePickerDialog months count from zero, so month 5 is June and the date reads back as
        // 07.06.1992.
        date.updateDate(1992, 5, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(info, R.id.profile_info_et_height, "175");
        click(info, R.id.profile_info_cv_hair_color);
        pickItem(2);
        click(info, R.id.profile_info_cv_social);
        pickItem(1);
        click(info, R.id.profile_info_bt_save_personal_information);
        waitFor("personal saved", () -> "Personal information saved".equals(lastToast()));

        type(info, R.id.profile_info_et_post_graduate, "City University");
        click(info, R.id.profile_info_cv_post_graduate_year_container);
        // Year lists are picked by year minus 1916, so 2004 gives index 88; the reopened screen
        // showing 2004 confirms that offset.
        pickItem(2004 - 1916);
        click(info, R.id.profile_info_fl_add_education);
        // The seeded profile has one education row, so the row just added is child 1.
        View newEducation = educations.getChildAt(1);
        type(newEducation, R.id.education_ed_name, "Berklee Online");
        click(newEducation, R.id.education_cv_year);
        pickItem(2019 - 1916);
        click(info, R.id.profile_info_bt_save_education);
        // Child 1 no longer being the added view shows the list was rebuilt from the server after
        // saving, not just kept as typed.
        waitFor("education saved and reloaded", () -> "Education saved".equals(lastToast()) && educations.getChildCount() == 2
                && educations.getChildAt(1) != newEducation);
        click(educations.getChildAt(0), R.id.education_xv_delete);
        // Deleting the first row leaves only the saved online course, which the reopened profile
        // lists alone.
        waitFor("education deleted", () -> educations.getChildCount() == 1);

        click(info, R.id.profile_info_fl_add_work);
        // Two work rows are already there, so the added row is child 2.
        View newWork = works.getChildAt(2);
        type(newWork, R.id.work_et_name, "Producer");
        click(newWork, R.id.work_cv_from);
        pickItem(2016 - 1916);
        click(info, R.id.profile_info_bt_save_work);
        waitFor("work saved and reloaded", () -> "Work saved".equals(lastToast()) && works.getChildAt(2) != newWork
                && text(works.getChildAt(2), R.id.work_et_name).equals("Producer"));
        click(works.getChildAt(0), R.id.work_xv_delete);
        // After deleting the first of three rows, two remain: the seeded second entry and the new
        // one, which is the pair the reopened profile lists.
        waitFor("work deleted", () -> works.getChildCount() == 2);

        View again = profileInfo(reopenProfile());
        assertTrue(((CompoundButton) again.findViewById(R.id.profile_info_rb_female)).isChecked());
        // One string joins date, height, hair colour, social field, post-graduate name and year,
        // so every personal value read back is checked in one assertion.
        assertEquals("07.06.1992 175 Blonde Environment City University 2004", texts(again, R.id.profile_info_tv_date,
                R.id.profile_info_et_height, R.id.profile_info_tv_hair_color, R.id.profile_info_tv_social,
                R.id.profile_info_et_post_graduate, R.id.profile_info_cv_post_graduate_year_value));
        assertEquals("Berklee Online 2019", rows(again.findViewById(R.id.profile_info_ll_container_education),
                R.id.education_ed_name, R.id.education_tv_year));
        assertEquals("Band leader 2015, Producer 2016", rows(again.findViewById(R.id.profile_info_ll_container_work),
                R.id.work_et_name, R.id.work_tv_from));
    }

    /**
     * Logs in and launches before the avatar tap, so this must start each test that uses the
     * profile.
     */
    private ProfileFragment openProfile() throws Exception {
        logInSeededUser();
        activity = launch();
        return reopenProfile();
    }

    /** Taps the side menu's avatar, which opens a new profile screen. */
    private ProfileFragment reopenProfile() {
        // The current fragment is kept so the wait below only passes once a new ProfileFragment
        // has replaced it, even when a profile is already on screen.
        Fragment before = current(activity);
        click(activity.findViewById(R.id.slideView), R.id.slide_iv_user_avatar);
        waitFor("profile", () -> current(activity) != before && current(activity) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) current(activity);
        // Both tab pages have to have views before any helper looks them up with page.
        waitFor("pages", () -> page(profile, PlatformInfoFragment.class) != null && page(profile, ProfileInfoFragment.class) != null);
        return profile;
    }

    /**
     * The page view is fixed before the wait, so the phone text showing means this page's data has
     * loaded.
     */
    private static View platformInfo(ProfileFragment profile) {
        View info = page(profile, PlatformInfoFragment.class);
        waitFor("platform info", () -> !text(info, R.id.platform_info_phone).isEmpty());
        return info;
    }

    private static View profileInfo(ProfileFragment profile) {
        // The profile tab is selected first so its page is in front before its data is waited for.
        tapTab(profile, 1);
        View info = page(profile, ProfileInfoFragment.class);
        // Loading is judged done when the social field has text and at least one work row exists,
        // as the seeded profile has both.
        waitFor("profile info", () -> !text(info, R.id.profile_info_tv_social).isEmpty()
                && ((ViewGroup) info.findViewById(R.id.profile_info_ll_container_work)).getChildCount() > 0);
        return info;
    }

    /**
     * Returns the view of the first child fragment of that type that has a view, or null while
     * none does, which the waits above poll for.
     */
    private static View page(ProfileFragment profile, Class<? extends Fragment> type) {
        for (Fragment fragment : profile.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * The TabLayout's first child is the strip holding the tab views, so clicking the child at the
     * index selects that tab the way a tap would.
     */
    private static void tapTab(ProfileFragment profile, int index) {
        TabLayout tabs = profile.getView().findViewById(R.id.profile_tl_titles);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Each row reads as its name and year, and rows are joined with a comma, for example "Band
     * leader 2015, Producer 2016".
     */
    private static String rows(ViewGroup list, int nameId, int yearId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(texts(list.getChildAt(i), nameId, yearId));
        }
        return out.toString();
    }

    /**
     * Sets the text of the open MaterialDialog's input and presses its positive button, then idles
     * so the change is applied.
     */
    private static void input(String value) {
        MaterialDialog dialog = dialog(MaterialDialog.class);
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Taps an entry of the open MaterialDialog list. */
    private static void pickItem(int index) {
        RecyclerView list = dialog(MaterialDialog.class).getRecyclerView();
        // The entry is scrolled into view and waited for because a RecyclerView only has a view
        // holder for an item once it is laid out.
        list.scrollToPosition(index);
        waitFor("list item", () -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

}
