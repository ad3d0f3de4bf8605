/*
 * Wraps one RecyclerView; the two-argument constructor keeps the second argument and drops the
 * first.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }
}
