/*
 * A request body filled through setters and turned into JSON by Gson under the snake_case keys on
 * its fields. Only the fields that were set carry values; the rest stay null.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * The changes to a home's address and location; fields left null are not sent and stay as they
 * are.
 */
public class RetailAppHomeModel {

  @SerializedName("address_line1") private String addressline1;
  @SerializedName("address_line2") private String addressline2;
  @SerializedName("city") private String city;
  @SerializedName("postcode") private String postcode;
  /**
   * Boxed Float rather than float, so an unset coordinate stays null and, under Gson's default of
   * skipping nulls, is left out instead of being sent as 0.
   */
  @SerializedName("latitude") private Float latitude;
  @SerializedName("longitude") private Float longitude;

  public String getAddressline1() {
    return addressline1;
  }

  public void setAddressline1(String addressline1) {
    this.addressline1 = addressline1;
  }

  public String getAddressline2() {
    return addressline2;
  }

  public void setAddressline2(String addressline2) {
    this.addressline2 = addressline2;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public Float getLatitude() {
    return latitude;
  }

  public void setLatitude(Float latitude) {
    this.latitude = latitude;
  }

  public Float getLongitude() {
    return longitude;
  }

  public void setLongitude(Float longitude) {
    this.longitude = longitude;
  }
}
