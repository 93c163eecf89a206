// Stand-in for UMP's internal ConsentInformation provider (not served).
package s3;

public final class ConsentInformationProvider {
    private final ConsentInformationImpl information = new ConsentInformationImpl();

    public Object get() {
        return information;
    }
}
