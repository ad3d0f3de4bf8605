/*
 * Binds login_bottom_sheet's root to seven required views and exposes each twice, under a full
 * name and under a one-letter alias, so code using either naming style reads the same holder. bind
 * checks the ids one at a time and throws on the first that is absent, so a returned holder has
 * all fourteen view fields non-null. The constructor is private, so bind is the only way to build
 * one, and the holder keeps no other state.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalririx.R;
import org.dalririx.buttons.PrimaryButton;

/**
 * Views of login_bottom_sheet. The discover sheet reads them under short names (a to g), the modal
 * sheet under their full names: each pair is the same view.
 */
public final class LoginBottomSheetBinding {
    public final View root;
    public final ImageView closeButton;
    public final PrimaryButton facebookButton;
    public final TextView moreOptionsButton;
    public final TextView otherOptionsButton;
    public final TextView legalText;
    public final TextView emailLoginText;
    public final TextView titleText;
    /** The close button. */
    public final ImageView a;
    /** The main button. */
    public final PrimaryButton b;
    /** The more-options button. */
    public final TextView c;
    /** The other-options button. */
    public final TextView d;
    /** The legal text. */
    public final TextView e;
    /** The email login text. */
    public final TextView f;
    /** The title. */
    public final TextView g;

    private LoginBottomSheetBinding(View root, ImageView closeButton, PrimaryButton facebookButton, TextView moreOptionsButton,
                                    TextView otherOptionsButton, TextView legalText, TextView emailLoginText, TextView titleText) {
        // The root is kept as given, with no cast, so any View type can be the sheet's root.
        this.root = root;
        this.closeButton = closeButton;
        this.facebookButton = facebookButton;
        this.moreOptionsButton = moreOptionsButton;
        this.otherOptionsButton = otherOptionsButton;
        this.legalText = legalText;
        this.emailLoginText = emailLoginText;
        this.titleText = titleText;
        // Each alias is given the same object as its full-name field, not a copy, so a listener or
        // text set through a reads back through closeButton, and likewise for b through g.
        this.a = closeButton;
        this.b = facebookButton;
        this.c = moreOptionsButton;
        this.d = otherOptionsButton;
        this.e = legalText;
        this.f = emailLoginText;
        this.g = titleText;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LoginBottomSheetBinding bind(View rootView) {
        // Checks run in field order, close button first and title last. The first absent id stops
        // bind with an exception that names it by its resource name.
        ImageView closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
        }
        // Each assignment is typed by its local variable, so a view found under an id but of
        // another class throws ClassCastException here rather than NullPointerException.
        PrimaryButton facebookButton = rootView.findViewById(R.id.facebookButton);
        if (facebookButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.facebookButton));
        }
        TextView moreOptionsButton = rootView.findViewById(R.id.moreOptionsButton);
        if (moreOptionsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.moreOptionsButton));
        }
        TextView otherOptionsButton = rootView.findViewById(R.id.otherOptionsButton);
        if (otherOptionsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.otherOptionsButton));
        }
        TextView legalText = rootView.findViewById(R.id.legalText);
        if (legalText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.legalText));
        }
        TextView emailLoginText = rootView.findViewById(R.id.emailLoginText);
        if (emailLoginText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emailLoginText));
        }
        TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        // Reached only after all seven lookups succeed, so no field of the new holder is null.
        return new LoginBottomSheetBinding(rootView, closeButton, facebookButton, moreOptionsButton, otherOptionsButton, legalText, emailLoginText, titleText);
    }
}
