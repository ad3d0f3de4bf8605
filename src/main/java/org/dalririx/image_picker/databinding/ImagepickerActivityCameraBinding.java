package org.dalririx.image_picker.databinding;

import android.widget.RelativeLayout;

import org.dalririx.image_picker.widget.SnackBarView;

/**
 * Holds the views of the camera screen (imagepicker_activity_camera): its root and the snackbar
 * that asks for the missing permissions.
 */
public final class ImagepickerActivityCameraBinding {
    public final RelativeLayout root;
    public final SnackBarView snackbar;

    public ImagepickerActivityCameraBinding(RelativeLayout root, SnackBarView snackbar) {
        this.root = root;
        this.snackbar = snackbar;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
