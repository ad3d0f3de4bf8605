package app.bindings.text;

import android.widget.TextView;

/**
 * Views of a section title row of the search results: its title. kind tells which row layout
 * built it (6: the search section title).
 */
public final class SearchSectionTitleItemBinding {
    public final TextView title;
    public final int kind;

    public SearchSectionTitleItemBinding(TextView title, int kind) {
        this.title = title;
        this.kind = kind;
    }
}
