package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.SelectActivityZoneActivity;
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper;

import rx.Observable;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * The camera screen (extra "thing_id", or a camera notification): the camera's latest picture and
 * its activity zone, which is sent to the camera once saved.
 */
public class HualaiCameraStreamActivity extends BaseActivity {

    public static final String CAMERA_VALUES_KEY = "camera_values_key";
    private static final int ACTIVITY_ZONE_REQUEST = 901;

    private final PublishSubject<Boolean> clickSubject = PublishSubject.create();
    private Thing camera;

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
    }

    /**
     * A zone saved on the activity zone screen is also sent to the camera itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_ZONE_REQUEST && resultCode == RESULT_OK && data != null) {
            HualaiSdkMotionZonesModel zone = (HualaiSdkMotionZonesModel) data.getSerializableExtra(CAMERA_VALUES_KEY);
            if (zone != null) {
                new HualaiStreamHelper().setMotionZone(camera.getHardwareId(), zone);
            }
        }
    }

    public Observable<Boolean> getClickSubject() {
        return clickSubject;
    }
}
