/*
 * Keeps the views of one bundle row in final public fields, set once by the constructor, so
 * callers read them directly and no lookup runs later.
 */
package briravio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a bundle row: the cover, title, description, order status (label and dot), the click
 * indicator and the three state marks (enabled, pending, disabled).
 */
public final class BriraVioBinding {
    public final ConstraintLayout root;
    public final View stateEnabled;
    public final View statePending;
    public final FrameLayout container;
    public final ImageView clickIndicator;
    public final ShapeableImageView courseImage;
    public final TextView packTitle;
    public final TextView statusLabel;
    public final TextView courseDescription;
    /**
     * The dot is a TextView, not a plain View, unlike the three state marks.
     */
    public final TextView statusDot;
    public final View stateDisabled;

    /**
     * Arguments come in field order and are stored as given, with no null check, so a missing view
     * surfaces only when a caller touches that field.
     */
    public BriraVioBinding(ConstraintLayout root, View stateEnabled, View statePending, FrameLayout container,
                           ImageView clickIndicator, ShapeableImageView courseImage, TextView packTitle,
                           TextView statusLabel, TextView courseDescription, TextView statusDot, View stateDisabled) {
        this.root = root;
        this.stateEnabled = stateEnabled;
        this.statePending = statePending;
        this.container = container;
        this.clickIndicator = clickIndicator;
        this.courseImage = courseImage;
        this.packTitle = packTitle;
        this.statusLabel = statusLabel;
        this.courseDescription = courseDescription;
        this.statusDot = statusDot;
        this.stateDisabled = stateDisabled;
    }

    /**
     * Returns the row's top layout, the same one passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
