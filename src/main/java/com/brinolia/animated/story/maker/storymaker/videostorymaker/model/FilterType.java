/*
 * Names the image filters that can be chosen. Ordinals follow declaration order, so inserting or
 * moving a constant changes ordinal() and the positions in values().
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

public enum FilterType {
    NONE,
    CAMEO,
    GRAY,
    KUWAHARA,
    SNOW,
    LUT1,
    LUT2,
    LUT3,
    LUT4,
    LUT5,
    CAMP_FIRE,
    FADED,
    VINTAGE,
    FOREST,
    HIPSTER,
    MOUNTAIN,
    PASTEL,
    BRIGHT_WHITE,
    CRISP_WINTER,
    DELUTS,
    FACE_CORRECTION,
    FOGGY,
    NEOPAN,
    FUTURISTIC,
    SEPIA,
    SPLIT_TONE,
    MELLOW,
    MOONLIGHT,
    RETRO_1,
    RETRO_2,
    SUNSET
}
