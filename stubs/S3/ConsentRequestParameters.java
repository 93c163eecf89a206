// Stand-in for UMP's ConsentRequestParameters (not served).
package S3;

public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public String admobAppId;
    public Object consentDebugSettings;
}
