package app.bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of a filter row of the search filter dialog: the whole row, which takes the taps, its
 * checkbox and its title.
 */
public final class SearchFilterCivItemBinding {
    public final ConstraintLayout searchFiltersListener;
    public final MaterialCheckBox progress;
    public final TextView title;

    public SearchFilterCivItemBinding(ConstraintLayout searchFiltersListener, MaterialCheckBox progress, TextView title) {
        this.searchFiltersListener = searchFiltersListener;
        this.progress = progress;
        this.title = title;
    }
}
