package toolbarbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the custom toolbar layout: background, logo, title, the left and two right icon buttons with their containers, and the two text actions.
 */
public final class ToolbarInfo {
    public final View root;
    public final View backgroundView;
    public final ImageView logo;
    public final TextView title;
    public final View drawableLeftContainer;
    public final ImageButton drawableLeft;
    public final View firstDrawableRightContainer;
    public final ImageButton firstDrawableRight;
    public final View secondDrawableRightContainer;
    public final ImageButton secondDrawableRight;
    public final TextView textLeft;
    public final TextView textRight;
    /** The second right-hand button, and the count shown beside the right-hand buttons: the same views as secondDrawableRight and textRight. */
    public final ImageButton secondDrawableView;
    public final TextView drawableRightCount;
    /** The avatar and the name shown in the toolbar: the same views as logo and title. */
    public final ImageView proportionConstraint;
    public final TextView nameText;
    /** The label shown in place of the title: the same view as textLeft. */
    public final TextView labelView;
    /** The text action on the right (sign in / sign up): the same view as textRight. */
    public final TextView actionText;

    private ToolbarInfo(View root, View backgroundView, ImageView logo, TextView title, View drawableLeftContainer, ImageButton drawableLeft, View firstDrawableRightContainer, ImageButton firstDrawableRight, View secondDrawableRightContainer, ImageButton secondDrawableRight, TextView textLeft, TextView textRight) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.logo = logo;
        this.title = title;
        this.drawableLeftContainer = drawableLeftContainer;
        this.drawableLeft = drawableLeft;
        this.firstDrawableRightContainer = firstDrawableRightContainer;
        this.firstDrawableRight = firstDrawableRight;
        this.secondDrawableRightContainer = secondDrawableRightContainer;
        this.secondDrawableRight = secondDrawableRight;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.secondDrawableView = secondDrawableRight;
        this.drawableRightCount = textRight;
        this.proportionConstraint = logo;
        this.nameText = title;
        this.labelView = textLeft;
        this.actionText = textRight;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ToolbarInfo bind(View rootView) {
        View backgroundView = rootView.findViewById(R.id.backgroundView);
        if (backgroundView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backgroundView));
        }
        ImageView logo = rootView.findViewById(R.id.logo);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logo));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        View drawableLeftContainer = rootView.findViewById(R.id.drawableLeftContainer);
        if (drawableLeftContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.drawableLeftContainer));
        }
        ImageButton drawableLeft = rootView.findViewById(R.id.drawableLeft);
        if (drawableLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.drawableLeft));
        }
        View firstDrawableRightContainer = rootView.findViewById(R.id.firstDrawableRightContainer);
        if (firstDrawableRightContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstDrawableRightContainer));
        }
        ImageButton firstDrawableRight = rootView.findViewById(R.id.firstDrawableRight);
        if (firstDrawableRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstDrawableRight));
        }
        View secondDrawableRightContainer = rootView.findViewById(R.id.secondDrawableRightContainer);
        if (secondDrawableRightContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondDrawableRightContainer));
        }
        ImageButton secondDrawableRight = rootView.findViewById(R.id.secondDrawableRight);
        if (secondDrawableRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondDrawableRight));
        }
        TextView textLeft = rootView.findViewById(R.id.textLeft);
        if (textLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textLeft));
        }
        TextView textRight = rootView.findViewById(R.id.textRight);
        if (textRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textRight));
        }
        return new ToolbarInfo(rootView, backgroundView, logo, title, drawableLeftContainer, drawableLeft, firstDrawableRightContainer, firstDrawableRight, secondDrawableRightContainer, secondDrawableRight, textLeft, textRight);
    }

    /** The left (back) icon, under the name the forum screens read it by. */
    public ImageButton getLeftIcon() {
        return drawableLeft;
    }

    /** The left icon, which closes the screen, under the name the downloads screen's toolbar setup reads. */
    public ImageButton getCloseButton() {
        return drawableLeft;
    }
}
