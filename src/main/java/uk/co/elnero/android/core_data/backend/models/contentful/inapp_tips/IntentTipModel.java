/*
 * Wraps a list of tips so the whole list can go into an Intent as one Parcelable.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The tips handed to the tips overlay screen.
 */
public class IntentTipModel implements Parcelable {

  public static final Creator<IntentTipModel> CREATOR = new Creator<IntentTipModel>() {
    @Override public IntentTipModel createFromParcel(Parcel source) {
      return new IntentTipModel(source);
    }

    @Override public IntentTipModel[] newArray(int size) {
      return new IntentTipModel[size];
    }
  };
  private List<TipModel> tips;

  public IntentTipModel(List<TipModel> tips) {
    this.tips = tips;
  }

  public List<TipModel> getTips() {
    return tips;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes each TipModel through its own writeToParcel, and the Parcel
    // constructor rebuilds them with TipModel.CREATOR, so element order is kept and each tip must
    // parcel symmetrically.
    dest.writeTypedList(tips);
  }

  protected IntentTipModel(Parcel in) {
    tips = in.createTypedArrayList(TipModel.CREATOR);
  }
}
