package app.holder;

import android.widget.ImageView;

/**
 * Holds the search button of a toolbar row; kind tells which row layout it came from.
 */
public final class ItemToolbarBinding {
    public final ImageView imageSearchContent;
    public final int kind;

    public ItemToolbarBinding(ImageView imageSearchContent, int kind) {
        this.imageSearchContent = imageSearchContent;
        this.kind = kind;
    }
}
