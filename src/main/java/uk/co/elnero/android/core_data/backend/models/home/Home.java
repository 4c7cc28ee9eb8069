package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A home of the user, with the features the backend turned on for it.
 */
public class Home {

  @SerializedName("id") private String id;
  @SerializedName("name") private String name;
  @SerializedName("feature_flags") private List<String> featureFlags = new ArrayList<>();

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<String> getFeatureFlags() {
    return featureFlags;
  }
}
