package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * What a push notification is about, as its "category" key says.
 */
public enum NotificationCategory {
  @SerializedName("dead_device") DeadDevice,
  @SerializedName("incident") Incident,
  @SerializedName("smart_cam") SMART_CAM,
  @SerializedName("general_event") GeneralEvent,
  @SerializedName("leakbot") LEAKBOT,
  @SerializedName("geo_fence") GEO_FENCE
}
