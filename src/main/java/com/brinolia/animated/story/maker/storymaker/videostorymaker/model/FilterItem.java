/*
 * Turns a filter entry into the movie filter it applies. The static lutAsset switch maps each
 * FilterType to a lookup-table asset path, and getFilter builds a LutMovieFilter from that path,
 * or returns null when the type has no asset.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import filters.LutMovieFilter;
import filters.MovieFilter;

/**
 * One entry of the slideshow's filter list: the label shown and the filter it applies.
 */
public class FilterItem {
    public String name;
    public FilterType type;

    public FilterItem(String name, FilterType type) {
        this.name = name;
        this.type = type;
    }

    /** The movie filter of this entry; null for no filter. */
    public MovieFilter getFilter() {
        // Each call builds a new LutMovieFilter, so two calls never share one instance; a null
        // path gives no filter.
        String asset = lutAsset(type);
        return asset == null ? null : new LutMovieFilter(asset);
    }

    /** The lookup-table asset of a filter type, or null when the type has none. */
    public static String lutAsset(FilterType type) {
        // A switch on a null enum throws NullPointerException, so a null type is answered before
        // the switch.
        if (type == null) {
            return null;
        }
        switch (type) {
            case LUT1: return "lut/lut_1.jpg";
            case LUT2: return "lut/lut_2.jpg";
            case LUT3: return "lut/lut_3.jpg";
            case LUT4: return "lut/lut_4.jpg";
            case LUT5: return "lut/lut_5.jpg";
            case CAMP_FIRE: return "lut/lut_campfire_filter.png";
            case FADED: return "lut/lut_faded.png";
            case VINTAGE: return "lut/lut_vintage.png";
            case FOREST: return "lut/lut_forest.png";
            case HIPSTER: return "lut/lut_hipster.png";
            case MOUNTAIN: return "lut/lut_mountain.png";
            case PASTEL: return "lut/lut_pastel_v2.png";
            case BRIGHT_WHITE: return "lut/lut_bright_white.png";
            case CRISP_WINTER: return "lut/lut_crisp_winter.png";
            case DELUTS: return "lut/lut_deluts_armchair.png";
            case FACE_CORRECTION: return "lut/lut_face_and_color_correction.png";
            case FOGGY: return "lut/lut_foggynight.png";
            case NEOPAN: return "lut/lut_neopan.png";
            case FUTURISTIC: return "lut/lut_futuristic.png";
            case SEPIA: return "lut/lut_sepiatone.png";
            case SPLIT_TONE: return "lut/lut_splittone.png";
            case MELLOW: return "lut/lut_mellow.png";
            case MOONLIGHT: return "lut/lut_moonlight.png";
            case RETRO_1: return "lut/lut_retro_01.png";
            case RETRO_2: return "lut/lut_retro_02.png";
            case SUNSET: return "lut/lut_late_sunset.png";
            // Any type not listed above, NONE-like or new, ends here and gets no asset, so
            // getFilter returns null and the slideshow shows no filter for it.
            default: return null;
        }
    }
}
