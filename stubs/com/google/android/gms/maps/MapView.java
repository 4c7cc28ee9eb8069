// Stand-in for the Google Maps view: draws a plain background instead of map tiles and holds one GoogleMap
// that keeps its markers, circles and camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();
    private boolean created;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        if (!created) throw new IllegalStateException("onCreate must be called first");
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
    }

    /** The map is handed over once the main thread is free, as the real view does once it is loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
