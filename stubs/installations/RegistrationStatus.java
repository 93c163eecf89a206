// Stand-in for Firebase installations' PersistedInstallation.RegistrationStatus (not served),
// used by the dead ComponentHolder copy (kind 9).
package installations;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
