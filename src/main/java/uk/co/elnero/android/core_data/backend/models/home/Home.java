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

  // Address, location and auto-arming state of the home (auto-arming screens).
  @SerializedName("addressline1") private String addressline1;
  @SerializedName("addressline2") private String addressline2;
  @SerializedName("city") private String city;
  @SerializedName("postcode") private String postcode;
  @SerializedName("latitude") private double latitude;
  @SerializedName("longitude") private double longitude;
  @SerializedName("auto_arming") private boolean autoArming;

  public String getAddressline1() {
    return addressline1;
  }

  public String getAddressline2() {
    return addressline2;
  }

  public String getCity() {
    return city;
  }

  public String getPostcode() {
    return postcode;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public boolean getAutoArming() {
    return autoArming;
  }

  public void setAutoArming(boolean autoArming) {
    this.autoArming = autoArming;
  }
}
