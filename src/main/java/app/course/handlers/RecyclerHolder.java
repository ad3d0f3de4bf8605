/*
 * Holds one RecyclerView; the two-argument constructor keeps only its second argument and drops
 * the root.
 */
package app.course.handlers;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView rootView, RecyclerView itemView) {

        this.recyclerView =itemView;

    }

    public RecyclerHolder(RecyclerView itemView) {

        this.recyclerView =itemView;



    }
}
