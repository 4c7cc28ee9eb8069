package uk.co.elnero.android.core_data.backend.models;

import java.io.Serializable;

/**
 * A motion zone in the form the camera SDK takes it: the zone type and the rectangle.
 */
public class HualaiSdkMotionZonesModel implements Serializable {

  private int type;
  private int xValue;
  private int yValue;
  private int width;
  private int height;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getxValue() {
    return xValue;
  }

  public void setxValue(int xValue) {
    this.xValue = xValue;
  }

  public int getyValue() {
    return yValue;
  }

  public void setyValue(int yValue) {
    this.yValue = yValue;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }
}
