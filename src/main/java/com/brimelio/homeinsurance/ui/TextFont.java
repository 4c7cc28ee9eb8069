/*
 * Maps integer font ids to four styles, and turns a style combined with a BASIC or HEADER type
 * into an asset Typeface or a platform style constant. fromId and fromIdAndType fall back to
 * NORMAL for unknown ids. asTypeface builds the asset path from a folder string resource followed
 * by a style suffix such as "Bold.ttf".
 */
package com.brimelio.homeinsurance.ui;

import android.content.Context;
import android.graphics.Typeface;

import uk.co.elnero.android.R;

public enum TextFont {
    NORMAL(0), BOLD(1), ITALIC(2), LIGHT(3);

    public static final int BASIC = 0;
    public static final int HEADER = 1;

    private final int id;
    /**
     * textType is mutable state on the enum constant itself. Each constant is a single shared
     * instance, so withType changes the type for every holder of that constant until the next
     * call.
     */
    private int textType;

    TextFont(int id) {
        this.id = id;
        this.textType = BASIC;
    }

    public int getValue() {
        return id;
    }

    public TextFont withType(int type) {
        this.textType = type;
        return this;
    }

    public static TextFont fromId(int id) {
        for (TextFont font : values()) {
            if (font.getValue() == id) return font;
        }
        // An unknown id, for example 7, yields NORMAL.
        return NORMAL;
    }

    public static TextFont fromIdAndType(int id, int textType) {
        for (TextFont font : values()) {
            if (font.getValue() == id) return font.withType(textType);
        }
        // The fallback also carries the requested type, so an unknown id with HEADER still picks
        // the header folder.
        return NORMAL.withType(textType);
    }


    public Typeface asTypeface(Context context) {
        String folder;
        // Any type other than HEADER (1) uses the regular folder. Example: HEADER with BOLD gives
        // header_font_path followed by "Bold.ttf".
        if (textType == HEADER) folder = context.getString(R.string.header_font_path);
        else folder = context.getString(R.string.regular_font_path);

        String path;
        switch (TextFont.fromId(id)) {
            case BOLD:
                path = folder + "Bold.ttf";
                break;
            case LIGHT:
                path = folder + "Light.ttf";
                break;
            case ITALIC:
                path = folder + "Italic.ttf";
                break;
            case NORMAL:
            default:
                path = folder + "Regular.ttf";
                break;
        }

        // The built path must name an existing asset.
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    public int asTypefaceStyle() {
        switch (TextFont.fromId(id)) {
            case BOLD:
                return Typeface.BOLD;
            case ITALIC:
                return Typeface.ITALIC;
            // LIGHT has no platform style of its own, so it maps to NORMAL, the same as the
            // default.
            case LIGHT:
            case NORMAL:
            default:
                return Typeface.NORMAL;
        }
    }
}
