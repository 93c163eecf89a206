package permission;

/** The same PermissionRequest outcome under the name the template and gallery screens use. */
public interface PermissionResultListener extends permissions.PermissionResultCallback {
}
