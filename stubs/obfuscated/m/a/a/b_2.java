// Stands for pub.devrel.easypermissions.EasyPermissions (a_2 = EasyPermissions.PermissionCallbacks).
package m.a.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public final class b_2 {

    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void a(Fragment host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static boolean a(Activity host, List<String> perms) {
        return EasyPermissions.somePermissionPermanentlyDenied(host, perms);
    }

    public static boolean a(Fragment host, List<String> perms) {
        return EasyPermissions.somePermissionPermanentlyDenied(host, perms);
    }

    // a = onPermissionsDenied, b = onPermissionsGranted; EasyPermissions calls the real names.
    public interface a_2 extends EasyPermissions.PermissionCallbacks {
        void a(int requestCode, List<String> perms);

        void b(int requestCode, List<String> perms);

        @Override
        default void onPermissionsGranted(int requestCode, List<String> perms) {
            b(requestCode, perms);
        }

        @Override
        default void onPermissionsDenied(int requestCode, List<String> perms) {
            a(requestCode, perms);
        }
    }
}
