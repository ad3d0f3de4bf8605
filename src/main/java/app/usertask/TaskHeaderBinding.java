package app.usertask;

import android.view.View;

/**
 * Views a task header row keeps: its title, the separator, the creator's name, the task body and
 * the creator's avatar.
 */
public final class TaskHeaderBinding {
    public final View title;
    public final View separator;
    public final View creator;
    public final View body;
    public final View creatorAvatar;

    public TaskHeaderBinding(View title, View separator, View creator, View body, View creatorAvatar) {
        this.title = title;
        this.separator = separator;
        this.creator = creator;
        this.body = body;
        this.creatorAvatar = creatorAvatar;
    }
}
