package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * A motion zone attribute as it is sent to the backend: the encoded zone in one value.
 */
public class MotionStateModel {

  @SerializedName("value") private String value;

  public MotionStateModel(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
