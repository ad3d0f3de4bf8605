/*
 * Finds the six views of the call-to-action block under a given root by their R.id ids and keeps
 * them in final fields, so callers reach them without further lookups. An instance can only come
 * from the static bind, which checks every lookup in a fixed order before calling the private
 * constructor. As a result, no field of a bound instance is null.
 */
package app.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the course landing call-to-action block: container, frame, icon, title, subtitle and button.
 */
public final class CtaBinding {
    /**
     * The view handed to bind, kept as given; all other fields are found through it.
     */
    public final View root;
    public final View container;
    public final View frame;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View button;

    /**
     * Private, so each instance is built by bind and only after all six lookups succeeded.
     */
    private CtaBinding(View root, View container, View frame, ImageView icon, TextView title, TextView subtitle, View button) {
        this.root = root;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CtaBinding bind(View rootView) {
        // Checks run in field order, container first, so with several views missing the message
        // names the earliest one; getResourceName gives the full package:type/entry name.
        View container = rootView.findViewById(R.id.ctaContainer);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaContainer));
        }
        View frame = rootView.findViewById(R.id.ctaFrame);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaFrame));
        }
        // findViewById is generic, so a view of another class under ctaIcon fails with
        // ClassCastException at this assignment rather than the NullPointerException below.
        ImageView icon = rootView.findViewById(R.id.ctaIcon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaIcon));
        }
        TextView title = rootView.findViewById(R.id.ctaTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaTitle));
        }
        TextView subtitle = rootView.findViewById(R.id.ctaSubtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaSubtitle));
        }
        View button = rootView.findViewById(R.id.ctaButton);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaButton));
        }
        // Reached only when every lookup found a view.
        return new CtaBinding(rootView, container, frame, icon, title, subtitle, button);
    }
}
