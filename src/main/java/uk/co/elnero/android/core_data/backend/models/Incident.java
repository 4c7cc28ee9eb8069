/*
 * Represents an incident record. Gson fills it from JSON through @SerializedName keys, and it
 * travels between Android components as a Parcelable. All ten fields are strings, including the
 * created and updated timestamps, which are kept exactly as received. The Parcel is written and
 * read in one fixed order that differs from the declaration order, so writeToParcel and the Parcel
 * constructor must change together.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Incident implements Parcelable {

  /**
   * Android uses this CREATOR to rebuild an Incident from a Parcel; newArray sizes arrays of
   * incidents for typed array reads.
   */
  public static final Creator<Incident> CREATOR = new Creator<Incident>() {
    @Override public Incident createFromParcel(Parcel source) {
      return new Incident(source);
    }

    @Override public Incident[] newArray(int size) {
      return new Incident[size];
    }
  };
  /**
   * Gson matches the snake_case JSON keys to these fields by the annotation value. Renaming a Java
   * field does not affect parsing, but changing an annotation string does.
   */
  @SerializedName("id") private String id;
  @SerializedName("category") private String category;
  @SerializedName("human_category") private String humanCategory;
  @SerializedName("state") private String state;
  @SerializedName("human_state") private String humanState;
  @SerializedName("triggering_thing_id") private String triggeringThingId;
  @SerializedName("home_id") private String homeId;
  @SerializedName("handler_id") private String handlerId;
  @SerializedName("created_at") private String createdAt;
  @SerializedName("updated_at") private String updatedAt;

  public Incident() {}

  /**
   * Sets only id and category; every other field stays null until a setter is called.
   */
  public Incident(String id, String category) {
    this.id = id;
    this.category = category;
  }

  public Incident(String id, String category, String humanCategory) {
    this.id = id;
    this.category = category;
    this.humanCategory = humanCategory;
  }

  /**
   * Sets only state, leaving id and every other field null.
   */
  public Incident(String state) {
    this.state = state;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getHumanCategory() {
    return humanCategory;
  }

  public void setHumanCategory(String humanCategory) {
    this.humanCategory = humanCategory;
  }

  public String getHomeId() {
    return homeId;
  }

  public void setHomeId(String homeId) {
    this.homeId = homeId;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getHumanState() {
    return humanState;
  }

  public void setHumanState(String humanState) {
    this.humanState = humanState;
  }

  public String getHandlerId() {
    return handlerId;
  }

  public void setHandlerId(String handlerId) {
    this.handlerId = handlerId;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public String getTriggeringThingId() {
    return triggeringThingId;
  }

  public void setTriggeringThingId(String triggeringThingId) {
    this.triggeringThingId = triggeringThingId;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is id, category, humanCategory, homeId, state, humanState, handlerId, createdAt,
   * updatedAt, then triggeringThingId. A Parcel holds no field names, so swapping two writes here
   * would silently swap their values on the read side.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.category);
    dest.writeString(this.humanCategory);
    dest.writeString(this.homeId);
    dest.writeString(this.state);
    dest.writeString(this.humanState);
    dest.writeString(this.handlerId);
    dest.writeString(this.createdAt);
    dest.writeString(this.updatedAt);
    dest.writeString(this.triggeringThingId);
  }

  /**
   * Reads in the same order writeToParcel writes. Parcel carries null strings through writeString
   * and readString, so null fields stay null.
   */
  @SuppressWarnings("WeakerAccess") protected Incident(Parcel in) {
    this.id = in.readString();
    this.category = in.readString();
    this.humanCategory = in.readString();
    this.homeId = in.readString();
    this.state = in.readString();
    this.humanState = in.readString();
    this.handlerId = in.readString();
    this.createdAt = in.readString();
    this.updatedAt = in.readString();
    this.triggeringThingId = in.readString();
  }


}
