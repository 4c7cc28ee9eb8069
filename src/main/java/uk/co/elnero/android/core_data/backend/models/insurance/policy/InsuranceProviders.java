/*
 * Gson fills id and name from the backend's JSON; with no constructor or setters, nothing else
 * sets them.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

/**
 * An insurer a policy can be with.
 */
public class InsuranceProviders {

  @SerializedName("id") private String id;
  @SerializedName("name") private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
