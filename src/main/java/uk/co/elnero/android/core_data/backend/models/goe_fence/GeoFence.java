package uk.co.elnero.android.core_data.backend.models.goe_fence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle around a home that auto-arming watches, and the ids of the users the backend counts as
 * inside it. A radius of 0 means none is set.
 */
public class GeoFence {

  @SerializedName("id") private String id;
  @SerializedName("home_id") private String homeId;
  @SerializedName("latitude") private double latitude;
  @SerializedName("longitude") private double longitude;
  @SerializedName("radius") private double radius;
  @SerializedName("people_at_home") private List<Integer> peopleAtHome = new ArrayList<>();

  public String getId() {
    return id;
  }

  public String getHomeId() {
    return homeId;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public double getRadius() {
    return radius;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }

  public List<Integer> getPeopleAtHome() {
    return peopleAtHome;
  }
}
