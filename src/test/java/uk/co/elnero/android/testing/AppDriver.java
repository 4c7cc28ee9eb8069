package uk.co.elnero.android.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import org.robolectric.shadows.ShadowView;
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

    /**
     * Empties the local cache as a newly installed app has it, once an earlier test's screens have
     * stopped loading: a load still running would store its user's home again after the clearing.
     */
    public static void emptyCache() {
        for (int asked = -1; asked != backend.requestCount("GET", ""); ) {
            asked = backend.requestCount("GET", "");
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        new uk.co.elnero.android.core_data.db.RealmLocalDB().clear();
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

    /** Turns the phone's location on, as a phone's user has it. */
    public static void locationOn() {
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * From now on the app's clock follows real time whenever the driver runs the main looper, and view
     * animations run as a phone's do, as settle draws the screen.
     */
    public void followRealTime() {
        ShadowView.setUseRealViewAnimations(true);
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

    /** The screen as the system rebuilds it, after a rotation or a process restore, from its saved state. */
    public AppDriver recreated() {
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        return new AppDriver(Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get());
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
        return waitUntil(condition, 10_000);
    }

    /** Runs the main looper, its clock following real time, until the condition holds or the time has passed. */
    public boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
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

    /**
     * Runs the main looper until the screen has not changed for 1.5 seconds (15 seconds at most),
     * drawing it meanwhile as a phone's display does while its clock runs.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 15_000, stableSince = System.currentTimeMillis();
        String last = screenText();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            waitUntil(() -> true);
            View root = activity.getWindow().getDecorView();
            if (clockAt >= 0 && root.getWidth() > 0 && root.getHeight() > 0) {
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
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

    /** The dialog that shows over the screen, or null; a closed screen's dialogs went with it, as on a phone. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return owner instanceof Activity && ((Activity) owner).isDestroyed() ? null : dialog;
    }

    public View view(String idName) {
        View view = byId(idName, false);
        if (view == null) throw new IllegalArgumentException("No view " + idName + " on screen:\n" + screenText() + dialogText());
        return view;
    }

    /**
     * The view with that id name, in the open dialog first, as a tap would reach it: one on the screen
     * first, else (unless onScreen) any; null when there is none.
     */
    private View byId(String idName, boolean onScreen) {
        int id = activity.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) return null;
        for (View root : roots()) {
            for (View v : visibleViews(root)) if (v.getId() == id) return v;
        }
        if (onScreen) return null;
        View view = dialog() == null ? null : dialog().findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    /** The open dialog's window, then the screen's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        idle();
    }

    /**
     * Clicks the view on the screen showing that text or described so (in the open dialog first), or
     * else the one with that id name, or else the options menu's item of that title, or else scrolls
     * the screen's lists down to the text. A list's row is clicked as a tap on it is, through the list;
     * a text that takes no clicks, nor its parents (a layout clickable without a listener takes none),
     * taps the switch or check box in its row.
     */
    public void click(String idNameOrText) {
        if (cancelPrompt(idNameOrText)) return;
        View target = shown(idNameOrText);
        if (target == null && clickMenuItem(idNameOrText)) return;
        for (int i = 0; target == null && i < 50 && scrollDown(); i++) target = shown(idNameOrText);
        if (target == null) throw new IllegalArgumentException("No view " + idNameOrText + " on screen:\n" + screenText() + dialogText());
        View clickable = target;
        while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AbsListView)) {
            clickable = (View) clickable.getParent();
        }
        View control = rowControl(target);
        if (!clickable.isClickable() && clickable.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else if (!(clickable.isClickable() && (clickable.hasOnClickListeners() || !(clickable instanceof ViewGroup))) && control != null) {
            control.performClick();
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

    /**
     * The view on the screen showing that text (the last that a tap reaches, else the last), else
     * described so, else with that id name; null when none is.
     */
    private View shown(String text) {
        for (View root : roots()) {
            View target = null, tapped = null, described = null;
            for (View v : visibleViews(root)) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) target = v;
                if (v == target && tapped(v)) tapped = v;
                if (text.equals(String.valueOf(v.getContentDescription()))) described = v;
            }
            if (target != null || described != null) return tapped != null ? tapped : target != null ? target : described;
        }
        return byId(text, true);
    }

    /** Whether a tap on the view reaches something: it or a parent takes clicks, it is a list's row, or a switch is in its row. */
    private static boolean tapped(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AbsListView) return true;
        }
        return rowControl(view) != null;
    }

    /** The switch or check box in the view's row (in its nearest parent that holds one), or null. */
    private static View rowControl(View view) {
        Rect label = new Rect(), control = new Rect();
        view.getGlobalVisibleRect(label);
        for (ViewParent row = view.getParent(); row instanceof View; row = row.getParent()) {
            for (View v : visibleViews((View) row)) {
                if (v instanceof CompoundButton && v.isClickable() && v.getGlobalVisibleRect(control) && control.top < label.bottom && label.top < control.bottom) return v;
            }
        }
        return null;
    }

    /** Taps the screen's options menu item of that title, as a user opening the menu does; false when it has none. */
    private boolean clickMenuItem(String title) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        if (dialog() != null || menu == null) return false;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible() || !item.isEnabled() || item.getTitle() == null || !title.equals(item.getTitle().toString())) continue;
            menu.performIdentifierAction(item.getItemId(), 0);
            idle();
            return true;
        }
        return false;
    }

    /** Taps the navigation icon of the toolbar on the screen (a basket, an up arrow, a help icon). */
    public void toolbar() {
        for (View v : visibleViews()) {
            Drawable icon = v instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) v).getNavigationIcon()
                    : v instanceof android.widget.Toolbar ? ((android.widget.Toolbar) v).getNavigationIcon() : null;
            for (View button : icon == null ? new ArrayList<View>() : visibleViews(v)) {
                if (button instanceof ImageButton && ((ImageButton) button).getDrawable() == icon) {
                    button.performClick();
                    idle();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No toolbar icon on screen:\n" + screenText());
    }

    /** Drags a finger over the view from one point to another, given as fractions of its width and height. */
    public void drag(String idName, float fromX, float fromY, float toX, float toY) {
        drag(view(idName), fromX, fromY, toX, toY);
    }

    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action,
                    (fromX + (toX - fromX) * part) * view.getWidth(), (fromY + (toY - fromY) * part) * view.getHeight(), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Pulls the list of the screen's pull-to-refresh layout down, as a finger does, so that it refreshes. */
    public void pull() {
        for (View v : visibleViews()) {
            if (!(v instanceof SwipeRefreshLayout)) continue;
            drag(v, 0.5f, 0.1f, 0.5f, 0.9f);
            return;
        }
        throw new IllegalArgumentException("Nothing to pull on screen:\n" + screenText());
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
            if (t instanceof CompoundButton) text = (text.trim() + (((CompoundButton) t).isChecked() ? " [on]" : " [off]")).trim();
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

    /**
     * The shown views that lie on the screen (their parents may not: a page or a list scrolled partly
     * off; one of no size lies where its parent does), but not those that a view laid over them hides.
     */
    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        View sized = view;
        while ((sized.getWidth() == 0 || sized.getHeight() == 0) && sized.getParent() instanceof View) sized = (View) sized.getParent();
        if (sized.getGlobalVisibleRect(new Rect())) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (!covered(group, i)) collect(group.getChildAt(i), out);
        }
    }

    /** Whether a child drawn after the group's child at that index hides it wholly, with an opaque background. */
    private static boolean covered(ViewGroup group, int index) {
        Rect below = new Rect(), above = new Rect();
        group.getChildAt(index).getHitRect(below);
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View over = group.getChildAt(i);
            Drawable background = over.getBackground();
            if (over.getVisibility() != View.VISIBLE || over.getAlpha() < 1 || background == null || background.getOpacity() != PixelFormat.OPAQUE) continue;
            over.getHitRect(above);
            if (over.getZ() >= group.getChildAt(index).getZ() && above.contains(below)) return true;
        }
        return false;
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
