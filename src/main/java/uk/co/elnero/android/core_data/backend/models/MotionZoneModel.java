package uk.co.elnero.android.core_data.backend.models;

/**
 * A camera's motion zone: whether detection is on (mode) and the rectangle, in percent of the
 * picture.
 */
public class MotionZoneModel {

  private String mode;
  private int xValue;
  private int yValue;
  private int width;
  private int height;

  public MotionZoneModel() {}

  public MotionZoneModel(String mode, int xValue, int yValue, int width, int height) {
    this.mode = mode;
    this.xValue = xValue;
    this.yValue = yValue;
    this.width = width;
    this.height = height;
  }

  public String getMode() {
    return mode;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public int getxValue() {
    return xValue;
  }

  public int getyValue() {
    return yValue;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
