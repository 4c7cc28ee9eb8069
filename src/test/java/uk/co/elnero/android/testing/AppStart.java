package uk.co.elnero.android.testing;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * The app's start (not a test): the Application from the manifest, then the launcher activity,
 * with the backend stand-in running. Prints each screen's texts and saves it as target/screen-N.png.
 * The system property start.do holds steps separated by ';': "type ID TEXT", "click ID-OR-TEXT",
 * "back", "wait MILLIS". Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startBackend() {
        System.out.println("Backend stand-in on " + AppDriver.backend().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.launch(OnboardingActivity.class);
        app.settle();
        int screen = 0;
        show(app, screen++);
        for (String step : System.getProperty("start.do", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "click": app.click(step.trim().substring(6)); break;
                case "back": app.back(); break;
                case "wait": Thread.sleep(Long.parseLong(words[1])); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            app.settle();
            android.app.Activity before = app.activity;
            if (app.followStartedActivity().activity != before) app.settle();
            show(app, screen++);
        }
    }

    private static void show(AppDriver app, int screen) throws Exception {
        System.out.println("=== " + app.activity.getClass().getSimpleName() + " ===");
        System.out.print(app.screenText());
        String png = "target/screen-" + screen + ".png";
        app.savePng(png);
        System.out.println("(saved " + png + ")");
    }
}
