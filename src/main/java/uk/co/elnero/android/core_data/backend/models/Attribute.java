/*
 * Holds one reported attribute, filled by Gson from the JSON keys on its fields or rebuilt from a
 * Parcel through CREATOR. setHuman is the only setter, so the display text can be replaced while
 * the id, raw value and timestamp stay as read.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One value a thing reports: its raw value, a text for people and when it was recorded.
 */
public class Attribute implements Parcelable {

  public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
    @Override public Attribute createFromParcel(Parcel source) {
      return new Attribute(source);
    }

    @Override public Attribute[] newArray(int size) {
      return new Attribute[size];
    }
  };
  @SerializedName("id") private String id;
  @SerializedName("value") private String value;
  @SerializedName("human") private String human;
  @SerializedName("timestamp") private String timestamp;

  public Attribute() {}

  public String getId() {
    return id;
  }

  public String getValue() {
    return value;
  }

  public String getHuman() {
    return human;
  }

  public void setHuman(String human) {
    this.human = human;
  }

  public String getTimestamp() {
    return timestamp;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * All four fields go as strings in this fixed order; the Parcel constructor reads them back in
   * the same order, and changing one side alone puts values in the wrong fields.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(value);
    dest.writeString(human);
    dest.writeString(timestamp);
  }

  protected Attribute(Parcel in) {
    id = in.readString();
    value = in.readString();
    human = in.readString();
    timestamp = in.readString();
  }
}
