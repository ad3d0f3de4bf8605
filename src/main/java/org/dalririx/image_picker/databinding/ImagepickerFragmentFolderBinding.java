/*
 * Inflates the folder-list layout and checks that its list, empty message and progress bar all
 * exist before handing them out as one object. Both FolderFragment and ImageFragment inflate
 * through it, so the image grid reuses these same three views.
 */
package org.dalririx.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Holds the views of the gallery's folder list (imagepicker_fragment_folder): the folders, the
 * message shown when there are no images, and the progress shown while they load.
 */
public final class ImagepickerFragmentFolderBinding {
    public final FrameLayout root;
    public final RecyclerView recycler;
    public final TextView logger;
    public final ProgressBar progress;

    public ImagepickerFragmentFolderBinding(FrameLayout root, RecyclerView recycler, TextView logger, ProgressBar progress) {
        this.root = root;
        this.recycler = recycler;
        this.logger = logger;
        this.progress = progress;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates R.layout.imagepicker_fragment_folder into [parent] without attaching it. */
    public static ImagepickerFragmentFolderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only so the root gets the right layout params; false leaves
        // attaching to the fragment, which returns the root from onCreateView.
        View view = inflater.inflate(R.layout.imagepicker_fragment_folder, parent, false);
        RecyclerView recycler = view.findViewById(R.id.imagepicker_folder_recycler);
        TextView logger = view.findViewById(R.id.imagepicker_folder_empty);
        ProgressBar progress = view.findViewById(R.id.imagepicker_folder_progress);
        // Only the first missing view is reported, in this order: with the recycler and the
        // progress bar both absent, the recycler's id is named. Resource ids are never 0, so 0
        // means nothing is missing.
        int missing = recycler == null ? R.id.imagepicker_folder_recycler : logger == null ? R.id.imagepicker_folder_empty
                : progress == null ? R.id.imagepicker_folder_progress : 0;
        if (missing != 0) {
            // getResourceName turns the id into its package:id/name form, so the message names the
            // view, not a number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        // The root is cast to FrameLayout, so the layout's root must be one.
        return new ImagepickerFragmentFolderBinding((FrameLayout) view, recycler, logger, progress);
    }
}
