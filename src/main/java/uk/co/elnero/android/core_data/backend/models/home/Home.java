/*
 * A home as the backend returns it, read by Gson from the snake_case keys on its fields and passed
 * between screens as a Parcelable. Only the auto-arming flag has a setter; everything else is read
 * as delivered. Parcelling writes a subset of the fields in a fixed order that the Parcel
 * constructor reads back, so the two must change together.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.User;

/**
 * A home of the user, with the features the backend turned on for it.
 */
public class Home implements Parcelable {

  public static final Creator<Home> CREATOR = new Creator<Home>() {
    @Override public Home createFromParcel(Parcel source) {
      return new Home(source);
    }

    @Override public Home[] newArray(int size) {
      return new Home[size];
    }
  };
  @SerializedName("id") private String id;
  @SerializedName("name") private String name;
  /**
   * The list initialisers hold when a key is missing from the JSON, since the public no-argument
   * constructor lets Gson keep them, so these lists start empty rather than null.
   */
  @SerializedName("feature_flags") private List<String> featureFlags = new ArrayList<>();
  @SerializedName("owner_id") private String ownerId;
  @SerializedName("address") private String address;
  @SerializedName("address_line1") private String addressLine1;
  @SerializedName("address_line2") private String addressLine2;
  @SerializedName("city") private String city;
  @SerializedName("postcode") private String postcode;
  @SerializedName("timezone") private String timezone;
  /**
   * Primitive booleans read as false when their keys are absent from the JSON.
   */
  @SerializedName("auto_arming") private boolean autoArming;
  @SerializedName("occupied") private boolean occupied;
  @SerializedName("tech_support_access") private boolean techSupportAccess;
  @SerializedName("users") private List<User> users = new ArrayList<>();
  @SerializedName("active_incidents") private List<ActiveIncident> activeIncidents = new ArrayList<>();

  public Home() {}

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<String> getFeatureFlags() {
    return featureFlags;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getAddress() {
    return address;
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getCity() {
    return city;
  }

  public String getPostcode() {
    return postcode;
  }

  public String getTimezone() {
    return timezone;
  }

  public boolean getAutoArming() {
    return autoArming;
  }

  public void setAutoArming(boolean autoArming) {
    this.autoArming = autoArming;
  }

  public boolean isOccupied() {
    return occupied;
  }

  public boolean getTechSupportAccess() {
    return techSupportAccess;
  }

  public List<User> getUsers() {
    return users;
  }

  public List<ActiveIncident> getActiveIncidents() {
    return activeIncidents;
  }

  @Override public int describeContents() {
    return 0;
  }

  /** Active incidents stay behind: a parcelled home is for showing and editing the home itself. */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeStringList(featureFlags);
    dest.writeString(ownerId);
    dest.writeString(address);
    dest.writeString(addressLine1);
    dest.writeString(addressLine2);
    dest.writeString(city);
    dest.writeString(postcode);
    dest.writeString(timezone);
    // The three booleans travel as one array in the order autoArming, occupied, techSupportAccess;
    // the Parcel constructor takes them back by index in that same order.
    dest.writeBooleanArray(new boolean[]{autoArming, occupied, techSupportAccess});
    // Users are parcelled one by one through User's own writeToParcel and rebuilt with
    // User.CREATOR.
    dest.writeTypedList(users);
  }

  protected Home(Parcel in) {
    id = in.readString();
    name = in.readString();
    // createStringArrayList matches writeStringList and returns a new list, replacing the field's
    // initial empty one.
    featureFlags = in.createStringArrayList();
    ownerId = in.readString();
    address = in.readString();
    addressLine1 = in.readString();
    addressLine2 = in.readString();
    city = in.readString();
    postcode = in.readString();
    timezone = in.readString();
    // Indexes 0, 1 and 2 must stay in step with the array built in writeToParcel; adding a flag
    // means extending both sides.
    boolean[] flags = in.createBooleanArray();
    autoArming = flags[0];
    occupied = flags[1];
    techSupportAccess = flags[2];
    users = in.createTypedArrayList(User.CREATOR);
  }

  // Where the home is, the centre of auto-arming's geofence; 0 on both means not set.
  @SerializedName("latitude") private double latitude;
  @SerializedName("longitude") private double longitude;

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  /** The first address line under the name the auto-arming bindings read it by. */
  public String getAddressline1() {
    return addressLine1;
  }
}
