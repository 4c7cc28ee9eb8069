/*
 * Turns one camera clip into the values a list row shows: its event type picks both a label and an
 * icon, and its creation time gives two formatted strings. The clip's URLs and id are kept so the
 * row can be played or identified. Every field is filled once in the constructor. When the context
 * or the clip is null, all fields keep their defaults, which are empty strings except dateTime,
 * which stays null.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.view.View;

import com.brimelio.homeinsurance.helpers.DateHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;

public class CameraSectionItemViewModel extends BaseViewModel {

    private String title = "";
    private String time = "";
    private String clipUrl = "";
    /**
     * The only field without an empty-string default, so getDateTime returns null when no clip was
     * given.
     */
    private String dateTime;
    private String clipId = "";
    private String thumbnailUrl = "";

    public CameraSectionItemViewModel(Context context, ClipModel clipModel) {
        super(context);
        if (context != null && clipModel != null) setEventData(clipModel);
    }

    public String getHumanTitle() {
        // Unknown or empty types give an empty label, whereas getDrawable falls back to the motion
        // icon for them.
        switch (title) {
            case "motion_detected":
                return context.getString(R.string.camera_event_motion_seen);
            case "loud_noise_detected":
                return context.getString(R.string.camera_event_loud_noise_heard);
            case "smoke_alarm_heard":
                return context.getString(R.string.camera_event_smoke_alarm_heard);
            case "co_alarm_heard":
                return context.getString(R.string.camera_event_co_alarm_heard);
            default:
                return "";
        }
    }

    public String getTime() {
        return time;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getDrawable() {
        switch (title) {
            case "smoke_alarm_heard":
                return R.drawable.smoke_alarm;
            case "co_alarm_heard":
                return R.drawable.co_alarm;
            case "loud_noise_detected":
                return R.drawable.loud_noise;
            case "motion_detected":
            default:
                // Any type not listed above, including "", shares the motion icon.
                return R.drawable.motion_sensor_breached;
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    private void setEventData(ClipModel clipModel) {
        // Each nullable clip value is replaced by "", so the getters below never return null
        // except getDateTime.
        this.title = clipModel.getType() != null ? clipModel.getType() : "";
        this.time = prepareTime(clipModel.getCreateAt());
        this.dateTime = prepareDateTime(clipModel.getCreateAt());
        this.clipUrl = clipModel.getVideoUrl() != null ? clipModel.getVideoUrl() : "";
        this.clipId = clipModel.getId() != null ? clipModel.getId() : "";
        this.thumbnailUrl = clipModel.getThumbnailUrl() != null ? clipModel.getThumbnailUrl() : "";
    }

    private String prepareTime(String date) {
        // A missing creation time yields "" without calling the date helper.
        if (date == null) return "";
        return DateHelper.prepareDateText(context, date, 1);
    }

    private String prepareDateTime(String date) {
        if (date == null) return "";
        return DateHelper.formatDateString(date);
    }

    public String getClipUrl() {
        return clipUrl;
    }

    public String getClipId() {
        return clipId;
    }

    public int getDividerVisibility(int listEventSize, int eventPosition) {
        // The divider is hidden only when the size equals position + 1. For example, with size 3
        // it is hidden at position 2, and positions 0 and 1 show it.
        return listEventSize == eventPosition + 1 ? View.GONE : View.VISIBLE;
    }
}
