// Stand-in for Google Maps' initializer: the stand-in map needs no set-up, so it reports success (0).
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
