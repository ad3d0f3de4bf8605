/*
 * Keeps the views of the sign-in layout in final fields, so callers look them up once and not by
 * id each time. The root is the view passed to bind, and the other ten are found under it by id.
 * bind checks each lookup and builds the holder only after all ten are found, so a built instance
 * never holds a null view. The private constructor leaves bind as the only way to get one.
 */
package app.purchase2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.dalririx.R;
import org.dalririx.buttons.PrimaryButton;
import org.dalririx.progress.ProgressView;
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of fragment_sign_in: toolbar, title, email and password inputs, the submit button, the reset-password link,
 * progress, the Google sign-in row and the helper text.
 */
public final class SignInBinding {
    /**
     * Taken straight from bind's argument, not looked up by id, so it is the one field with no
     * null check.
     */
    public final View root;
    public final ToolbarCustom toolbar;
    public final TextView titleText;
    public final EditText emailInput;
    /**
     * The field is typed CustomEditTextPassword, so the view under R.id.password must be of that
     * class; otherwise the cast that findViewById's generic return needs fails with a
     * ClassCastException before the null check is reached.
     */
    public final CustomEditTextPassword password;
    public final PrimaryButton submitButton;
    public final TextView bottomLinkText;
    public final ProgressView progressView;
    public final ConstraintLayout secondaryLayout;
    public final PrimaryButton secondaryButton;
    public final TextView helperText;

    /**
     * Private, so only bind can call it, and only after every argument has passed its null check.
     */
    private SignInBinding(View root, ToolbarCustom toolbar, TextView titleText, EditText emailInput, CustomEditTextPassword password, PrimaryButton submitButton, TextView bottomLinkText, ProgressView progressView, ConstraintLayout secondaryLayout, PrimaryButton secondaryButton, TextView helperText) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.password = password;
        this.submitButton = submitButton;
        this.bottomLinkText = bottomLinkText;
        this.progressView = progressView;
        this.secondaryLayout = secondaryLayout;
        this.secondaryButton = secondaryButton;
        this.helperText = helperText;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static SignInBinding bind(View rootView) {
        // The ids are checked in this fixed order, and that order decides which one the message
        // names. For example, if both toolbar and helperText are missing, the exception names
        // toolbar and the later views are never looked up.
        ToolbarCustom toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the int id into its full resource name, so the message names
            // the missing view in a readable form and not as a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        EditText emailInput = rootView.findViewById(R.id.emailInput);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emailInput));
        }
        CustomEditTextPassword password = rootView.findViewById(R.id.password);
        if (password == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.password));
        }
        PrimaryButton submitButton = rootView.findViewById(R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submitButton));
        }
        TextView bottomLinkText = rootView.findViewById(R.id.bottomLinkText);
        if (bottomLinkText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomLinkText));
        }
        ProgressView progressView = rootView.findViewById(R.id.progressView);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressView));
        }
        // This lookup is typed ConstraintLayout, so the view under this id must be that class or a
        // subclass of it.
        ConstraintLayout secondaryLayout = rootView.findViewById(R.id.secondaryLayout);
        if (secondaryLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryLayout));
        }
        PrimaryButton secondaryButton = rootView.findViewById(R.id.secondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryButton));
        }
        TextView helperText = rootView.findViewById(R.id.helperText);
        if (helperText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.helperText));
        }
        // rootView goes in as root, so the binding keeps the view its children were found under.
        return new SignInBinding(rootView, toolbar, titleText, emailInput, password, submitButton, bottomLinkText, progressView, secondaryLayout, secondaryButton, helperText);
    }
}
