/*
 * Holds a thing's summary and attribute list as Gson reads them and parcels them inside Thing;
 * getAttribute looks an attribute up by id.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.Summary;

/**
 * The last known state of a thing: a summary for lists and every attribute it reports.
 */
public class ThingState implements Parcelable {

  public static final Creator<ThingState> CREATOR = new Creator<ThingState>() {
    @Override public ThingState createFromParcel(Parcel source) {
      return new ThingState(source);
    }

    @Override public ThingState[] newArray(int size) {
      return new ThingState[size];
    }
  };
  @SerializedName("summary") private Summary summary;
  /**
   * Starts empty when built without JSON, but Gson sets null from an explicit JSON null, which
   * getAttribute checks.
   */
  @SerializedName("attributes") private List<Attribute> attributes = new ArrayList<>();

  public ThingState() {}

  public Summary getSummary() {
    return summary;
  }

  public List<Attribute> getAttributes() {
    return attributes;
  }

  /** The attribute with this id, or null. */
  public Attribute getAttribute(String id) {
    // Linear scan returning the first match, so with duplicate ids the earlier wins; id must not
    // be null, and an attribute with a null id never matches.
    if (attributes != null) for (Attribute attribute : attributes) if (id.equals(attribute.getId())) return attribute;
    return null;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(summary, flags);
    dest.writeTypedList(attributes);
  }

  protected ThingState(Parcel in) {
    summary = in.readParcelable(Summary.class.getClassLoader());
    // A null list written by writeTypedList comes back null here, not empty.
    attributes = in.createTypedArrayList(Attribute.CREATOR);
  }
}
