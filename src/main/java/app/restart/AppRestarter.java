/*
 * Restarts the app through ProcessPhoenix: it finds the package's launch intent, marks it to open
 * a fresh task, and starts PhoenixActivity carrying that intent and this process's id. Launching
 * fails with an exception when the package exposes no launch activity.
 */
package app.restart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jakewharton.processphoenix.PhoenixActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppRestarter {
    public static void restartApp(Context context) {
        String packageName = context.getPackageName();

        PackageManager pm = context.getPackageManager();
        Intent defaultIntent = null;

        // On devices reporting the leanback feature the TV launch intent is tried first; the
        // standard launcher intent is the fallback.
        if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            defaultIntent = pm.getLeanbackLaunchIntentForPackage(packageName);
        }

        if (defaultIntent == null) {
            defaultIntent = pm.getLaunchIntentForPackage(packageName);
        }

        if (defaultIntent == null) {
            throw new IllegalStateException("Unable to determine default activity for "
                + packageName + ". " + "Does an activity specify the DEFAULT category in its intent filter?");
        }

        //noinspection ConstantConditions, ArraysAsListWithZeroOrOneArgument
        Intent[] intents = new Intent[]{ defaultIntent
        };

        // NEW_TASK with CLEAR_TASK makes the relaunched activity start in a new task that replaces
        // the existing one.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent restartIntent = new Intent(context, PhoenixActivity.class);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        restartIntent.putParcelableArrayListExtra("phoenix_restart_intents", new ArrayList<>(Arrays.asList(intents)));
        // The current process id is passed so the restart activity knows which process started it.
        restartIntent.putExtra("phoenix_main_process_pid", android.os.Process.myPid());

        context.startActivity(restartIntent);

    }
}
