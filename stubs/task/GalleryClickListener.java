// Stand-in for Google Mobile Ads' RequestConfiguration.PublisherPrivacyPersonalizationState (not
// served), under the scrambled name the code uses.
package task;

public enum GalleryClickListener {
    DEFAULT,
    ENABLED,
    DISABLED
}
