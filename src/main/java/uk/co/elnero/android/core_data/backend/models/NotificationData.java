/*
 * Carries a push notification's fields, read by Gson from the payload and passed between
 * components as a Parcelable. The category is parcelled by its enum constant name and turned back
 * with valueOf, so a null category survives the round trip as null.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a push notification, handed from the notification to the screens it opens.
 */
public class NotificationData implements Parcelable {

  public final static Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {

    @Override public NotificationData createFromParcel(Parcel source) {
      return new NotificationData(source);
    }

    @Override public NotificationData[] newArray(int size) {
      return new NotificationData[size];
    }
  };
  @SerializedName("home_id") private String homeId;
  @SerializedName("id") private String id;
  /**
   * Gson maps the JSON category string to a constant through the SerializedName on each enum
   * value, not through the constant's own name.
   */
  @SerializedName("category") private NotificationCategory category;
  @SerializedName("title") private String title;
  @SerializedName("message") private String message;

  public NotificationData() {
  }

  /**
   * Reads the five values in the same order writeToParcel writes them; changing one side without
   * the other shifts every later field.
   */
  protected NotificationData(Parcel in) {
    this.homeId = in.readString();
    this.id = in.readString();
    String categoryName = in.readString();
    // valueOf needs the exact constant name that writeToParcel wrote, such as SMART_CAM rather
    // than the JSON form smart_cam.
    this.category = categoryName == null ? null : NotificationCategory.valueOf(categoryName);
    this.title = in.readString();
    this.message = in.readString();
  }

  public String getHomeId() {
    return homeId;
  }

  public void setHomeId(String homeId) {
    this.homeId = homeId;
  }

  /** The id of what the push is about: an incident, a thing or a clip. */
  public String getId() {
    return id;
  }

  public NotificationCategory getCategory() {
    return category;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(homeId);
    dest.writeString(id);
    dest.writeString(category == null ? null : category.name());
    dest.writeString(title);
    dest.writeString(message);
  }
}
