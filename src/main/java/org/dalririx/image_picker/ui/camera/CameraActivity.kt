/*
 * Runs one camera capture for the image picker. It reads an ImagePickerConfig from the launching
 * intent, makes sure both storage-write and camera permissions are granted, starts the system
 * image-capture activity, and passes a successful result to the camera module. Control moves
 * between three callbacks: onResume chooses between launching, requesting permissions or showing
 * the permission snackbar; onRequestPermissionsResult reacts to the system dialog;
 * onActivityResult finishes the activity or hands over the image. The cameraIntentLaunched flag is
 * the shared state that stops onResume from launching the camera a second time when the capture
 * screen closes.
 */
package org.dalririx.image_picker.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.appcompat.app.AppCompatActivity
import org.dalririx.image_picker.databinding.ImagepickerActivityCameraBinding
import androidx.viewbinding.ViewBindings
import camera.CameraImageReadyListener
import camera.CameraModule
import camera.DefaultCameraModule
import camera.PermissionSnackbarAction
import config.ImagePickerConfig
import org.dalririx.R
import org.dalririx.image_picker.widget.SnackBarView
import permission.PermissionPreferences

class CameraActivity : AppCompatActivity() {

    // Argument(s)
    private var imagePickerConfig: ImagePickerConfig? = null

    // Helper(s)
    private val cameraHelper: CameraModule = DefaultCameraModule()

    // Flag(s)
    private var cameraIntentLaunched = false

    // View(s)
    private lateinit var binding: ImagepickerActivityCameraBinding

