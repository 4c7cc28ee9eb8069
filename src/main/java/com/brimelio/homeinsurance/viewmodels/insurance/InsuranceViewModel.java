package com.brimelio.homeinsurance.viewmodels.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One insurance policy of the home, as the backend sends it.
 */
public class InsuranceViewModel implements InsuranceViewModelInterface, Parcelable {
    private String id;
    @SerializedName("provider_name")
    private String providerName;
    @SerializedName("policy_number")
    private String policyNumber;
    @SerializedName("expires_at")
    private String expiresAt;

    public InsuranceViewModel() {
    }

    protected InsuranceViewModel(Parcel in) {
        id = in.readString();
        providerName = in.readString();
        policyNumber = in.readString();
        expiresAt = in.readString();
    }

    public static final Creator<InsuranceViewModel> CREATOR = new Creator<InsuranceViewModel>() {
        @Override
        public InsuranceViewModel createFromParcel(Parcel in) {
            return new InsuranceViewModel(in);
        }

        @Override
        public InsuranceViewModel[] newArray(int size) {
            return new InsuranceViewModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProviderName() {
        return providerName == null ? "" : providerName;
    }

    public String getPolicyNumber() {
        return policyNumber == null ? "" : policyNumber;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    @Override
    public Parcelable getData() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(providerName);
        dest.writeString(policyNumber);
        dest.writeString(expiresAt);
    }
}
