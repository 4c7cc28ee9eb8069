package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips;

/**
 * Which side of its anchor an in-app tip is drawn on.
 */
public enum ScreenTipDirection {
  TOP, BOTTOM
}
