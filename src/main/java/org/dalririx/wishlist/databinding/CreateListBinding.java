/*
 * Keeps one reference to each of the dialog's views in a public final field, set once by the
 * constructor from views the caller has already found, so code reads them directly instead of
 * looking each one up again. The binding itself inflates and finds nothing, and getRoot returns
 * the same ScrollView as root.
 */
package org.dalririx.wishlist.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dalririx.buttons.Button;
import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the create / edit list dialog (dialog_create_list), looked up by the dialog.
 */
public final class CreateListBinding {
    public final ScrollView root;
    public final Button submitButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final TextView descriptionView;
    public final SwitchMaterial privacySwitch;
    public final ProgressView progressView;
    public final ToolbarCustom toolbar;

    /**
     * Each argument goes unchecked into its field, in the order given. descriptionView takes any
     * TextView, so a TextInputEditText passed there by mistake would still compile.
     */
    public CreateListBinding(ScrollView root, Button submitButton, TextInputEditText nameInput,
                             TextInputLayout nameInputLayout, TextView descriptionView,
                             SwitchMaterial privacySwitch, ProgressView progressView, ToolbarCustom toolbar) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.descriptionView = descriptionView;
        this.privacySwitch = privacySwitch;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    public ScrollView getRoot() {
        return root;
    }
}
