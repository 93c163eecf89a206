// Stand-in for Firebase installations' PersistedInstallationEntry (not served), built and read by
// the dead ComponentHolder copy (kind 9).
package installations;

/**
 * A plain field holder, where Firebase's entry is an abstract value class made through a builder.
 */
public final class InstallationEntry {
    public final String id;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String errorMessage;

    public InstallationEntry(String id, RegistrationStatus registrationStatus, String authToken,
            String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String errorMessage) {
        this.id = id;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.errorMessage = errorMessage;
    }
}
