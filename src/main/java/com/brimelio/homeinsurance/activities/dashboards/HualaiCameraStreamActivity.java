/*
 * Finds the camera in the local store by the thing id extra, or by the notification's id when that
 * extra is absent, and closes if neither leads to a stored device. Live view and clip playback
 * exclude each other: a tap on the picture goes through clickSubject to showLive, which stops the
 * video and starts the SDK stream, while a clip chosen in the adapter goes to playClip, which
 * stops the stream and plays the clip's URL. Clips load page by page through loadClips, and the
 * firmware callbacks swap update screens into the content view.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.SelectActivityZoneActivity;
import com.brimelio.homeinsurance.adapters.CameraEventAdapter;
import com.brimelio.homeinsurance.fragments.dashboard.CameraFirmwareUpdateAvailableFragment;
import com.brimelio.homeinsurance.fragments.dashboard.CameraFirmwareUpdateCompleteFragment;
import com.brimelio.homeinsurance.fragments.dashboard.CameraFirmwareUpdateFailedFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.camera.CameraEventViewModel;
import com.hualai.sdk.DeviceInfo;

import rx.Observable;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * The camera screen (extra "thing_id", or a camera notification): the camera's live stream over its
 * latest picture, its clips by day (a chosen one plays), a firmware update when the camera's is old,
 * and its activity zone, which is sent to the camera once saved.
 */
public class HualaiCameraStreamActivity extends BaseActivity implements FirmwareUpdateListener {

    /**
     * Key of the result extra that onActivityResult reads the zone from.
     */
    public static final String CAMERA_VALUES_KEY = "camera_values_key";
    private static final int ACTIVITY_ZONE_REQUEST = 901;

    /**
     * Emits on each tap of the picture; getClickSubject exposes it to other listeners.
     */
    private final PublishSubject<Boolean> clickSubject = PublishSubject.create();
    private Thing camera;
    private final HualaiStreamHelper streamHelper = new HualaiStreamHelper();
    private HualaiInstallHelper installHelper;
    private DeviceInfo cameraInfo;
    private CameraEventAdapter adapter;
    private VideoView video;
    private TextView status;
    /**
     * Pages fetched so far; the next request asks for page loadedPages + 1, so pages count from 1.
     */
    private int loadedPages;
    /**
     * loading blocks a second request while one is pending; noMoreClips ends paging for good.
     */
    private boolean loading, noMoreClips;

