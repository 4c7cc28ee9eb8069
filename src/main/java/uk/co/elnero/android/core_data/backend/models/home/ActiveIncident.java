package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.SerializedName;

/**
 * An incident that is still open on a home, as the home lists it.
 */
public class ActiveIncident {

  @SerializedName("id") private String id;
  @SerializedName("category") private String category;
  @SerializedName("state") private String state;

  public String getId() {
    return id;
  }

  public String getCategory() {
    return category;
  }

  public String getState() {
    return state;
  }
}
