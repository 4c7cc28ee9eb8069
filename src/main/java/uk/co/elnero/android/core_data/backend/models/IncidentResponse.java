package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * A response the user can give to an incident: its label, what it opens (tel: or url:) and the
 * state it sends to the backend.
 */
public class IncidentResponse {

  @SerializedName("label") private String label;
  @SerializedName("target") private String target;
  @SerializedName("action") private String action;

  public String getLabel() {
    return label;
  }

  public String getTarget() {
    return target;
  }

  public String getAction() {
    return action;
  }
}
