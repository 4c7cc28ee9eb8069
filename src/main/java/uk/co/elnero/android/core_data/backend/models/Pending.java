/*
 * A Realm model with no fields of its own that is also Parcelable. writeToParcel writes nothing
 * and createFromParcel reads nothing and returns a new unmanaged instance, so a parcelled Pending
 * carries no data across.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Realm-backed marker of a summary whose change the backend has not confirmed yet.
 */
public class Pending extends RealmObject implements Parcelable {

  public final static Parcelable.Creator<Pending> CREATOR = new Parcelable.Creator<Pending>() {

    @Override public Pending createFromParcel(Parcel source) {
      return new Pending();
    }

    @Override public Pending[] newArray(int size) {
      return new Pending[size];
    }
  };

  public Pending() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }
}
