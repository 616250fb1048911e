/*
 * Drives the logged-in app through the profile's platform info page to change the phone number,
 * the password and the secret question. Each case checks what the screens show and what the stub
 * backend stored. Every test starts from openPlatformInfo, which logs the seeded user in, launches
 * MainActivity into the shared activity field and waits for the info page's phone text to load.
 * Steps wait with waitFor or waitForFragment wherever the app answers through a network call. The
 * password case also calls the login API directly to check which password the backend accepts, and
 * the secret question case logs out by saving an empty token before relaunching.
 */
package com.dorrinia.bigmachinetv.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.TokenModel;
import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ConfirmationCodeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.EditNumberFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.EditPasswordFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.EditSecretQuestionFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ForgotPasswordFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LoginFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformInfoFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ProfileFragment;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;

import org.junit.Test;

/** Phone number, password and secret question, each changed from the profile's platform info page. */
public class ProfileAccountTest extends AppTestBase {

    /**
     * Set by openPlatformInfo and read by every later waitForFragment and current call in the same
     * test, so openPlatformInfo must run first.
     */
    private MainActivity activity;

    /**
     * A wrong code has to be refused before the real one is accepted, and the phone then moves to
     * the new number while the user keeps the same id.
     */
    @Test
    public void changedPhoneIsConfirmedByCodeStoredAndShown() throws Exception {
        View info = openPlatformInfo();
        click(info, R.id.platform_info_phone_container);
        // The country pick and the typed digits make up the new number; the expected value is the
        // typed digits behind the first listed country's code.
        View form = waitForFragment(activity, EditNumberFragment.class).getView();
        click(form, R.id.reg_tv_country);
        pickListItem(0);
        type(form, R.id.reg_et_phone_number, "7700900999");
        click(form, R.id.change_question_btn_confirm);
        View confirm = waitForFragment(activity, ConfirmationCodeFragment.class).getView();
        // An arbitrary code is sent first so the test can see the server's refusal message before
        // the real code is entered.
        type(confirm, R.id.confirm_et_code_field, "12345");
        click(confirm, R.id.confirm_bv_next_step);
        waitFor("server's message", () -> "Wrong or expired confirmation code".equals(lastToast()));
        // The real code is taken from the stub backend for the new full number, so the test never
        // depends on how codes are generated.
        type(confirm, R.id.confirm_et_code_field, backend.lastCode("+447700900999"));
        click(confirm, R.id.confirm_bv_next_step);
        waitForFragment(activity, PlatformFragment.class);
        // The info view from before the change is still the one shown, so its text proves the page
        // updated in place.
        assertEquals("+447700900999", text(info, R.id.platform_info_phone));
        // No user is left under the old number, and the user under the new one has id 1, so the
        // number was moved and no second account was created.
        assertNull(backend.user(PHONE));
        assertEquals(1, backend.user("+447700900999").id);
    }

    /**
     * Mismatched new passwords fail at once, a wrong old password fails on the server, and only
     * then does a good change go through.
     */
    @Test
    public void changedPasswordIsCheckedAndOnlyTheNewOneLogsIn() throws Exception {
        click(openPlatformInfo(), R.id.platform_info_change_password_container);
        View form = waitForFragment(activity, EditPasswordFragment.class).getView();
        // Lets any pending navigation run before checking that the password form is still the
        // current screen.
        idle();
        assertTrue(current(activity) instanceof EditPasswordFragment);

        passwords(form, PASSWORD, "newpass123", "newpass124");
        // Checked with no wait, so the mismatch must be caught before any request is sent.
        assertEquals("The new passwords do not match", lastToast());
        passwords(form, "wrongpass1", "newpass123", "newpass123");
        // The wrong old password only fails after a round trip, hence the wait for the server's
        // message.
        waitFor("refused", () -> "The old password is wrong".equals(lastToast()));
        passwords(form, PASSWORD, "newpass123", "newpass123");
        // Success both shows a toast and returns to the profile, so the wait needs both.
        waitFor("changed", () -> "Password changed".equals(lastToast()) && current(activity) instanceof ProfileFragment);

        // After the change the old password gets HTTP 401 and the new one 200 from the real login
        // endpoint, which proves the backend stored the new one.
        assertEquals(401, logIn(PASSWORD));
        assertEquals(200, logIn("newpass123"));
    }

