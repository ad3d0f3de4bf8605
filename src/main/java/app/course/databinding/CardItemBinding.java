package app.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a course card: image, title, subtitle, the tags shown while the course is active, and
 * the label and icon shown otherwise.
 */
public final class CardItemBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final View tags;
    public final View label;
    public final View icon;

    private CardItemBinding(View root, ImageView image, TextView title, TextView subtitle, View tags, View label, View icon) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.tags = tags;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CardItemBinding bind(View rootView) {
        return new CardItemBinding(rootView,
                required(rootView, R.id.image),
                required(rootView, R.id.title),
                required(rootView, R.id.subtitle),
                required(rootView, R.id.tags),
                required(rootView, R.id.label),
                required(rootView, R.id.icon));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public View getRoot() {
        return root;
    }
}
