/*
 * Drives the sign-up, login, password-recovery, social-login and registration-location flows end
 * to end through the real screens. They run against the backend started by AppTestBase, and the
 * tests check both what the screens show and what the backend stored. Each test launches
 * MainActivity and reaches the wanted screen from home with openFromHome. It fills text fields
 * with type and list fields with pickFrom. It then waits with waitFor for fragments, toasts or
 * backend state, since network answers arrive later on the main looper. Rows and buttons are found
 * by label or id, so the tests do not depend on list order.
 */
package com.dorrinia.bigmachinetv.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.TokenModel;
import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ConfirmationCodeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.ForgotPasswordFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.LoginFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformSetupFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.RegistrationFragment;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.TokenValidator;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.backend.User;

public class AuthTest extends AppTestBase {

    /**
     * The backend keys the newly signed-up user by this full number: the UK code plus the local
     * number typed in the sign-up test.
     */
    private static final String NEW_PHONE = "+447700900999";

    /**
     * Registers a new user through every registration field and confirms the phone after one wrong
     * code and a resend. It then sets up the channel, with a logo upload and a first attempt that
     * is refused. Finally it checks the side menu and the stored channel.
     */
    @Test
    public void signUpConfirmAndSetUpTheChannel() throws Exception {
        MainActivity activity = launch();
        View v = openFromHome(activity, R.id.home_btn_register, RegistrationFragment.class).getView();
        pickFrom(v, R.id.reg_cv_country, "United Kingdom");
        pickFrom(v, R.id.reg_cv_state, "England");
        pickFrom(v, R.id.reg_cv_city, "Manchester");
        pickFrom(v, R.id.reg_cv_secret, "What was the name of your first pet?");
        click(v, R.id.reg_cv_date);
        RegistrationFragment reg = (RegistrationFragment) current(activity);
        // The date dialog is held by RegistrationFragment's child fragment manager under the tag
        // datePicker, and its DatePickerDialog is driven directly.
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) reg.getChildFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // updateDate takes a zero-based month, so 4 means May. The backend receives the date as
        // 20.05.1995, which is checked after the confirm step.
        date.updateDate(1995, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(v, R.id.reg_et_phone_number, "7700900999");
        type(v, R.id.reg_et_password, "secret123");
        type(v, R.id.reg_et_first_name, "Kit");
        type(v, R.id.reg_et_last_name, "Moss");
        type(v, R.id.reg_et_email, "kit.moss@example.com");
        type(v, R.id.reg_et_zip, "M1 7AB");
        type(v, R.id.reg_et_answer, "Rex");
        click(v, R.id.registration_btn_confirm);

        View confirm = waitForFragment(activity, ConfirmationCodeFragment.class).getView();
        User user = backend.user(NEW_PHONE);
        assertEquals("20.05.1995", user.bDate);
        // These are the backend's ids for the country, state, city and secret question picked
        // above, in that order.
        assertArrayEquals(new int[]{1, 1, 2, 1}, new int[]{user.countryId, user.districtId, user.cityId, user.secretQuestionId});
        // This fixed code is rejected, which shows that the backend's error message reaches the
        // toast.
        type(confirm, R.id.confirm_et_code_field, "12345");
        click(confirm, R.id.confirm_bv_next_step);
        waitFor("server's message", () -> "Wrong or expired confirmation code".equals(lastToast()));
        // The code is read before the resend so that the wait below can tell when the backend has
        // issued a different one.
        String first = backend.lastCode(NEW_PHONE);
        click(confirm, R.id.confirm_tv_resend);
        waitFor("a new code", () -> !first.equals(backend.lastCode(NEW_PHONE)));
        // The valid code is read from the backend rather than guessed.
        type(confirm, R.id.confirm_et_code_field, backend.lastCode(NEW_PHONE));
        click(confirm, R.id.confirm_bv_next_step);

        View setup = waitForFragment(activity, PlatformSetupFragment.class).getView();
        // The channel id is read now so that the logo and the channel can be looked up by it after
        // setup.
        int channelId = backend.user(NEW_PHONE).channelId;
        type(setup, R.id.platform_setup_et_name_channel, "Kit Sounds");
        type(setup, R.id.platform_setup_et_favorite_site, "kit.example.com");
        // The rating list loads from the network, so the dialog is reopened until it lists the
        // wanted rating. A dialog without that rating is dismissed so that the next click opens a
        // fresh one.
        waitFor("ratings", () -> {
            click(setup, R.id.pl_setup_rating_container);
            MaterialDialog ratings = (MaterialDialog) ShadowDialog.getLatestDialog();
            int i = ratings.getItems().indexOf("Teens 13+");
            if (i < 0) {
                ratings.dismiss();
            } else {
                // The MaterialDialog list lives in a RecyclerView, so the row is clicked through
                // its view holder.
                ratings.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.performClick();
            }
            return i >= 0;
        });
        // A small byte array is written to a temporary .png file. The upload check compares the
        // backend's stored logo with it byte for byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = Files.write(File.createTempFile("logo", ".png").toPath(), image).toFile();
        // The permission is granted before the click so the screen can read the picked file. The
        // next lines expect a pick intent to have been started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(setup, R.id.paltform_setup_b_chooseImage);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Robolectric runs no picker, so the result carrying the temp file's URI is delivered back
        // to the activity by hand.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor("logo upload", () -> Arrays.equals(image, backend.logo(channelId)));
        click(setup, R.id.platform_setup_cb_agree);
        // a refused setup (a stale session here) hides the spinner and lets the user try again
        TokenModel session = PreferencesUtils.restoreUserToken(context());
        // The bad token keeps the real expiry so that the app still treats the session as current
        // and sends the request, which the backend then refuses.
        TokenModel stale = new TokenModel();
        stale.setToken("stale");
        stale.setExpiresIn(session.getExpiresIn());
        PreferencesUtils.saveUserToken(context(), stale);
        click(setup, R.id.platform_setup_b_register);
        waitFor("setup refused", () -> "Fail setup".equals(lastToast()));
        // After the refusal the progress bar must be gone and the button enabled again, or the
        // user could not retry.
        assertEquals(View.GONE, setup.findViewById(R.id.platform_setup_pb).getVisibility());
        assertTrue(setup.findViewById(R.id.platform_setup_b_register).isEnabled());
        // The real session is restored before the retry, so the second attempt succeeds.
        PreferencesUtils.saveUserToken(context(), session);
        click(setup, R.id.platform_setup_b_register);
        waitForFragment(activity, PlatformFragment.class);
        // The progress bar is checked again on success, through the setup view kept from before
        // the screen switch.
        assertEquals(View.GONE, setup.findViewById(R.id.platform_setup_pb).getVisibility());

        // The side menu is its own fragment under slideView, outside the main container.
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.slideView).getView();
        waitFor("authorized side menu", () -> menu.findViewById(R.id.slide_ll_user_container).getVisibility() == View.VISIBLE
                && text(menu, R.id.slide_tv_user_name).equals("Kit Moss"));
        JsonObject channel = backend.channel(channelId);
        assertEquals("Kit Sounds", channel.get("name").getAsString());
        assertEquals("kit.example.com", channel.get("website").getAsString());
        // 3 is the backend's id for the rating that was picked by label above.
        assertEquals(3, channel.get("ratingId").getAsInt());
    }

    /**
     * Logs in and covers the local empty-password check, the server's message for a wrong
     * password, and the user token and profile afterwards. It also checks that the remember box
     * prefills the form on the next launch.
     */
    @Test
    public void logInRemembersTheUserAndShowsServerMessages() {
        MainActivity activity = launch();
        View v = openFromHome(activity, R.id.home_btn_login, LoginFragment.class).getView();
        pickFrom(v, R.id.login_btn_country, "United Kingdom");
        assertEquals("+44", text(v, R.id.login_et_phone_code));
        type(v, R.id.login_et_phone_number, "7700900123");
        click(v, R.id.login_btn_login);
        // An empty password is caught before any request, so the toast is checked at once without
        // waiting.
        assertEquals(context().getString(R.string.req_error_pass_empty), lastToast());
        type(v, R.id.login_et_password, "wrongpass1");
        click(v, R.id.login_btn_login);
        waitFor("server's message", () -> "Wrong phone number or password".equals(lastToast()));
        // A refused login leaves the user on the login screen.
        assertTrue(current(activity) instanceof LoginFragment);
        type(v, R.id.login_et_password, PASSWORD);
        click(v, R.id.login_cb_remember);
        click(v, R.id.login_btn_login);

        waitForFragment(activity, PlatformFragment.class);
        // checkToken reports a user token once the login has been stored.
        assertEquals(TokenValidator.USER_TOKEN, TokenValidator.checkToken(context()));
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.slideView).getView();
        waitFor("profile loaded with the user token", () -> text(menu, R.id.slide_tv_user_name).equals("Rowan Hale"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.slide_tv_library).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.slide_fl_other_platform_container).getVisibility());

        // next time, once the user token has gone, the login screen is filled in
        context().getSharedPreferences("public_vine_prefs", 0).edit().remove("user_token").commit();
        // The token alone was removed, so a fresh MainActivity shows the guest home screen while
        // the remembered fields stay stored.
        View again = openFromHome(launch(), R.id.home_btn_login, LoginFragment.class).getView();
        // texts joins the four fields with single spaces, so the expected string lists code,
        // number, password and country in that order.
        assertEquals("+44 7700900123 " + PASSWORD + " United Kingdom", texts(again, R.id.login_et_phone_code,
                R.id.login_et_phone_number, R.id.login_et_password, R.id.login_btn_country));
    }

    /**
     * Recovers the password through the secret question, then a wrong and a right confirmation
     * code. The user ends up signed in, and afterwards only the new password logs in.
     */
    @Test
    public void recoverThePasswordFromLogin() throws Exception {
        MainActivity activity = launch();
        View login = openFromHome(activity, R.id.home_btn_login, LoginFragment.class).getView();
        click(login, R.id.registration_tv_forgot_pass);
        View v = waitForFragment(activity, ForgotPasswordFragment.class).getView();
        pickFrom(v, R.id.forgot_cv_countries, "United Kingdom");
        // The recovery screen reuses the registration ids for its phone and password fields.
        type(v, R.id.reg_et_phone_number, "7700900123");
        type(v, R.id.reg_et_password, "newpass123");
        // Confirm opens a MaterialDialog with the seeded user's secret question. dialogAfter waits
        // for a dialog other than the one shown before the click.
        MaterialDialog question = (MaterialDialog) dialogAfter(v, R.id.forgot_btn_confirm);
        assertEquals("What was the name of your first pet?", question.getContentView().getText().toString());
        question.getInputEditText().setText("Biscuit");
        question.getActionButton(DialogAction.POSITIVE).performClick();

        View confirm = waitForFragment(activity, ConfirmationCodeFragment.class).getView();
        type(confirm, R.id.confirm_et_code_field, "12345");
        click(confirm, R.id.confirm_bv_next_step);
        waitFor("server's message", () -> "Wrong or expired confirmation code".equals(lastToast()));
        type(confirm, R.id.confirm_et_code_field, backend.lastCode(PHONE));
        click(confirm, R.id.confirm_bv_next_step);
        waitForFragment(activity, PlatformFragment.class);
        assertEquals(TokenValidator.USER_TOKEN, TokenValidator.checkToken(context()));
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.slideView).getView();
        waitFor("authorized side menu", () -> menu.findViewById(R.id.slide_ll_user_container).getVisibility() == View.VISIBLE
                && text(menu, R.id.slide_tv_user_name).equals("Rowan Hale"));
        // canLogIn calls the login service directly, so these two checks show that the backend
        // replaced the password.
        assertTrue(canLogIn("newpass123"));
        assertFalse(canLogIn(PASSWORD));
    }

    /**
     * Tapping the Facebook button reaches the sign-in call but signs no one in. The login screen,
     * its fields and the normal login must all keep working.
     */
    @Test
    public void facebookSignsNoOneInAndLoginStaysUsable() {
        MainActivity activity = launch();
        LoginFragment login = openFromHome(activity, R.id.home_btn_login, LoginFragment.class);
        View v = login.getView();
        pickFrom(v, R.id.login_btn_country, "United Kingdom");
        type(v, R.id.login_et_phone_number, "7700900123");
        type(v, R.id.login_et_password, PASSWORD);
        click(v, R.id.reg_ll_facebook);

        // The sign-in call is detected through its log line under the LoginManager tag.
        assertTrue("the sign-in stand-in was not reached", ShadowLog.getLogsForTag("LoginManager").stream()
                .anyMatch(log -> log.msg.startsWith("Facebook stand-in: sign-in for [public_profile]")));
        // The same fragment instance means the screen was neither replaced nor recreated.
        assertTrue(current(activity) == login);
        assertNotEquals(TokenValidator.USER_TOKEN, TokenValidator.checkToken(context()));
        assertEquals("+44 7700900123 " + PASSWORD, texts(v, R.id.login_et_phone_code, R.id.login_et_phone_number, R.id.login_et_password));
        click(v, R.id.login_btn_login);
        waitForFragment(activity, PlatformFragment.class);
    }

    /** A change of country clears the chosen state and city and offers its own states (and cities), not those cached for the one before. */
    @Test
    public void changingCountryOffersThatCountrysStates() {
        MainActivity activity = launch();
        View v = openFromHome(activity, R.id.home_btn_register, RegistrationFragment.class).getView();
        pickFrom(v, R.id.reg_cv_country, "United Kingdom");
        pickFrom(v, R.id.reg_cv_state, "England");
        pickFrom(v, R.id.reg_cv_city, "London");
        // The country changes after a full UK pick, which must empty the state and city fields.
        pickFrom(v, R.id.reg_cv_country, "Ireland");
        // Two empty texts join to an empty string, so one assertion covers both fields.
        assertEquals("", text(v, R.id.reg_et_state) + text(v, R.id.reg_tv_city));
        // These picks succeed only if the lists were reloaded for the new country, because
        // pickFrom fails when the label is missing.
        pickFrom(v, R.id.reg_cv_state, "Munster");
        pickFrom(v, R.id.reg_cv_city, "Cork");
    }

    /**
     * Waits for the home screen and for its guest bar with login and register to show. It then
     * taps the button and waits for the screen it opens.
     */
    private <F extends android.support.v4.app.Fragment> F openFromHome(MainActivity activity, int button, Class<F> screen) {
        HomeFragment home = waitForFragment(activity, HomeFragment.class);
        // Clicking before the guest bar is visible could tap a button that is not yet shown.
        waitFor("login and register", () -> home.getView().findViewById(R.id.home_ll_bottom_guest).getVisibility() == View.VISIBLE);
        click(home.getView(), button);
        return waitForFragment(activity, screen);
    }

    /**
     * Compares against the dialog shown before the click, so a dialog left over from an earlier
     * step is not mistaken for the new one.
     */
    private static Dialog dialogAfter(View root, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(root, id);
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the field, waits for its list dialog and picks the row showing the label. */
    private static void pickFrom(View root, int field, String label) {
        // Each row is built with getView and matched by label, so the pick does not depend on row
        // order.
        ListView list = ((AlertDialog) dialogAfter(root, field)).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (has(row, label)) {
                // The index is passed as both the position and the id.
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        fail("no " + label + " in the list");
    }

    /**
     * Searches depth first for a TextView whose whole text equals the label, and stops at the
     * first match.
     */
    private static boolean has(View view, String label) {
        // This checks equality rather than containment, so "England" does not match a longer label
        // that contains it.
        boolean found = view instanceof TextView && label.equals(((TextView) view).getText().toString());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = has(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    /**
     * Tries a login with the seeded phone and the given password through the app's service,
     * synchronously. It returns true only for a 2xx answer.
     */
    private static boolean canLogIn(String password) throws Exception {
        LoginRequestModel request = new LoginRequestModel();
        request.setPhone(PHONE);
        request.setPassword(password);
        return RestServiceFactory.getApiService(context()).login(request).execute().isSuccessful();
    }
}
