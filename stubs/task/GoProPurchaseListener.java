// Stand-in for Google Mobile Ads' RequestConfiguration (not served), under the scrambled name the
// code uses: it only holds its values.
package task;

import java.util.ArrayList;
import java.util.List;

public final class GoProPurchaseListener {
    /** tagForChildDirectedTreatment (-1 unspecified). */
    public final int first;
    /** tagForUnderAgeOfConsent (-1 unspecified). */
    public final int second;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final GalleryClickListener personalizationState;

    public GoProPurchaseListener(int first, int second, String maxAdContentRating, List<String> testDeviceIds, GalleryClickListener personalizationState) {
        this.first = first;
        this.second = second;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : testDeviceIds;
        this.personalizationState = personalizationState;
    }
}