    @Override
    protected int getLayout() {
        return R.layout.activity_hualai_camera_stream;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        String thingId = getIntent().getStringExtra("thing_id");
        NotificationData notificationData = getIntent().getParcelableExtra("notification.action.notification.data");
        if (thingId == null && notificationData != null) {
            thingId = notificationData.getId();
        }
        camera = thingId == null ? null : dataManager.getDataBaseManager().getDeviceById(thingId);
        if (camera == null) {
            finish();
            return;
        }
        setToolbarTitle(camera.getName());
        ImageView image = findViewById(R.id.camera_stream_image);
        if (camera.getCameraThumbnail() != null) {
            image.setImageBitmap(camera.getCameraThumbnail());
        }
        // A tap on the picture returns to the live view, which ends any clip being played.
        image.setOnClickListener(v -> clickSubject.onNext(true));
        String cameraId = camera.getId();
        findViewById(R.id.camera_stream_activity_zone).setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectActivityZoneActivity.class);
            intent.putExtra(SelectActivityZoneActivity.CAMERA_KEY_ID, cameraId);
            startActivityForResult(intent, ACTIVITY_ZONE_REQUEST);
        });
        video = findViewById(R.id.camera_stream_video);
        status = findViewById(R.id.camera_stream_status);
        RecyclerView clips = findViewById(R.id.camera_stream_clips);
        clips.setLayoutManager(new StickyHeaderLayoutManager());
        adapter = new CameraEventAdapter(this, new CameraEventViewModel(this), false, dataManager, (swipeLayout, id) -> swipeLayout.close());
        clips.setAdapter(adapter);
        // The next page loads once the list's end is in view.
        clips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot scroll further down; the
                // flags in loadClips keep the many scroll events there to one request at a time.
                if (!view.canScrollVertically(1)) loadClips();
            }
        });
        subscriptions.add(adapter.getClickSubject().subscribe(this::playClip, Throwable::printStackTrace));
        subscriptions.add(clickSubject.subscribe(live -> showLive(), Throwable::printStackTrace));
        // The first page is requested before the device list and the stream.
        loadClips();
        subscriptions.add(streamHelper.getCameraInfoListPublishSubject().subscribe(list -> {
            // The camera is matched by MAC against its hardware id, ignoring case; with several
            // matches the last one wins.
            for (DeviceInfo info : list) if (info.getMac().equalsIgnoreCase(camera.getHardwareId())) cameraInfo = info;
        }, Throwable::printStackTrace));
        streamHelper.getDeviceList();
        showLive();
        installHelper = new HualaiInstallHelper(this);
        // The screen registers for firmware callbacks only if the matching device was already
        // found by this point.
        if (cameraInfo != null) installHelper.setFirmwareUpdateListener(this);
    }

    private void loadClips() {
        if (loading || noMoreClips) return;
        loading = true;
        // Example: after two pages, loadedPages is 2 and this asks for page 3; the count grows
        // only when a page arrives.
        subscriptions.add(apiClient.getClips(camera.getHomeId(), camera.getId(), loadedPages + 1).subscribe(page -> {
            loading = false;
            loadedPages++;
            // An empty page ends the list and its loading footer.
            if (page.isEmpty()) {
                noMoreClips = true;
                adapter.setNoMoreClips(true);
            } else {
                adapter.addItems(page);
            }
        }, error -> {
            loading = false;
            // An error ends paging like an empty page, so the list does not keep its loading
            // footer.
            noMoreClips = true;
            adapter.setNoMoreClips(true);
        }));
    }

    /** The camera's live stream; a camera the SDK does not reach shows as unavailable. */
    private void showLive() {
        // Any clip is stopped and hidden before the stream starts.
        video.stopPlayback();
        video.setVisibility(View.GONE);
        try {
            streamHelper.startStream(camera.getHardwareId());
            status.setText(R.string.camera_stream_live);
        } catch (IllegalArgumentException e) {
            status.setText(R.string.dashboard_camera_stream_problem_title);
        }
    }

    private void playClip(CameraEventAdapter.ClipData clip) {
        // The stream stops first so stream and clip never play at once.
        streamHelper.stopStream();
        video.setVisibility(View.VISIBLE);
        video.setVideoURI(Uri.parse(clip.getClipUrl()));
        video.start();
        status.setText(R.string.camera_stream_clip);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped the stream; status is null when onActivityReady closed early, so only a
        // set-up screen restarts it.
        if (status != null) showLive();
    }

    @Override
    protected void onStop() {
        streamHelper.stopStream();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // installHelper is null if the screen closed before creating it.
        if (installHelper != null) installHelper.stopFirmwareUpdateHandlers();
        super.onDestroy();
    }

    @Override
    public void onLatestFirmwareVersionReceived(String latestVersion) {
        // Any difference, not only a newer version, offers the update: equal strings show nothing,
        // any other string shows the offer.
        if (!latestVersion.equals(cameraInfo.getFirmwareVersion())) {
            // Without a back stack entry, back does not return to the offer.
            replaceFragment(CameraFirmwareUpdateAvailableFragment.newInstance(this), CameraFirmwareUpdateAvailableFragment.TAG, false);
        }
    }

    @Override
    public void onStartUpdateClicked() {
        streamHelper.stopStream();
        installHelper.startFirmwareUpdate(cameraInfo.getMac());
    }

    @Override
    public void onFirmwareUpdateSuccess() {
        // Closing this screen removes it and returns to the live stream.
        replaceFragment(CameraFirmwareUpdateCompleteFragment.newInstance(this::closeFirmwareUpdate), CameraFirmwareUpdateCompleteFragment.TAG, false);
    }

    @Override
    public void onFirmwareUpdateFailed() {
        replaceFragment(CameraFirmwareUpdateFailedFragment.newInstance(new CameraFirmwareUpdateFailedFragment.FirmwareUpdateFailedActionsListener() {
            @Override
            public void onFirmwareUpdateCancel() {
                // Cancel stops the update handlers before closing; restart goes through
                // onStartUpdateClicked again.
                installHelper.stopFirmwareUpdateHandlers();
                closeFirmwareUpdate();
            }

            @Override
            public void onFirmwareUpdateRestartRequested() {
                onStartUpdateClicked();
            }
        }), CameraFirmwareUpdateFailedFragment.TAG, false);
    }

    private void closeFirmwareUpdate() {
        // Removes whatever fragment is in the container, since the update screens were added
        // without a back stack entry.
        Fragment screen = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (screen != null) getSupportFragmentManager().beginTransaction().remove(screen).commitAllowingStateLoss();
        showLive();
    }

    /**
     * A zone saved on the activity zone screen is also sent to the camera itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result with data from the zone request is handled; a cancel leaves the
        // camera unchanged.
        if (requestCode == ACTIVITY_ZONE_REQUEST && resultCode == RESULT_OK && data != null) {
            HualaiSdkMotionZonesModel zone = (HualaiSdkMotionZonesModel) data.getSerializableExtra(CAMERA_VALUES_KEY);
            if (zone != null) {
                new HualaiStreamHelper().setMotionZone(camera.getHardwareId(), zone);
            }
        }
    }

    /**
     * Typed as Observable, so callers see the taps without the subject's emit methods.
     */
    public Observable<Boolean> getClickSubject() {
        return clickSubject;
    }
}
