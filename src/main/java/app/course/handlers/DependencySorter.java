/*
 * Builds a dependency order over a list of nodes, depth-first. visit marks a node as in progress
 * in visiting, and the node calls back into visit for each of its dependencies. The node is then
 * added to sorted: at the front if it is Prioritized, at the end otherwise. Two other constructors
 * let the same three fields hold views instead.
 */
package app.course.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashSet;

import graph.Node;
import ordering.Prioritized;
import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

public final class DependencySorter {
   public final Object nodes;
  public final   Object sorted;
   public final Object  visiting;

    public DependencySorter(ConstraintLayout toolbar, ProgressView toolbarProgress, WebView toolbarTitle, ToolbarCustom toolbarCustom) {
        this.nodes = toolbarProgress;
        this.sorted = toolbarTitle;
        this.visiting = toolbarCustom;
    }

    public DependencySorter(ViewGroup nodes, View sorted, View visiting) {
        this.nodes = nodes ;
        this.sorted = sorted ;
        this.visiting = visiting ;
    }

    /**
     * sorted is presized to the node count. visiting only ever holds the chain currently being
     * followed.
     */
    public DependencySorter(ArrayList<Node> nodes) {
        this.nodes = nodes;
        this.sorted = new ArrayList<Object>(((ArrayList<Node>) this.nodes).size());
        this.visiting = new HashSet<Node>(3);
    }

    public void visit(Node node) {

        // A node already placed is skipped, so shared dependencies appear once.
        if (((ArrayList)sorted).contains(node)) {

            return;
        }

        // A node still in visiting means the chain has led back to it; the message lists every
        // node on that chain.
        if (((HashSet)visiting).contains(node)) {

            throw new IllegalStateException("Cyclic dependency chain found: " + ((HashSet)visiting).toString());
        }

        ((HashSet)visiting).add(node);

        // The node calls back into this sorter for each of its dependencies.
        node.visitDependencies(this);

        ((HashSet)visiting).remove(node);

        if (!((ArrayList)sorted).contains(node)) {

            // Prioritized nodes go to index 0, so among them the one finished last ends up first.
            if (Prioritized.class.isAssignableFrom(node.getClass())) {

                ((ArrayList)sorted).add(0, node);
            } else {

                ((ArrayList)sorted).add(node);
            }
        }
    }


}
