package com.dorrinia.bigmachinetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStandIn;

/**
 * Starts the backend stand-in on the address the app is built for, and launches the app's
 * activities the way the system does, from MainActivity (the launcher) on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "+447700900123";
    protected static final String PASSWORD = "password123";

    protected BackendStandIn backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        URI uri = URI.create(BuildConfig.BASE_URL);
        backend = BackendStandIn.start(uri.getHost(), uri.getPort());
        RestServiceFactory.recreateServiceAfterAuth(context());
        // a new app process starts on its own platform
        Constants.setPlatformId(Constants.PLATFORM_ID_NATIVE);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, as the system starts it. */
    protected MainActivity launch() {
        return launch(MainActivity.class, new Intent(context(), MainActivity.class));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity the given one asked for last, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Logs the seeded user in through the app's own service and stores the token as the app does. */
    protected void logInSeededUser() throws Exception {
        LoginRequestModel request = new LoginRequestModel();
        request.setPhone(PHONE);
        request.setPassword(PASSWORD);
        PreferencesUtils.saveUserToken(context(), RestServiceFactory.getApiService(context())
                .login(request).execute().body().getData().getAccessToken());
    }

    /** From the start, with the seeded user: the platform's content ("view content"). */
    protected MainActivity openPlatform() throws Exception {
        logInSeededUser();
        MainActivity activity = launch();
        waitForFragment(activity, HomeFragment.class);
        click(activity.findViewById(R.id.container), R.id.home_btn_view_content);
        waitForFragment(activity, PlatformFragment.class);
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network answers arrive on it. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown in the activity's container. */
    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static <F extends Fragment> F waitForFragment(FragmentActivity activity, Class<F> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current(activity)));
        return type.cast(current(activity));
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Types the text key by key, as a keyboard does: the field's input type decides what it takes. */
    protected static void typeKeys(View root, int id, String keys) {
        View field = root.findViewById(id);
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** Whether some visible text view under root shows the text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : " ").append(text(root, id));
        }
        return out.toString();
    }

    protected static <D extends Dialog> D dialog(Class<D> type) {
        waitFor("dialog", () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps an entry of the open AlertDialog list (countries, secret questions). */
    protected static void pickListItem(int index) {
        ListView list = dialog(AlertDialog.class).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
