package permissions;

/** The outcome of a PermissionRequest: whether every requested permission is granted. */
public interface PermissionResultCallback {
    /**
     * The only member, so request can take a lambda.
     */
    void onPermissionResult(boolean granted);
}
