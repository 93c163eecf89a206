// Stand-in for Firebase's DefaultUserAgentPublisher (Firebase is not served): the library versions and the registrar it would join into a user agent.
package libraryinfo;

import java.util.Set;

public class UserAgentPublisher {

    public final Set libraryVersions;
    public final BillingClientImpl registrar;

    public UserAgentPublisher(Set libraryVersions, BillingClientImpl registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
