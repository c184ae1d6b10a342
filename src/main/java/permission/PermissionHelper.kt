/*
 * Runs the storage-permission request for picture screens. request answers at once when both
 * permissions are held. Otherwise it adds a headless RequestFragment to the activity, which
 * launches the system prompt and, once answered, removes itself and calls the callback. The
 * companion holds the one shared instance plus wrappers for the classic request call and for
 * opening the app's settings page.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the storage permissions before a picture is picked or saved, and reports the outcome.
 */
class PermissionHelper private constructor() {

    interface Request {
        /** What to do once the storage permissions are granted, or refused. */
        interface Callback {
            fun relaunchPending()

            fun showPermissionDenied()
        }
    }

    /** Calls [Request.Callback.relaunchPending] at once when granted, else after the user's answer. */
    fun request(activity: Activity, callback: Request.Callback) {
        // Both permissions must already be held; with either one missing, the prompt is shown for
        // both.
        if (STORAGE.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.relaunchPending()
            return
        }
        // The activity must be a FragmentActivity, or the cast below throws ClassCastException.
        val fragment = RequestFragment()
        fragment.callback = callback
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(fragment, RequestFragment::class.java.name).commitNow()
        // commitNow has already attached the fragment synchronously, so its launcher can be used
        // on this line.
        fragment.launcher.launch(STORAGE)
    }

    /** Headless fragment that receives the answer to one permission request. */
    class RequestFragment : Fragment() {
        /**
         * The callback lives only in this field, so a recreated fragment has none, and both calls
         * below then do nothing.
         */
        var callback: Request.Callback? = null

        val launcher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val granted = result.isNotEmpty() && result.values.all { it }
                // Removal allows state loss because the answer can arrive after the activity has
                // saved its state.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                if (granted) callback?.relaunchPending() else callback?.showPermissionDenied()
            }
    }

    companion object {
        private val STORAGE = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        @JvmField
        val INSTANCE = PermissionHelper()

        @JvmStatic
        fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, permissions, requestCode)

        /** Opens the app's page in the system settings, where refused permissions can be granted. */
        @JvmStatic
        fun openSettings(activity: Activity, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI names this app, which is what the details settings screen needs to
            // open the app's page.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }
}