    /**
     * Both must be granted before onResume reaches launchCamera; onResume tests this same array
     * twice.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun finish() {
        super.finish()
        // Zero for both animation resources turns off the exit transition, so every call to
        // finish() in this activity closes it without animation.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only CAMERA_REQUEST_CODE is handled; results for any other request code are ignored
        // here.
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // On success the capture options and a CameraImageReadyListener bound to
                        // this activity go to cameraHelper.getImage; this branch does not call
                        // finish(), unlike the cancel branch.
                        imagePickerConfig?.let { config ->
                            cameraHelper.getImage(
                                this,
                                config.captureOptions,
                                CameraImageReadyListener(this)
                            )
                        }
                    }

                    else -> {
                        // Any other result code, cancellation included, returns
                        // DEFAULT_RESULT_CODE, which is 0 like RESULT_CANCELED, with an empty
                        // intent and then closes.
                        setResult(DEFAULT_RESULT_CODE, Intent())
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back reports DEFAULT_RESULT_CODE with no intent, whereas the cancelled-capture path
        // attaches an empty one.
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is no config to read, so the activity closes before it inflates
        // anything.
        if (intent == null) {
            finish()
            return
        } else {
            imagePickerConfig = intent.getParcelableExtra("ImagePickerConfig")
        }

        val view = layoutInflater.inflate(R.layout.imagepicker_activity_camera, null, false)
        // The binding is built by hand. A layout without the snackbar fails here with that id's
        // resource name, before onResume casts binding.snackbar.
        val snackbar = ViewBindings.findChildViewById<SnackBarView>(view, R.id.snackbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.snackbar)
            )
        binding = ImagepickerActivityCameraBinding(view as RelativeLayout, snackbar)
        setContentView(binding.root as RelativeLayout)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            RC_WRITE_EXTERNAL_STORAGE_CAMERA_PERM -> {
                // Check granted permission(s).
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    launchCamera()
                } else if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    (binding.snackbar as SnackBarView).show(
                        R.string.imagepicker_msg_no_write_external_storage_camera_permission,
                        PermissionSnackbarAction(this, 0)
                    )
                } else {
                    // If nothing was granted, the activity closes without setting a result.
                    finish()
                }
            }

            else -> {
                // An unexpected request code goes to the superclass, and then the activity closes.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                finish()
            }
        }
    }

    /**
     * This runs on first start, after the permission dialog and after the capture activity
     * returns; the first branch that matches wins, so the order below tells these cases apart.
     */
    override fun onResume() {
        super.onResume()

        // Check permissions.
        val allPermissionsGranted = permissions.all { anyPermission ->
            checkSelfPermission(anyPermission) == PackageManager.PERMISSION_GRANTED
        }

        when {
            // The activity is back from the capture screen and onActivityResult has already
            // handled the result, so only the flag is reset and no second launch happens.
            allPermissionsGranted && cameraIntentLaunched -> {
                cameraIntentLaunched = false
            }

            (binding.snackbar as SnackBarView).isShowing -> {
                // The snackbar is already showing.
            }

            // This is the same check as allPermissionsGranted. It is reached when everything is
            // granted but no capture is pending, as on first start.
            permissions.all { anyPermission ->
                checkSelfPermission(anyPermission) == PackageManager.PERMISSION_GRANTED
            } -> {
                launchCamera()
                return
            }

            else -> {
                val isWriteExternalStoragePermissionAllowed =
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                val isCameraPermissionAllowed =
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

                // This is true when storage is denied, Android offers no rationale for it, and it
                // has been asked for before. That is the state after a permanent denial, when
                // requestPermissions would show no dialog.
                var shouldUserBeHeadedToSettings =
                    !isWriteExternalStoragePermissionAllowed && !shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && !PermissionPreferences.isFirstTimeAsking(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                // Camera adds the same test with OR, because && binds tighter than ||. Example:
                // storage granted gives false; camera denied, no rationale, asked before gives
                // true || false = true, so the snackbar with PermissionSnackbarAction argument 1
                // is shown instead of a request.
                shouldUserBeHeadedToSettings = if (isCameraPermissionAllowed) {
                    shouldUserBeHeadedToSettings
                } else {
                    !isCameraPermissionAllowed && !shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    ) && !PermissionPreferences.isFirstTimeAsking(
                        this,
                        Manifest.permission.CAMERA
                    ) || shouldUserBeHeadedToSettings
                }

                // Only the permissions still missing are requested; with storage granted, the
                // array holds CAMERA alone.
                if (!shouldUserBeHeadedToSettings) {
                    val list = mutableListOf<String>()

                    if (!isWriteExternalStoragePermissionAllowed) {
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // Marking a permission as asked before the request lets a later onResume
                        // tell a permanent denial apart from a never-asked permission, since both
                        // give no rationale.
                        PermissionPreferences.setFirstTimeAsking(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            false
                        )
                    }

                    if (!isCameraPermissionAllowed) {
                        list.add(Manifest.permission.CAMERA)
                        PermissionPreferences.setFirstTimeAsking(
                            this,
                            Manifest.permission.CAMERA,
                            false
                        )
                    }

                    requestPermissions(
                        list.toTypedArray(),
                        RC_WRITE_EXTERNAL_STORAGE_CAMERA_PERM
                    )
                } else {
                    (binding.snackbar as SnackBarView).show(
                        R.string.imagepicker_msg_no_write_external_storage_camera_permission,
                        PermissionSnackbarAction(this, 1)
                    )
                }
            }
        }
    }

    /**
     * This is reached from onResume once all permissions are granted, and from the permission
     * callback once every requested one is granted.
     */
    private fun launchCamera() {
        // Check that some app can handle the image capture intent.
        val isCameraHardwareAvailable = Intent(ACTION_IMAGE_CAPTURE)
            .resolveActivity(packageManager) != null

        // With no app to handle ACTION_IMAGE_CAPTURE, a toast is shown and the activity then
        // closes without setting a result.
        if (!isCameraHardwareAvailable) {
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.imagepicker_error_no_camera),
                LENGTH_LONG
            ).show()
        }

        if (!isCameraHardwareAvailable) {
            finish()
            return
        }

        // When imagePickerConfig is null, nothing is started and cameraIntentLaunched stays false.
        val intent = imagePickerConfig?.let {
            cameraHelper.getCameraIntent(
                this,
                it
            )
        } ?: return
        this.startActivityForResult(intent, CAMERA_REQUEST_CODE)
        // The flag is set after starting, so the onResume that follows the capture screen takes
        // the reset branch instead of launching again.
        cameraIntentLaunched = true
    }

    companion object {

        // Default
        private const val DEFAULT_RESULT_CODE = 0

        // Request code(s)
        private const val CAMERA_REQUEST_CODE = 101

        private const val RC_WRITE_EXTERNAL_STORAGE_CAMERA_PERM = 103
    }
}
