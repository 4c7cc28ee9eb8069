/*
 * Models a home's device as Gson reads it from the backend and as screens pass it in a Parcel.
 * Gson fills the annotated fields, including the nested ThingState, which is parcelled as its own
 * Parcelable. The transient cameraThumbnail is skipped by both Gson and the Parcel, so it is set
 * in memory after loading and is null after any parcel round trip. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A device of a home: its kind (category, generic type, thing type), where it is and its last
 * state. The camera thumbnail is kept in memory only.
 */
public class Thing implements Parcelable {

  public static final Creator<Thing> CREATOR = new Creator<Thing>() {
    @Override public Thing createFromParcel(Parcel source) {
      return new Thing(source);
    }

    @Override public Thing[] newArray(int size) {
      return new Thing[size];
    }
  };
  @SerializedName("id") private String id;
  @SerializedName("home_id") private String homeId;
  @SerializedName("name") private String name;
  @SerializedName("room_name") private String roomName;
  @SerializedName("category") private String category;
  @SerializedName("generic_type") private String genericType;
  @SerializedName("thing_type") private String thingType;
  @SerializedName("hardware_id") private String hardwareId;
  @SerializedName("health") private String health;
  @SerializedName("hidden") private boolean hidden;
  @SerializedName("state") private ThingState thingState;
  /**
   * transient keeps Gson from reading or writing the bitmap; RealmLocalDB carries it over when it
   * replaces a stored thing that already had one.
   */
  private transient Bitmap cameraThumbnail;

  /**
   * Used by Gson and by callers; every field starts null or false until filled.
   */
  public Thing() {}

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getHomeId() {
    return homeId;
  }

  public String getName() {
    return name;
  }

  public String getRoomName() {
    return roomName;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getGenericType() {
    return genericType;
  }

  public String getThingType() {
    return thingType;
  }

  public String getHardwareId() {
    return hardwareId;
  }

  public String getHealth() {
    return health;
  }

  public boolean getHidden() {
    return hidden;
  }

  public ThingState getThingState() {
    return thingState;
  }

  public void setThingState(ThingState thingState) {
    this.thingState = thingState;
  }

  public Bitmap getCameraThumbnail() {
    return cameraThumbnail;
  }

  public void setCameraThumbnail(Bitmap cameraThumbnail) {
    this.cameraThumbnail = cameraThumbnail;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(homeId);
    dest.writeString(name);
    dest.writeString(roomName);
    dest.writeString(category);
    dest.writeString(genericType);
    dest.writeString(thingType);
    dest.writeString(hardwareId);
    dest.writeString(health);
    // Stored as one byte, 1 for true and 0 for false, which the constructor reads back with != 0.
    dest.writeByte((byte) (hidden ? 1 : 0));
    // thingState may be null; writeParcelable writes a null marker that readParcelable turns back
    // into null.
    dest.writeParcelable(thingState, flags);
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them; moving a line on either side
   * shifts every later value into the wrong field.
   */
  protected Thing(Parcel in) {
    id = in.readString();
    homeId = in.readString();
    name = in.readString();
    roomName = in.readString();
    category = in.readString();
    genericType = in.readString();
    thingType = in.readString();
    hardwareId = in.readString();
    health = in.readString();
    hidden = in.readByte() != 0;
    // The ThingState class loader lets the Parcel find ThingState's CREATOR when reading the
    // nested state.
    thingState = in.readParcelable(ThingState.class.getClassLoader());
  }
}
