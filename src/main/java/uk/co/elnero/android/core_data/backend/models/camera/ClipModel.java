package uk.co.elnero.android.core_data.backend.models.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A recorded camera clip: what set it off, when, and where its video and thumbnail are.
 */
public class ClipModel {

  @SerializedName("id") private String id;
  @SerializedName("type") private String type;
  @SerializedName("created_at") private String createAt;
  @SerializedName("video_url") private String videoUrl;
  @SerializedName("thumbnail_url") private String thumbnailUrl;

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public String getCreateAt() {
    return createAt;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }
}
