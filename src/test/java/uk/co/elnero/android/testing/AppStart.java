package uk.co.elnero.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.LinkedList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * The app's start (not a test): the Application from the manifest, then the launcher activity,
 * with the backend stand-in running, on a phone that is online, whose location is on, whose clock
 * runs and that has a fingerprint enrolled. Prints each screen's texts (and an open dialog's, an open
 * fingerprint prompt's, and a toast shown since the last step) and saves it as target/screen-N.png.
 * The system property start.do holds steps separated by ';': "type ID TEXT", "click ID-OR-TEXT",
 * "back", "wait MILLIS" (the app runs on meanwhile), "toolbar" (its navigation icon), "drag ID FX1 FY1 FX2 FY2" (fractions of the
 * view), "pull", "fingerprint" (a finger on the sensor), "reopen" (the app closed and opened again
 * from the launcher).
 * Between steps it does Android's part: screens started go on top of the ones below, a finished one
 * hands its result to the one below, which comes back; permissions asked for are allowed; another
 * app opened is left and come back from, answering as back does (cancelled). Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h470dp")
public class AppStart {

    /** A screen of the back stack, with what started it for a result (requestCode below 0: no result asked). */
    private record Screen(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult request) {
    }

    /** The back stack, its top first. */
    private final LinkedList<Screen> screens = new LinkedList<>();
    private ShadowActivity.PermissionsRequest answered;
    private AppDriver app;
    private int toasts;

    @BeforeClass
    public static void startBackend() {
        System.out.println("Backend stand-in on " + AppDriver.backend().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppDriver.online();
        AppDriver.locationOn();
        AppDriver.enrolFingerprint();
        app = new AppDriver(launch());
        app.followRealTime();
        android();
        int screen = 0;
        show(screen++);
        for (String step : System.getProperty("start.do", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) continue;
            if (screens.isEmpty()) break;
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "click": app.click(step.trim().substring(6)); break;
                case "back": app.back(); break;
                case "fingerprint": app.fingerprint(); break;
                case "reopen": reopen(); break;
                case "wait": app.waitUntil(() -> false, Long.parseLong(words[1])); break;
                case "toolbar": app.toolbar(); break;
                case "pull": app.pull(); break;
                case "drag":
                    String[] at = step.trim().split(" +");
                    app.drag(at[1], Float.parseFloat(at[2]), Float.parseFloat(at[3]), Float.parseFloat(at[4]), Float.parseFloat(at[5]));
                    break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            android();
            show(screen++);
        }
    }

    /** The launcher activity starts, as the app's icon in the launcher starts it, on top of the back stack. */
    private Activity launch() {
        screens.push(new Screen(started(Robolectric.buildActivity(OnboardingActivity.class)), null));
        return screens.peek().controller().get();
    }

    /** The user closes the app (each screen finishes, top first) and opens it again; the process and its data stay. */
    private void reopen() {
        for (boolean onTop = true; !screens.isEmpty(); onTop = false) {
            screens.peek().controller().get().finish();
            close(screens.pop(), onTop);
        }
        app.activity = launch();
    }

    /** Android's part after a step, until the screen settles with nothing more to do. */
    private void android() {
        do app.settle(); while (allowAskedPermission() || openStartedScreens() || closeFinishedScreen());
    }

    /** A permission the screen asks for is granted, as a user tapping Allow does, and the answer handed back. */
    private boolean allowAskedPermission() {
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        if (asked == null || asked == answered) return false;
        answered = asked;
        System.out.println("(allowed " + String.join(", ", asked.requestedPermissions) + ")");
        shadowOf(app.activity.getApplication()).grantPermissions(asked.requestedPermissions);
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return true;
    }

    /** The screens started go on top, in the order they were started. */
    private boolean openStartedScreens() {
        LinkedList<ShadowActivity.IntentForResult> started = new LinkedList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(app.activity).getNextStartedActivityForResult()) != null; ) started.push(next);
        shadowOf(app.activity).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) open(next);
        return !started.isEmpty();
    }

    /**
     * The screen goes on top; another app's is gone to and come back from, and answers what back
     * answers: cancelled, no data (the permission dialog is answered above).
     */
    private void open(ShadowActivity.IntentForResult started) {
        Screen top = screens.peek();
        Class<? extends Activity> type = activityClassOf(started.intent);
        if (type == null) {
            boolean permission = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction());
            if (!permission) System.out.println("(opened another app: " + started.intent + "; back)");
            top.controller().pause().stop();
            comeBack(top, permission ? null : started, Activity.RESULT_CANCELED, null);
            return;
        }
        int flags = started.intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || app.activity.isFinishing()) close(screens.pop(), true);
        else top.controller().pause().stop();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!screens.isEmpty()) close(screens.pop(), false);
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && screens.stream().anyMatch(s -> s.controller().get().getClass() == type)) {
            while (screens.peek().controller().get().getClass() != type) close(screens.pop(), false);
            close(screens.pop(), false);
        }
        screens.push(new Screen(started(Robolectric.buildActivity(type, started.intent)), started));
        app.activity = screens.peek().controller().get();
    }

    /** A finished screen goes, hands its result to the screen below, which comes back. */
    private boolean closeFinishedScreen() {
        if (!app.activity.isFinishing() || screens.isEmpty()) return false;
        Screen done = screens.pop();
        close(done, true);
        if (screens.isEmpty()) {
            System.out.println("(the app has closed)");
            return false;
        }
        ShadowActivity finished = shadowOf(done.controller().get());
        comeBack(screens.peek(), done.request(), finished.getResultCode(), finished.getResultIntent());
        app.activity = screens.peek().controller().get();
        return true;
    }

    /** The screen comes back to the front: restarted, handed the result of what it started for one, resumed. */
    private static void comeBack(Screen screen, ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        screen.controller().restart();
        if (request != null && request.requestCode >= 0) shadowOf(screen.controller().get()).receiveResult(request.intent, resultCode, data);
        screen.controller().resume();
    }

    /**
     * The screen starts, laid out on the phone's display as soon as it is created: on a phone the launch
     * runs to the first frame before a reply from the network reaches the screen.
     */
    private static ActivityController<? extends Activity> started(ActivityController<? extends Activity> screen) {
        View root = screen.create().get().getWindow().getDecorView();
        DisplayMetrics display = screen.get().getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        return screen.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    private static void close(Screen screen, boolean onTop) {
        if (onTop) screen.controller().pause().stop();
        screen.controller().destroy();
    }

    /** The app's activity class that the intent starts, or null for another app's. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClassOf(Intent intent) {
        try {
            return intent.getComponent() == null ? null : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void show(int screen) throws Exception {
        System.out.println("=== " + app.activity.getClass().getSimpleName() + " ===");
        System.out.print(app.screenText());
        if (app.dialog() != null) System.out.print("--- dialog ---\n" + app.dialogText());
        if (!app.promptText().isEmpty()) System.out.print("--- fingerprint ---\n" + app.promptText());
        if (ShadowToast.shownToastCount() > toasts) System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        toasts = ShadowToast.shownToastCount();
        String png = "target/screen-" + screen + ".png";
        app.savePng(png);
        System.out.println("(saved " + png + ")");
    }
}
