/*
 * Holds string constants for device type values. The first ten are readable labels containing
 * spaces and symbols such as "&" and "/", so anything compared with them must match the text
 * exactly, case and spacing included.
 */
package uk.co.elnero.android.core_data.backend.models;

/**
 * This const strings represent device json types
 */
public class DeviceTypes {

    public static final String LEAKBOT_TYPE = "Leak sensor";

    public static final String LEAKBOT = "Water & Leaks";

    public static final String SMART_CAM = "Neos SmartCam";

    public static final String TYPE_SECURITY = "Security";

    public static final String TYPE_HOME_ALARM = "Home alarm";

    public static final String TYPE_AD = "Ad";

    public static final String TYPE_CAMERA = "Cameras";

    public static final String ROOST_FLOOD_SENSOR_TYPE = "Flood sensor";

    public static final String ROOST_GARAGE_SENSOR_TYPE = "Door/window sensor";

    public static final String ROOST_SMART_BATTERY_TYPE = "Smoke sensor";

    /**
     * These two are lowercase single-word keys, unlike the label-style values above.
     */
    public final static String HUB_KEY = "hub";

    public final static String CAMERA_KEY = "camera";
}
