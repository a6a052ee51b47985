package app.permission

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.AppUtils

/**
 * The app's runtime-permission helper for a fragment. Must be created while the fragment is being
 * constructed. A permission the user refused before is first explained
 * (AppUtils.requestStoragePermission); one refused for good leads to the app's settings page
 * (AppUtils.requestSettingsPermission).
 */
class PermissionRequester(private val fragment: Fragment) {

    private var scope: PermissionScope? = null
    private var requested: List<String> = emptyList()

    /**
     * registerForActivityResult may only be called before the fragment is created, which is why
     * the requester must be built with the fragment.
     */
    private val launcher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onResult(result)
        }

    fun isGranted(permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for [permissions] unless all are granted already; [task] gets the outcome.
     */
    fun request(permissions: List<String>, task: (Boolean) -> Unit) {
        if (isGranted(permissions)) {
            task(true)
            return
        }
        // Only one request is tracked at a time; a new request replaces the scope and the list
        // asked for.
        val scope = PermissionScope(this, task)
        this.scope = scope
        requested = permissions
        // Permissions the user refused once get the explanation dialog first. Its OK button then
        // asks for just this filtered list.
        val explain = permissions.filter { fragment.shouldShowRequestPermissionRationale(it) }
        if (explain.isNotEmpty()) {
            AppUtils.requestStoragePermission(scope, explain)
        } else {
            launcher.launch(permissions.toTypedArray())
        }
    }

    private fun onResult(result: Map<String, Boolean>) {
        // A result arriving while no request is in progress is dropped.
        val scope = scope ?: return
        val denied = result.filterValues { !it }.keys.toList()
        if (denied.isEmpty()) {
            scope.task(true)
            return
        }
        // A refused permission with no rationale to show means the user chose not to be asked
        // again, so only the settings page can grant it.
        val refusedForGood = denied.filter { !fragment.shouldShowRequestPermissionRationale(it) }
        if (refusedForGood.isNotEmpty()) {
            AppUtils.requestSettingsPermission(scope, ArrayList(refusedForGood))
        } else {
            scope.task(false)
        }
    }

    /**
     * Shows [message]. OK asks the system again ([request] true) or opens the app's settings page;
     * cancel ends the request as refused.
     */
    fun showReasonDialog(task: (Boolean) -> Unit, request: Boolean, permissions: List<String>?, message: String) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (request) {
                    // With no list given, the permissions of the last request are asked for again.
                    launcher.launch((permissions ?: requested).toTypedArray())
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                    // Reports refused at once; coming back from the settings page does not check
                    // again.
                    task(false)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> task(false) }
            .show()
    }
}
