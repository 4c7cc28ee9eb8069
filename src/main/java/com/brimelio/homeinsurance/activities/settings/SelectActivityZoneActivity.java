/*
 * Lets the user edit a camera's motion zone as a rectangle drawn over a still thumbnail, switch
 * motion detection on or off, and choose whether the zone covers the inside or the outside of the
 * rectangle. On start it loads the thumbnail, the camera's MAC address and the saved zone; the
 * zone is parsed by SelectActivityZoneViewModel and drawn on the CameraZoneView. Toggling the
 * switch saves only the mode to the backend. Done saves the full zone, and on success returns the
 * first zone's rectangle and type to the caller as the activity result, then finishes. Orientation
 * changes rescale the drawn zone to the resized thumbnail.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.fragments.settings.MotionZonesHelpFragment;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.ui.camera_zones.CameraZoneView;
import com.brimelio.homeinsurance.viewmodels.SelectActivityZoneViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class SelectActivityZoneActivity extends BaseActivity {

    public static String TAG = SelectActivityZoneActivity.class.getSimpleName();

    /**
     * Mode strings written into a MotionZoneModel; the switch shows as on only when the stored
     * mode equals ENABLE_MODE.
     */
    public static final String ENABLE_MODE = "enable";
    public static final String DISABLE_MODE = "disable";
    /**
     * Intent extra key holding the camera's device id; getCameraId returns an empty string when it
     * is absent.
     */
    public static String CAMERA_KEY_ID = "camera_key_id";
    /**
     * Preference key; a missing value counts as a first open, so the help screen is shown once and
     * then this flag is stored as false.
     */
    private final String MOTION_ZONE_FIRST_OPEN = "motion_zone_first_open";
    /**
     * Last zone state loaded by getPoints; stays null until that request succeeds, and
     * saveSwitchState does nothing while it is null.
     */
    protected ThingState thingStateModel;
    @BindView(R.id.camera_view)
    protected ImageView cameraStreamView;
    @BindView(R.id.draw_surface)
    protected CameraZoneView paintableImageView;
    @BindView(R.id.done)
    protected TextView doneButton;
    @BindView(R.id.flip_button)
    protected ImageView flipButton;
    @BindView(R.id.landscape_flip_button)
    protected ImageView landscapeFlipButton;
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBar;
    @BindView(R.id.camera_stream_thumbnail_layout)
    protected RelativeLayout thumbnailLayout;
    @BindView(R.id.camera_motion_switch_description)
    protected TextView motionSwitchDescription;
    @BindView(R.id.camera_motion_switch_layout)
    protected RelativeLayout motionSwitchLayout;
    @BindView(R.id.camera_motion_switch)
    protected SwitchCompat motionSwitch;
    @BindView(R.id.motion_zone_info_layout)
    protected RelativeLayout infoLayout;
    @BindView(R.id.motion_zone_info_text)
    protected TextView motionZoneInfoText;
    private SelectActivityZoneViewModel viewModel;

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_activity_zone;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        initToolbar();
        loadThumbnail();
        initButtons();
        getCameraMac();
        getPoints();
        decorateText();
        viewModel = new SelectActivityZoneViewModel(this);
    }

    private void initToolbar() {
        setToolbarTitle(getResources().getString(R.string.activity_zones_title));
        updateActionBar();
    }

    private void updateActionBar() {
        // The toolbar may be absent from the layout, so the back-navigation handler is attached
        // only when it exists.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    private void loadThumbnail() {
        // Uses the bitmap cached on the camera Thing when there is one; otherwise loads it with a
        // progress indicator. The RxJava 2 Disposable is wrapped as an RxJava 1 Subscription so it
        // joins the shared subscriptions set and is disposed along with the other requests.
        setThumbnailHeight();
        if (getCamera().getCameraThumbnail() != null) {
            cameraStreamView.setImageBitmap(getCamera().getCameraThumbnail());
        } else {
            getProgressHelper().showProgress();
            CameraDataHelper.loadStreamThumbnail(this, cameraStreamView, new CameraItemViewModel(getCamera()))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SingleObserver<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscriptions.add(Subscriptions.create(d::dispose));
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            cameraStreamView.setImageBitmap(bitmap);
                            getProgressHelper().hideProgress();
                        }

                        @Override
                        public void onError(Throwable error) {
                            // An IOException triggers one refresh of the camera record, guarded by
                            // thumbnailRefreshed, so the load is retried at most once; other
                            // errors only hide the progress indicator and are recorded.
                            if (error instanceof IOException) {
                                if (!viewModel.thumbnailRefreshed)
                                    refreshThumbnail();
                            }
                            getProgressHelper().hideProgress();
                            error.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(error);
                        }
                    });
        }
    }

    private void refreshThumbnail() {
        // The flag is set before the Netatmo check, so a Netatmo camera also counts as refreshed
        // and no further retry is attempted.
        viewModel.thumbnailRefreshed = true;
        if (CameraDataHelper.isNetatmoCamera(getCamera()))
            return;
        subscriptions.add(apiClient.getLatestThumbnail(getCamera())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Thing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Thing thing) {
                        // Stores the refreshed camera record and loads the thumbnail again;
                        // loadThumbnail reads the camera back from the database, so it picks up
                        // the new record.
                        dataManager.getDataBaseManager().updateDevice(thing);
                        loadThumbnail();
                    }
                }));
    }

    private String getCameraId() {
        Bundle args = getIntent().getExtras();
        if (args.getString(CAMERA_KEY_ID) != null) {
            return args.getString(CAMERA_KEY_ID, "");
        }
        return "";
    }

    private Thing getCamera() {
        // Falls back to an empty Thing when no device matches the id, so callers such as
        // loadThumbnail always get an object to call methods on.
        Thing camera = dataManager.getDataBaseManager().getDeviceById(getCameraId());
        return (camera != null ? camera : new Thing());
    }

    private void initButtons() {
        doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the drawn points with the surface's current size, the switch state and the
                // inside flag; passing false means a successful save goes on to sendToCamera,
                // which returns the zone and closes the screen.
                sendToBackend(viewModel.getBodyToSaveSwitchState(paintableImageView.getPoints(),
                        paintableImageView.getWidth(),
                        paintableImageView.getHeight(),
                        motionSwitch.isChecked(), paintableImageView.isInside()), false);
            }
        });

        // Each flip button toggles the surface's inside flag: the flip_button icon means inside
        // and unflip_button means outside. Each listener changes only its own icon; drawRectangle,
        // which runs on every orientation change, sets both icons from the flag.
        flipButton.setOnClickListener(view -> {
            if (paintableImageView.isInside()) {
                flipButton.setImageResource(R.drawable.unflip_button);
                paintableImageView.setInside(false);
            } else {
                flipButton.setImageResource(R.drawable.flip_button);
                paintableImageView.setInside(true);
            }
        });

        landscapeFlipButton.setOnClickListener(view -> {
            if (paintableImageView.isInside()) {
                landscapeFlipButton.setImageResource(R.drawable.unflip_button);
                paintableImageView.setInside(false);
            } else {
                landscapeFlipButton.setImageResource(R.drawable.flip_button);
                paintableImageView.setInside(true);
            }
        });

        motionSwitchLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Toggles the switch and its description, then saves only the new mode without
                // closing the screen.
                motionSwitch.setChecked(!motionSwitch.isChecked());
                changeSwitchDescription(motionSwitch.isChecked());
                saveSwitchState();
            }
        });
        infoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                openHelpView();
            }
        });
    }

    private void changeSwitchDescription(Boolean checked) {
        if (checked) {
            motionSwitchDescription.setText(R.string.camera_motion_switch_description_on);
        } else {
            motionSwitchDescription.setText(R.string.camera_motion_switch_description_off);
        }
    }

    private void openHelpView() {
        replaceFragment(MotionZonesHelpFragment.newInstance(), MotionZonesHelpFragment.TAG, true);
    }

    private void saveSwitchState() {
        // Starts from the last loaded zone attributes and replaces only the mode, so the saved
        // rectangle is kept while the drawn one is not sent; passing true stops the save from
        // forwarding the zone to the camera.
        if (thingStateModel != null) {
            MotionZoneModel savedMotionZoneModel = viewModel.parseValueString(thingStateModel.getAttributes());
            savedMotionZoneModel.setMode(motionSwitch.isChecked() ? ENABLE_MODE : DISABLE_MODE);
            sendToBackend(viewModel.getBodyToSaveSwitchState(savedMotionZoneModel), true);
        }
    }

    // When only the switch state is saved, the zone is not sent on to the camera
    private void sendToBackend(HashMap<String, MotionStateModel> body, boolean isSwitchStateOnly) {
        // The save targets the current home and this camera. On failure it records the error,
        // shows the general error dialog and hides the progress indicator.
        subscriptions.add(apiClient.putMotionZones(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId(), body)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        if (!isSwitchStateOnly) {
                            sendToCamera(paintableImageView.getPoints());
                        }
                    }
                }));
    }

    private void sendToCamera(Point[] points) {
        // Needs at least one zone in the list, since only the first zone's position and size are
        // forwarded. Its type comes from the inside flag and the switch state, and it goes back to
        // the caller in the result intent under HualaiCameraStreamActivity.CAMERA_VALUES_KEY with
        // RESULT_OK before the activity finishes.
        List<MotionZoneModel> motionZones = viewModel.getMotionZonesListModel(points, motionSwitch.isChecked(), paintableImageView.isInside());
        HualaiSdkMotionZonesModel values = new HualaiSdkMotionZonesModel();
        values.setType(viewModel.getMotionZoneType(paintableImageView.isInside(), motionSwitch.isChecked()));
        values.setxValue(motionZones.get(0).getxValue());
        values.setyValue(motionZones.get(0).getyValue());
        values.setWidth(motionZones.get(0).getWidth());
        values.setHeight(motionZones.get(0).getHeight());
        Intent returnIntent = new Intent();
        returnIntent.putExtra(HualaiCameraStreamActivity.CAMERA_VALUES_KEY, values);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Fetches the camera's registration data, stores its MAC address on the view model and, only
     * after that succeeds with data, shows the help screen on first open. On failure it hides the
     * progress indicator and shows the general error dialog.
     */
    private void getCameraMac() {
        getProgressHelper().showProgress();
        subscriptions.add(apiClient.getCameraMetadata(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId())
                .subscribe(new Subscriber<CameraRegistrationData>() {
                    @Override
                    public void onCompleted() {
                        //empty
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        getProgressHelper().hideProgress();
                        DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
                    }

                    @Override
                    public void onNext(CameraRegistrationData cameraRegistrationData) {
                        if (cameraRegistrationData != null) {
                            viewModel.setCameraMac(cameraRegistrationData.getMacAddress());
                            showHelpIfFirstOpen();
                        }
                    }
                }));
    }

    private void getPoints() {
        // The drawing surface stays hidden until the saved zone arrives; it is made visible again
        // on success or failure, so the user can still draw after an error.
        paintableImageView.setVisibility(View.INVISIBLE);
        getProgressHelper().showProgress();
        subscriptions.add(apiClient.getMotionZone(dataManager.getDataBaseManager().getCurrentHome().getId(), getCameraId())
                .subscribe(new Subscriber<ThingState>() {
                    @Override
                    public void onCompleted() {
                        //empty
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        paintableImageView.setVisibility(View.VISIBLE);
                        getProgressHelper().hideProgress();
                        DialogHelper.showGeneralErrorMessage(SelectActivityZoneActivity.this);
                    }

                    @Override
                    public void onNext(ThingState thingStateModel) {
                        // Keeps the loaded state for later switch-only saves, sets the switch from
                        // its stored mode, and converts the stored zone into points scaled to the
                        // surface's current width and height before drawing it.
                        SelectActivityZoneActivity.this.thingStateModel = thingStateModel;
                        paintableImageView.setVisibility(View.VISIBLE);
                        getProgressHelper().hideProgress();
                        setSwitchChecked(viewModel.parseValueString(thingStateModel.getAttributes()));
                        drawRectangle(viewModel.parseAttributesToPoints(thingStateModel.getAttributes(), paintableImageView.getWidth(), paintableImageView.getHeight()), viewModel.getType(thingStateModel.getAttributes()));
                    }
                }));
    }

    private void setSwitchChecked(MotionZoneModel motionZoneModel) {
        // Any mode other than ENABLE_MODE, including a null mode, leaves the switch off.
        motionSwitch.setChecked(ENABLE_MODE.equals(motionZoneModel.getMode()));
        changeSwitchDescription(motionSwitch.isChecked());
    }

    private void drawRectangle(Point[] points, boolean inside) {
        // Applies the points, the inside flag and both flip icons only when the view model's
        // areNewPoints check returns false; getMotionZone is called on the view model either way.
        if (!viewModel.areNewPoints(points)) {
            paintableImageView.updatePoints(points);
            paintableImageView.setInside(inside);
            flipButton.setImageResource(inside ? R.drawable.flip_button : R.drawable.unflip_button);
            landscapeFlipButton.setImageResource(inside ? R.drawable.flip_button : R.drawable.unflip_button);
        }
        viewModel.getMotionZone();
    }

    private void decorateText() {
        String infoText = getString(R.string.motion_zone_info_text);
        Spannable spanText = new SpannableString(String.format(infoText));
        // The coloured span begins where the first "GREEN AREA" starts and runs 10 characters, the
        // length of that phrase. For example, with the text "Drag the GREEN AREA", splitText[0] is
        // "Drag the " (9 characters), so characters 9 to 19 are coloured.
        String[] splitText = infoText.split("GREEN AREA");
        if (splitText.length > 0) {
            int start = splitText[0].length();
            int stop = start + 10;
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neosLogoColor)),
                    start,
                    stop,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        motionZoneInfoText.setText(spanText, TextView.BufferType.SPANNABLE);
    }

    private void showHelpIfFirstOpen() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // Defaults to true, so a preference that was never written counts as a first open.
        if (prefsHelper.getBoolean(MOTION_ZONE_FIRST_OPEN, true)) {
            openHelpView();
            prefsHelper.setBoolean(MOTION_ZONE_FIRST_OPEN, false);
        }
    }

    private void setThumbnailHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
        // Divides the width in pixels by ydpi/160 to get an approximate width in dp, takes 9/16 of
        // it (0.5625) for a 16:9 frame, and multiplies by density to get pixels again. Example:
        // width 1080, ydpi 480, density 3 gives 1080/3 = 360, 360 × 0.5625 = 202.5, truncated to
        // 202, then 606 pixels.
        float refinedSize = (int) (((int) ((metrics.widthPixels / (metrics.ydpi / 160f)) * 0.5625f) * getResources().getDisplayMetrics().density));
        params.height = (int) refinedSize;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int screenWidth;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Captures the current zone relative to the thumbnail's measured size before the
            // layout changes, so it can be redrawn at the new size below.
            MotionZoneModel savedUnscaledModel = viewModel.getMotionZonesListModelWithNewWidthAndHeight(paintableImageView.getPoints(),
                    cameraStreamView.getMeasuredWidth(),
                    cameraStreamView.getMeasuredHeight());
            // Landscape hides the toolbar, info, switch and done controls, swaps in the landscape
            // flip button and goes fullscreen.
            appBar.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            motionSwitchLayout.setVisibility(View.GONE);
            landscapeFlipButton.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.height = metrics.heightPixels;
            // A 16:9 width taken from the screen height; for a height of 1080, 1080 × 1.7778 =
            // 1920.02, which rounds to 1920.
            screenWidth = Math.round(metrics.heightPixels * 1.7778f);
            params.width = screenWidth;
            int screenHeight = metrics.heightPixels;
            // Rescales the captured zone to the full-screen thumbnail size and redraws it, keeping
            // the current inside flag.
            drawRectangle(viewModel.parseToPointsWithNewWidthAndHeight(savedUnscaledModel, screenWidth, screenHeight), paintableImageView.isInside());
        } else {
            MotionZoneModel savedUnscaledModel = viewModel.getMotionZonesListModelWithNewWidthAndHeight(paintableImageView.getPoints(),
                    cameraStreamView.getMeasuredWidth(),
                    cameraStreamView.getMeasuredHeight());
            // Portrait restores the controls, leaves fullscreen, and sizes the thumbnail to the
            // full screen width with the 9/16 height formula used by setThumbnailHeight, rounded
            // instead of truncated.
            appBar.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            motionSwitchLayout.setVisibility(View.VISIBLE);
            landscapeFlipButton.setVisibility(View.GONE);
            flipButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width = metrics.widthPixels;
            float refinedSize = (metrics.widthPixels / (metrics.ydpi / 160f)) * 0.5625f;
            params.height = Math.round(refinedSize * getResources().getDisplayMetrics().density);
            screenWidth = metrics.widthPixels;
            int screenHeight = Math.round(refinedSize * getResources().getDisplayMetrics().density);
            drawRectangle(viewModel.parseToPointsWithNewWidthAndHeight(savedUnscaledModel, screenWidth, screenHeight), paintableImageView.isInside());
        }
    }
}
