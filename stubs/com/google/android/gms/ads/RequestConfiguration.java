// Stand-in for Google Mobile Ads' RequestConfiguration (not served): it only holds its values.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's class, built by its Builder and read by getters, this has a public constructor
 * and fields.
 */
public final class RequestConfiguration {
    /** Stand-in for RequestConfiguration.PublisherPrivacyPersonalizationState. */
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT,
        ENABLED,
        DISABLED
    }

    /** -1 unspecified. */
    public final int tagForChildDirectedTreatment;
    /** -1 unspecified. */
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final PublisherPrivacyPersonalizationState personalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, PublisherPrivacyPersonalizationState personalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : testDeviceIds;
        this.personalizationState = personalizationState;
    }
}
