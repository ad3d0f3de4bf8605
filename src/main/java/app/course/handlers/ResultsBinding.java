package app.course.handlers;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.search.presentation.views.ResultFiltersHeaderView;
import org.dalririx.toolbar.ToolbarCustom;

public final class ResultsBinding {
     public final ViewGroup root;
     public final View header;
     public final RecyclerView list;

    /** The list, under the name the screens' state observers read. */
    public RecyclerView getRecyclerView() {
        return list;
    }

    /** The course results list (the root), under the name the discover screen's search reads it by. */
    public ViewGroup getRecyclerViewCourses() {
        return root;
    }

    /** The purchase screen's submit button, which its constructor stores as header. */
    public View getSubmitButton() {
        return header;
    }

    /** The purchase screen's submit button, under the name the purchase screen binds its click by. */
    public View getBlockTemp() {
        return header;
    }

    /**
     * Parameter names differ from field roles: searchCacheView becomes header and progressBar
     * becomes list.
     */
    public ResultsBinding(ConstraintLayout rootView, View searchCacheView, RecyclerView progressBar) {
        this.root = rootView;
        this.header = searchCacheView;
        this.list = progressBar;
    }

    public ResultsBinding(ConstraintLayout rootView, RecyclerView list, ToolbarCustom header) {
        this.root = rootView;
        this.header = header;
        this.list = list;
    }

    /**
     * root is a RecyclerView here rather than a ConstraintLayout.
     */
    public ResultsBinding(RecyclerView list, RecyclerView root, ResultFiltersHeaderView header) {
        this.list = list;
        this.root = root;
        this.header = header;
    }
}
