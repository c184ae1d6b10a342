package permission;

import java.util.List;

/**
 * Told the answer to a runtime permission request.
 */
public interface PermissionCallback {

    /** {@code all}: every permission asked for was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never}: the user refused for good, so only the settings screen can grant them. */
    void onDenied(List<String> permissions, boolean never);
}
