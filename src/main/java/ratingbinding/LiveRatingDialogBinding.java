/*
 * Holds the views of the live rating dialog as public final fields, each set once by the
 * constructor from references passed in. getRoot returns the same ConstraintLayout stored in root,
 * so both reach one object.
 */
package ratingbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.livestream.presentation.customview.StarView;

/**
 * Views of the dialog that asks for a live class's rating (layout live_rating_dialog): five
 * stars, a "not now" button, and the title and subtitle.
 */
public final class LiveRatingDialogBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layoutStars;
    public final TextView notNow;
    /**
     * star1 to star5 are five separate StarView fields rather than an array, so code that treats
     * the stars in turn has to name each one.
     */
    public final StarView star1;
    public final StarView star2;
    public final StarView star3;
    public final StarView star4;
    public final StarView star5;
    public final TextView subtitle;
    public final TextView title;
    /**
     * separator is typed as a plain View, so only View methods reach it without a cast.
     */
    public final View separator;

    public LiveRatingDialogBinding(ConstraintLayout root, ConstraintLayout layoutStars, TextView notNow,
            StarView star1, StarView star2, StarView star3, StarView star4, StarView star5,
            TextView subtitle, TextView title, View separator) {
        this.root = root;
        this.layoutStars = layoutStars;
        this.notNow = notNow;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.subtitle = subtitle;
        this.title = title;
        this.separator = separator;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
