/*
 * Holds the one flag sent as {"tech_support_access": b}; TechSupportAccessHomeModel wraps it under
 * "home" as the body that updateHomeTechSupport patches.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the support staff may access the home.
 */
public class TechSupportAccessModel {

  @SerializedName("tech_support_access") private boolean techSupportAccess;

  public TechSupportAccessModel(boolean techSupportAccess) {
    this.techSupportAccess = techSupportAccess;
  }

  public boolean isTechSupportAccess() {
    return techSupportAccess;
  }
}
