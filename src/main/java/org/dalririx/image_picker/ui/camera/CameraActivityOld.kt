/*
 * Opens the system camera for a capture, but only after CAMERA and WRITE_EXTERNAL_STORAGE are
 * granted. onResume runs on every return to the activity and makes the choice. It either requests
 * missing permissions, shows a snackbar leading to app settings when a permission can no longer be
 * asked for, or calls launchCamera. onActivityResult takes the capture result. On success,
 * CameraHelper.getImage handles it and the activity finishes with RESULT_OK; any other result
 * finishes with RESULT_CANCELED. The cameraLaunched flag stops the next onResume from opening the
 * camera a second time.
 */
package org.dalririx.image_picker.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import capture.CameraHelper
import config.ImagePickerConfig
import app.imagepicker.ImagePickerPrefs
import org.dalririx.image_picker.R
import org.dalririx.image_picker.databinding.ActivityCameraBinding

@Suppress("DEPRECATION")
/**
 * this class is responsible to launch the Camera, in this case it uses the default Camera provided by the OS
 * then it manages the necessary permissions
 *
 * launch constraints:
 * - arguments ImagePickerConfig
 * - permissions needed CAMERA, WRITE_EXTERNAL_STORAGE
 * - startActivityForResult() expected
 */
@Deprecated("")
internal class CameraActivityOld : AppCompatActivity() {

    private lateinit var binding: ActivityCameraBinding
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Read from the launching intent in onCreate and may be null; launchCamera and the RESULT_OK
     * branch then do nothing.
     */
    private var config: ImagePickerConfig? = null
    /**
     * Set once the capture intent is started; the next onResume with all permissions granted
     * resets it instead of launching again.
     */
    private var cameraLaunched = false
    private val cameraHelper = CameraHelper()

    /**
     * Handles user's pressing of back key.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * loads camera
     */
    private fun launchCamera() {
        // True only if some installed activity can handle ACTION_IMAGE_CAPTURE; otherwise the
        // toast is shown and the activity closes.
        val isSafe = Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null
        if (!isSafe) {
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.error_applauncher),
                Toast.LENGTH_LONG
            ).show()
        }

        if (!isSafe) {
            finish()
            return
        }

        // With no config the method returns quietly, the activity stays open, and no camera is
        // started.
        val config: ImagePickerConfig = this.config ?: return

        // Builds the camera capture intent, if one is available
        cameraHelper.getCameraIntent(this, config).apply {
            // If CameraHelper returns no intent, nothing is launched and cameraLaunched stays
            // false.
            if (this != null) {
                startActivityForResult(this, REQUEST_CODE)
                cameraLaunched = true
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 and 0 turns off the transition animation when the activity closes.
        overridePendingTransition(0, 0)
    }

    /**
     * this onResult happens when user come from a user authorized camera capture action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> config?.let {
                    // The result is set and the activity finishes only when getImage calls back.
                    cameraHelper.getImage(this, it.saveImage) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                else -> {
                    setResult(RESULT_CANCELED, Intent())
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is no config to read, so the activity closes at once.
        if (intent == null) {
            finish()
            return
        }
        config = intent.getParcelableExtra("ImagePickerConfig")
        binding = ActivityCameraBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Starts true and is ANDed with each result. An empty grantResults therefore counts as
            // granted and launches the camera.
            var permissionsGranted = true
            for (result in grantResults) {
                permissionsGranted = permissionsGranted && result == PackageManager.PERMISSION_GRANTED
            }

            if (permissionsGranted) {
                launchCamera()
            } else {
                // Despite the name, the settings snackbar is shown when at least one permission
                // was granted. If every permission was refused, the activity simply finishes.
                var shouldShowSnack = false
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        shouldShowSnack = true
                    }
                }

                if (shouldShowSnack) {
                    binding.snackbar.showMessage(R.string.app_settings) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .addCategory(Intent.CATEGORY_DEFAULT).apply {
                                data = Uri.parse("package:$packageName")
                            }
                        // Uses the same REQUEST_CODE as the capture, so the return from settings
                        // goes through the same onActivityResult branch.
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                } else {
                    finish()
                }
            }
        } else {
            // Any other request code is passed to the superclass, and then the activity closes.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: CAMERA granted and storage not granted makes this true, so the branch below
        // requests or reports only what is missing.
        val shouldRequestPermission = permissions.any {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }

        when {
            // Returning from a capture with permissions still granted only resets the flag, so the
            // camera is not opened again.
            !shouldRequestPermission && cameraLaunched -> cameraLaunched = false

            // While the settings snackbar is visible, nothing is requested or launched until the
            // user acts on it.
            binding.snackbar.visible -> return

            shouldRequestPermission -> {
                val storageGranted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                val cameraGranted = checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED

                // a missing permission without rationale that was already asked for can only be granted in settings
                val storageDenied = !storageGranted &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !ImagePickerPrefs.shouldShow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Example: storage granted and CAMERA missing with no rationale and shouldShow
                // false gives denied = true, so only the snackbar appears and no request is made.
                val cameraDenied = !cameraGranted &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                    !ImagePickerPrefs.shouldShow(this, Manifest.permission.CAMERA)
                // If either permission is denied for good, only the settings snackbar is offered,
                // and its action opens the app settings.
                val denied = storageDenied || cameraDenied

                if (!denied) {
                    val permissionsToRequest: MutableList<String> = ArrayList()

                    // Only permissions still missing are requested; each one is also passed to
                    // ImagePickerPrefs.markDismissed before the request goes out.
                    if (!storageGranted) {
                        permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ImagePickerPrefs.markDismissed(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    if (!cameraGranted) {
                        permissionsToRequest.add(Manifest.permission.CAMERA)
                        ImagePickerPrefs.markDismissed(this, Manifest.permission.CAMERA)
                    }

                    // The answer arrives in onRequestPermissionsResult under
                    // PERMISSION_REQUEST_CODE.
                    requestPermissions(permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
                } else {
                    binding.snackbar.showMessage(R.string.app_settings) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .addCategory(Intent.CATEGORY_DEFAULT).apply {
                                data = Uri.parse("package:$packageName")
                            }
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                }
            }

            else -> launchCamera()
        }
    }

    companion object {
        private const val REQUEST_CODE = 101
        /**
         * Equals the framework's Activity.RESULT_CANCELED value of 0, so callers comparing against
         * either see the same code.
         */
        const val RESULT_CANCELED = 0
        private const val PERMISSION_REQUEST_CODE = 103
    }
}
