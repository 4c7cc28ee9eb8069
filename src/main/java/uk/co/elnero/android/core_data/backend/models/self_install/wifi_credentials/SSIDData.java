package uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials;

/**
 * A Wi-Fi network seen in a scan: its name, whether it needs a password and its signal level
 * (0 to 1).
 */
public class SSIDData {

  private String ssid;
  private boolean mEncryption;
  private double level;

  public SSIDData(String ssid, boolean mEncryption, double level) {
    this.ssid = ssid;
    this.mEncryption = mEncryption;
    this.level = level;
  }

  public String getSsid() {
    return ssid;
  }

  public boolean getmEncryption() {
    return mEncryption;
  }

  public double getLevel() {
    return level;
  }
}
