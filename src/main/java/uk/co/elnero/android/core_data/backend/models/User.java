/*
 * A home user's profile, read from JSON by Gson and passed between screens as a Parcelable through
 * CREATOR. Setters cover the fields a user edits (email, names, phone number, marketing consent),
 * while id, external user id and role are only read.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user of a home.
 */
public class User implements Parcelable {

  public static final Creator<User> CREATOR = new Creator<User>() {
    @Override public User createFromParcel(Parcel source) {
      return new User(source);
    }

    @Override public User[] newArray(int size) {
      return new User[size];
    }
  };

  @SerializedName("id") private String id;
  @SerializedName("email") private String email;
  @SerializedName("first_name") private String firstName;
  @SerializedName("last_name") private String lastName;
  /**
   * The JSON key is phone_number; the field and its accessors call it tel.
   */
  @SerializedName("phone_number") private String tel;
  /**
   * Boxed Boolean, so consent can be absent (null) as well as true or false.
   */
  @SerializedName("marketing_consent") private Boolean marketingConsent;
  @SerializedName("external_user_id") private String externalUserId;
  @SerializedName("role") private String role;

  public User() {}

  public String getId() {
    return id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getTel() {
    return tel;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public Boolean getMarketingConsent() {
    return marketingConsent;
  }

  public void setMarketingConsent(Boolean marketingConsent) {
    this.marketingConsent = marketingConsent;
  }

  public String getExternalUserId() {
    return externalUserId;
  }

  /** "owner" or "member" of the home. */
  public String getRole() {
    return role;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Eight values in a fixed order that the Parcel constructor mirrors; marketingConsent goes
   * through writeValue, which records its type and allows null, while the strings use writeString.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(email);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(tel);
    dest.writeValue(marketingConsent);
    dest.writeString(externalUserId);
    dest.writeString(role);
  }

  protected User(Parcel in) {
    id = in.readString();
    email = in.readString();
    firstName = in.readString();
    lastName = in.readString();
    tel = in.readString();
    // readValue returns Object, hence the cast; a null written by writeValue comes back as null,
    // so an unknown consent stays unknown.
    marketingConsent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    externalUserId = in.readString();
    role = in.readString();
  }
}
