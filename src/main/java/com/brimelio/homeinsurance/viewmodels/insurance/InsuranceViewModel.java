/*
 * Holds one policy as Gson fills it from backend JSON, with the snake_case keys mapped to fields
 * by @SerializedName. The policy travels between screens as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, followed by the attachments as
 * a typed list. The nested Attachment parcels its own three strings the same way. getData returns
 * the object itself, so the row and the data sent on are the same instance.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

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
    @SerializedName("provider_id")
    private String providerId;
    @SerializedName("pdf_url")
    private String pdfUrl;
    /**
     * Can still end up null, from a JSON null or from a parcel written with a null list;
     * getAttachments repairs that.
     */
    private List<Attachment> attachments = new ArrayList<>();

    public InsuranceViewModel() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel; reordering one side
     * without the other shifts every later field into the wrong one.
     */
    protected InsuranceViewModel(Parcel in) {
        id = in.readString();
        providerName = in.readString();
        policyNumber = in.readString();
        expiresAt = in.readString();
        providerId = in.readString();
        pdfUrl = in.readString();
        attachments = in.createTypedArrayList(Attachment.CREATOR);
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
        // A null name becomes "", and so does a null policy number below; getId, getExpiresAt,
        // getProviderId and getPdfUrl can still return null.
        return providerName == null ? "" : providerName;
    }

    public String getPolicyNumber() {
        return policyNumber == null ? "" : policyNumber;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Overwrites both provider fields, and these are what writeToParcel then sends; neither
     * argument is checked for null.
     */
    public void setProvider(String providerId, String providerName) {
        this.providerId = providerId;
        this.providerName = providerName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public List<Attachment> getAttachments() {
        // Replaces a null list with an empty one and keeps it, so callers always get a list they
        // can iterate and add to.
        if (attachments == null) attachments = new ArrayList<>();
        return attachments;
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
        dest.writeString(providerId);
        dest.writeString(pdfUrl);
        // writeTypedList marks a null list, and createTypedArrayList reads that mark back as null
        // rather than as an empty list.
        dest.writeTypedList(attachments);
    }

    /** A file kept with the policy, e.g. a photo; url is where its image is. */
    public static class Attachment implements Parcelable {
        String id;
        String name;
        String url;

        /**
         * Same order as writeToParcel below: id, name, url.
         */
        Attachment(Parcel in) {
            id = in.readString();
            name = in.readString();
            url = in.readString();
        }

        public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
            @Override
            public Attachment createFromParcel(Parcel in) {
                return new Attachment(in);
            }

            @Override
            public Attachment[] newArray(int size) {
                return new Attachment[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
        }
    }
}
