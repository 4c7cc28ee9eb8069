/*
 * An in-app tip built from its id, title and description; the screen position of the view it
 * points at and the side to draw on are set afterwards through setters. It is Parcelable so tips
 * can travel inside an IntentTipModel.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An in-app tip from the CMS, with the screen position of the view it points at.
 */
public class TipModel implements Parcelable {

  public static final Creator<TipModel> CREATOR = new Creator<TipModel>() {
    @Override public TipModel createFromParcel(Parcel source) {
      return new TipModel(source);
    }

    @Override public TipModel[] newArray(int size) {
      return new TipModel[size];
    }
  };
  private String tipId;
  private String title;
  private String description;
  /**
   * Both coordinates stay 0 until setPositionX and setPositionY are called.
   */
  private int positionX;
  private int positionY;
  /**
   * Starts as BOTTOM, so a tip whose direction is never set is drawn below its anchor.
   */
  private ScreenTipDirection tipDirection = ScreenTipDirection.BOTTOM;

  public TipModel(String tipId, String title, String description) {
    this.tipId = tipId;
    this.title = title;
    this.description = description;
  }

  public String getTipId() {
    return tipId;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public int getPositionX() {
    return positionX;
  }

  public void setPositionX(int positionX) {
    this.positionX = positionX;
  }

  public int getPositionY() {
    return positionY;
  }

  public void setPositionY(int positionY) {
    this.positionY = positionY;
  }

  public ScreenTipDirection getTipDirection() {
    return tipDirection;
  }

  public void setTipDirection(ScreenTipDirection tipDirection) {
    this.tipDirection = tipDirection;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Six values in a fixed order that the Parcel constructor reads back in the same order; the
   * direction goes as its constant name.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tipId);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeInt(positionX);
    dest.writeInt(positionY);
    dest.writeString(tipDirection.name());
  }

  protected TipModel(Parcel in) {
    tipId = in.readString();
    title = in.readString();
    description = in.readString();
    positionX = in.readInt();
    positionY = in.readInt();
    // valueOf turns the written name back into the enum, for example "TOP" into
    // ScreenTipDirection.TOP.
    tipDirection = ScreenTipDirection.valueOf(in.readString());
  }
}
