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

  public NotificationData() {
  }

  protected NotificationData(Parcel in) {
    this.homeId = in.readString();
  }

  public String getHomeId() {
    return homeId;
  }

  public void setHomeId(String homeId) {
    this.homeId = homeId;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(homeId);
  }
}
