// Stand-in for UMP's ConsentRequestParameters (not served), under the scrambled name the code uses.
package S3;

public final class b_2 {
    /** tagForUnderAgeOfConsent */
    public boolean a;
    /** admobAppId */
    public String b;
    /** ConsentDebugSettings */
    public Object c;
}