    /**
     * A question picked from the list and then a user's own question are both saved, and the last
     * one saved is the one the forgot-password flow asks.
     */
    @Test
    public void changedSecretQuestionIsAskedByPasswordRecovery() throws Exception {
        View info = openPlatformInfo();
        click(info, R.id.platform_info_change_question_container);
        View form = waitForFragment(activity, EditSecretQuestionFragment.class).getView();
        click(form, R.id.reg_cv_secret);
        // Index 2 is the third entry; its text is checked at once and the backend later stores it
        // as question id 3.
        pickListItem(2);
        assertEquals("In which city were you born?", text(form, R.id.change_q_tv_question));
        type(form, R.id.reg_et_answer, "Leeds");
        click(form, R.id.change_question_btn_confirm);
        waitFor("listed saved", () -> "Secret question changed".equals(lastToast()) && current(activity) instanceof ProfileFragment);
        // Joins the stored id and answer, so "3 Leeds" checks both with one assertion.
        assertEquals("3 Leeds", backend.user(PHONE).secretQuestionId + " " + backend.user(PHONE).secretAnswer);

        // Reuses the first info view, which the wait above shows is back on screen under the
        // profile.
        click(info, R.id.platform_info_change_question_container);
        View own = waitForFragment(activity, EditSecretQuestionFragment.class).getView();
        // The checkbox switches the form to its own-question fields, which are filled instead of a
        // list pick.
        click(own, R.id.change_q_cb_my_own_q);
        type(own, R.id.edit_q_et_my_question, "Who taught you guitar?");
        type(own, R.id.edit_q_et_my_answer, "Uncle Ted");
        click(own, R.id.change_question_btn_confirm);
        waitFor("own saved", () -> current(activity) instanceof ProfileFragment);
        assertEquals("Who taught you guitar?", backend.user(PHONE).ownSecretQuestion);

        // Saving an empty token logs the user out, so the next launch starts at the home screen
        // without a session.
        PreferencesUtils.saveUserToken(context(), new TokenModel());
        MainActivity anonymous = launch();
        View home = waitForFragment(anonymous, HomeFragment.class).getView();
        // The login button only appears once the home screen has settled as logged out, so the
        // test waits for it to be shown before tapping.
        waitFor("login button", () -> home.findViewById(R.id.home_btn_login).isShown());
        click(home, R.id.home_btn_login);
        click(waitForFragment(anonymous, LoginFragment.class).getView(), R.id.registration_tv_forgot_pass);
        View forgot = waitForFragment(anonymous, ForgotPasswordFragment.class).getView();
        click(forgot, R.id.forgot_cv_countries);
        pickListItem(0);
        // The number typed here is the seeded user's, so recovery looks up the account whose
        // question was just changed.
        type(forgot, R.id.reg_et_phone_number, "7700900123");
        type(forgot, R.id.reg_et_password, "newpass123");
        click(forgot, R.id.forgot_btn_confirm);
        // The dialog's content has to be the own question saved last, not the list question saved
        // before it.
        assertEquals("Who taught you guitar?", dialog(MaterialDialog.class).getContentView().getText().toString());
    }

    /** Logs in, taps the side menu's avatar and returns the profile's platform info page once it has loaded. */
    private View openPlatformInfo() throws Exception {
        // Each call starts a fresh session and activity, so the fields above are reset for every
        // test that uses this.
        logInSeededUser();
        activity = launch();
        click(activity.findViewById(R.id.slideView), R.id.slide_iv_user_avatar);
        ProfileFragment profile = waitForFragment(activity, ProfileFragment.class);
        // A one-slot array lets the lambda keep the page it found, since a lambda can only capture
        // effectively final locals.
        View[] info = new View[1];
        waitFor("platform info", () -> {
            for (Fragment page : profile.getChildFragmentManager().getFragments()) {
                // Keeps the last PlatformInfoFragment whose view exists and leaves the old value
                // when a page has no view yet.
                info[0] = page instanceof PlatformInfoFragment && page.getView() != null ? page.getView() : info[0];
            }
            // The phone text is filled from the loaded profile, so a non-empty value means the
            // page has its data and not just its layout.
            return info[0] != null && !text(info[0], R.id.platform_info_phone).isEmpty();
        });
        return info[0];
    }

    /**
     * Fills the old password, the new password and the repeat in that order, then taps confirm;
     * callers check the toast that follows.
     */
    private static void passwords(View form, String old, String password, String repeat) {
        type(form, R.id.change_pass_et_password_ols, old);
        type(form, R.id.change_pass_et_password_new, password);
        type(form, R.id.change_pass_et_password_new_2, repeat);
        click(form, R.id.change_pass_btn_confirm);
    }

    /**
     * Skips the UI and calls the login endpoint synchronously, returning the HTTP status so the
     * test can compare 401 and 200.
     */
    private int logIn(String password) throws Exception {
        LoginRequestModel request = new LoginRequestModel();
        request.setPhone(PHONE);
        request.setPassword(password);
        return RestServiceFactory.getApiService(context()).login(request).execute().code();
    }
}
