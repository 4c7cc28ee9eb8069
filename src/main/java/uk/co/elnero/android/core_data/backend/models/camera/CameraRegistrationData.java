/*
 * A read-only view of a camera's registration as the backend returns it, filled by Gson from the
 * mac_address, firmware_version and timezone keys; it has no setters.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import com.google.gson.annotations.SerializedName;

/**
 * What the backend knows of a registered camera.
 */
public class CameraRegistrationData {

  @SerializedName("mac_address") private String macAddress;
  @SerializedName("firmware_version") private String firmwareVersion;
  @SerializedName("timezone") private String timezone;

  public String getMacAddress() {
    return macAddress;
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public String getTimezone() {
    return timezone;
  }
}
