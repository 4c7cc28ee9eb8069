/*
 * Represents a summary of one item that Realm can persist as a RealmObject. Gson fills it from
 * JSON through @SerializedName keys, and it can be passed as a Parcelable. A nested Pending object
 * is carried as its own parcelable. displayToEndUsers may be absent, and its getter reads null as
 * true.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Summary extends RealmObject implements Parcelable {

  public final static Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {

    @Override public Summary createFromParcel(Parcel source) {
      return new Summary(source);
    }

    @Override public Summary[] newArray(int size) {
      return new Summary[size];
    }
  };
  @SerializedName("human") private String human;
  @SerializedName("status") private String status;
  @SerializedName("id") private String id;
  @SerializedName("name") private String name;
  @SerializedName("key_attribute") private String keyAttribute;
  /**
   * Must be Parcelable itself, since writeToParcel passes it to writeParcelable.
   */
  @SerializedName("pending") private Pending pending;
  @SerializedName("display_to_end_users") private Boolean displayToEndUsers;
  @SerializedName("icon") private String icon;

  /**
   * Realm requires a public no-argument constructor on RealmObject subclasses; it leaves every
   * field null.
   */
  public Summary() {
  }

  public Summary(String human) {
    this.human = human;
  }

  public String getHuman() {
    return human;
  }

  public void setHuman(String human) {
    this.human = human;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getKeyAttribute() {
    return keyAttribute;
  }

  public void setKeyAttribute(String keyAttribute) {
    this.keyAttribute = keyAttribute;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public Pending getPending() {
    return pending;
  }

  public void setPending(Pending pending) {
    this.pending = pending;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * A missing or null value reads as Boolean.TRUE, so this getter never returns null; for example,
   * JSON without display_to_end_users counts as displayed to end users.
   */
  public Boolean getDisplayToEndUsers() {
    return displayToEndUsers == null ? Boolean.TRUE : displayToEndUsers;
  }

  public void setDisplayToEndUsers(Boolean displayToEndUsers) {
    this.displayToEndUsers = displayToEndUsers;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is human, status, id, name, keyAttribute, icon, pending, then displayToEndUsers, with
   * icon ahead of pending unlike the declarations. The Parcel constructor must read in exactly
   * this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.human);
    dest.writeString(this.status);
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.keyAttribute);
    dest.writeString(this.icon);
    dest.writeParcelable(this.pending, flags);
    // writeValue is used so that a null Boolean survives the round trip; readValue then returns
    // null rather than false.
    dest.writeValue(this.displayToEndUsers);

  }

  protected Summary(Parcel in) {
    this.human = in.readString();
    this.status = in.readString();
    this.id = in.readString();
    this.name = in.readString();
    this.keyAttribute = in.readString();
    this.icon = in.readString();
    // Pending's class loader is passed so the Parcel can find and instantiate the Pending class
    // when rebuilding the nested object.
    this.pending = in.readParcelable(Pending.class.getClassLoader());
    this.displayToEndUsers = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }
}
