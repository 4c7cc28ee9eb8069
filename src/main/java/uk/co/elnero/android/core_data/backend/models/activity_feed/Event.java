package uk.co.elnero.android.core_data.backend.models.activity_feed;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of a home's activity feed: what happened, to which thing, and when.
 */
public class Event {

  @SerializedName("id") private String id;
  @SerializedName("human") private String human;
  @SerializedName("thing_id") private String thingId;
  @SerializedName("recorded") private String recorded;

  public String getId() {
    return id;
  }

  public String getHuman() {
    return human;
  }

  public String getThingId() {
    return thingId;
  }

  public String getRecorded() {
    return recorded;
  }
}
