package uk.co.elnero.android.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as Android would under Robolectric, against the backend stand-in, and drives its
 * screens: finds views by id name or text, clicks, types, reads the screen.
 */
public class AppDriver {

    private static BackendServer backend;

    /**
     * Starts a freshly seeded backend stand-in and points the app at it. Each test class starts
     * with it and with an empty local cache, as a newly installed app does.
     */
    public static synchronized BackendServer backend() {
        new uk.co.elnero.android.core_data.db.RealmLocalDB().clear();
        if (backend != null) backend.stop();
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        System.setProperty("realtime.url", backend.realtimeUrl());
        System.setProperty("cms.url", backend.baseUrl());
        return backend;
    }

    public Activity activity;
    /** When the app's clock last caught up with real time, or -1 while it stands still between steps. */
    private long clockAt = -1;

    public AppDriver(Activity activity) {
        this.activity = activity;
    }

    /** Puts the phone online, as a phone running the app is. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Gives the phone a fingerprint sensor with a finger enrolled, as a phone unlocked by fingerprint has. */
    public static void enrolFingerprint() {
        Application phone = RuntimeEnvironment.getApplication();
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(phone.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ShadowBiometricManager biometrics = Shadow.extract(phone.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** From now on the app's clock follows real time whenever the driver runs the main looper. */
    public void followRealTime() {
        clockAt = System.currentTimeMillis();
    }

    /** Starts the activity as the launcher would, through its whole start-up. */
    public static AppDriver launch(Class<? extends Activity> activityClass) {
        AppDriver driver = new AppDriver(Robolectric.buildActivity(activityClass).setup().get());
        driver.idle();
        return driver;
    }

    /** Logs in through the login screen and follows into the screen that opens, until it shows this text. */
    public static AppDriver logIn(String email, String password, String shown) {
        AppDriver app = launch(OnboardingActivity.class);
        app.type("login_email", email);
        app.type("login_password", password);
        app.click("login_button");
        assertTrue(app.waitUntil(() -> shadowOf(app.activity).peekNextStartedActivity() != null));
        app.followStartedActivity();
        assertTrue(app.screenText(), app.waitUntil(() -> app.screenText().contains(shown)));
        return app;
    }

    /** Follows the activity that the current one started, if any. */
    public AppDriver followStartedActivity() {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(activityClassOf(next), next).setup().get();
            idle();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClassOf(android.content.Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds have passed. */
    public boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until the screen has not changed for 1.5 seconds (15 seconds at most). */
    public void settle() {
        long end = System.currentTimeMillis() + 15_000, stableSince = System.currentTimeMillis();
        String last = screenText();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            waitUntil(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            String now = screenText();
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
        }
    }

    public void idle() {
        if (clockAt < 0) {
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clockAt));
        clockAt = now;
    }

    /** The dialog that shows over the screen, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public View view(String idName) {
        View view = byId(idName);
        if (view == null) throw new IllegalArgumentException("No view " + idName + " on screen:\n" + screenText() + dialogText());
        return view;
    }

    /** The view with that id name, in the open dialog first, as a tap would reach it; null when there is none. */
    private View byId(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) return null;
        View view = dialog() == null ? null : dialog().findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        idle();
    }

    /**
     * Clicks the visible view showing that text (in the open dialog first), or else the view with
     * that id name, or else scrolls the screen's lists down to the text. A list's row is clicked as a
     * tap on it is, through the list.
     */
    public void click(String idNameOrText) {
        if (cancelPrompt(idNameOrText)) return;
        View target = shown(idNameOrText);
        if (target == null) target = byId(idNameOrText);
        for (int i = 0; target == null && i < 50 && scrollDown(); i++) target = shown(idNameOrText);
        if (target == null) target = view(idNameOrText);
        View clickable = target;
        while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AbsListView)) {
            clickable = (View) clickable.getParent();
        }
        if (!clickable.isClickable() && clickable.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else {
            (clickable.isClickable() ? clickable : target).performClick();
        }
        idle();
    }

    /**
     * Taps the open fingerprint prompt's cancel button when it shows that text: the prompt's session
     * ends and the button's listener hears. False when no such button shows.
     */
    private boolean cancelPrompt(String text) {
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt == null || !text.equals(String.valueOf(prompt.getNegativeButtonText()))) return false;
        Object button = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
        ShadowBiometricPrompt.reset();
        Executor executor = ReflectionHelpers.getField(button, "executor");
        DialogInterface.OnClickListener listener = ReflectionHelpers.getField(button, "listener");
        executor.execute(() -> listener.onClick(null, DialogInterface.BUTTON_NEGATIVE));
        idle();
        return true;
    }

    /** A finger on the sensor: the open fingerprint prompt's authentication succeeds. */
    public void fingerprint() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
    }

    /** The open fingerprint prompt's title, subtitle and cancel button, a line each; empty when none is open. */
    public String promptText() {
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt == null) return "";
        StringBuilder out = new StringBuilder();
        for (CharSequence text : new CharSequence[] {prompt.getTitle(), prompt.getSubtitle(), prompt.getNegativeButtonText()}) {
            if (text != null) out.append(text).append('\n');
        }
        return out.toString();
    }

    /** The last visible view showing that text, in the open dialog if it has one, else on the screen. */
    private View shown(String text) {
        View found = dialog() == null ? null : shown(dialog().getWindow().getDecorView(), text);
        return found != null ? found : shown(activity.getWindow().getDecorView(), text);
    }

    private static View shown(View root, String text) {
        View target = null;
        for (View v : visibleViews(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) target = v;
        }
        return target;
    }

    /** Scrolls each list and scroll view that can go further down by most of its height; false when none can. */
    private boolean scrollDown() {
        boolean scrolled = false;
        for (View v : visibleViews()) {
            if (!v.canScrollVertically(1)) continue;
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight() * 3 / 4);
            else v.scrollBy(0, v.getHeight() * 3 / 4);
            scrolled = true;
        }
        idle();
        return scrolled;
    }

    /** Back closes the open dialog, else goes back from the screen. */
    public void back() {
        if (dialog() != null) dialog().onBackPressed();
        else activity.onBackPressed();
        idle();
    }

    /** The visible texts of the screen, top to bottom; an empty field shows its hint in brackets. */
    public String screenText() {
        return textOf(activity.getWindow().getDecorView());
    }

    /** The texts of the open dialog, as screenText gives them; empty when none shows. */
    public String dialogText() {
        return dialog() == null ? "" : textOf(dialog().getWindow().getDecorView());
    }

    private static String textOf(View root) {
        List<View> views = visibleViews(root);
        views.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        StringBuilder out = new StringBuilder();
        for (View v : views) {
            if (!(v instanceof TextView)) continue;
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (text.isEmpty() && t.getHint() != null) text = "(" + t.getHint() + ")";
            else if (t.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) text = text.replaceAll(".", "*");
            if (!text.trim().isEmpty()) out.append(text.trim()).append('\n');
        }
        return out.toString();
    }

    public List<View> visibleViews() {
        return visibleViews(activity.getWindow().getDecorView());
    }

    private static List<View> visibleViews(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the screen into a PNG file. */
    public void savePng(String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
