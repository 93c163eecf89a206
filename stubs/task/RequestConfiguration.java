// Stand-in for Google Mobile Ads' RequestConfiguration (not served): it only holds its values.
package task;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    /** tagForChildDirectedTreatment (-1 unspecified). */
    public final int tagForChildDirectedTreatment;
    /** tagForUnderAgeOfConsent (-1 unspecified). */
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final GalleryClickListener personalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, GalleryClickListener personalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : testDeviceIds;
        this.personalizationState = personalizationState;
    }
}
