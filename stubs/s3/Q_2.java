// Stand-in for UMP's internal ConsentInformation provider (not served).
package s3;

public final class Q_2 {
    private final V_2 information = new V_2();

    public Object a() {
        return information;
    }
}
