/*
 * Creates startup components listed in a metadata Bundle and caches what each one creates.
 * discoverComponents keeps the keys whose value equals a string resource and whose class
 * implements StartupComponent, then initializes each one. initialize builds a component through
 * its no-arg constructor, first initializing the classes named by its dependencies(), and stores
 * the result of create() in initialized so that each class is created once. One visiting set per
 * discovery pass detects cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tracing.TraceUtils;

public final class AppInitializer {

    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered; // set de classes StartupComponent
    public final HashMap initialized; // map de StartupComponent -> objeto inicializado

    public AppInitializer(Context context) {
        appContext  = context.getApplicationContext();
        discovered  = new HashSet();
        initialized = new HashMap();
    }

    /**
     * Double-checked locking on the volatile field means only the first caller's context is used;
     * later arguments are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String tag = appContext.getString(2131886133);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();

                Iterator keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Entries whose value does not match are skipped; a matching key that names a
                    // missing class ends discovery with a StartupException.
                    if (tag.equals(bundle.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }

                for (Object componentClass : discovered) {
                    initialize((Class) componentClass, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class clazz, HashSet visiting) {
        boolean tracing = TraceUtils.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // Proteção contra dependências circulares
            if (visiting.contains(clazz)) {
                throw new IllegalStateException(
                        "Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }

            // This is the same lock that getInstance uses, and Java monitors are reentrant, so
            // recursive dependency calls on this thread enter it again.
            synchronized (lock) {
            Object obj;
            if (!initialized.containsKey(clazz)) {
                visiting.add(clazz);
                try {
                    StartupComponent instance = (StartupComponent) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dep : dependencies) {
                            // A dependency that is still in visiting reaches the cycle check and
                            // throws IllegalStateException (for example, A depends on B and B
                            // depends on A), which this catch then wraps in a StartupException.
                            if (!initialized.containsKey(dep)) {
                                initialize((Class) dep, visiting);
                            }
                        }
                    }
                    obj = instance.create(appContext);
                    // A class leaves visiting only after create succeeds, so later components can
                    // depend on it and get the cached result through the else branch.
                    visiting.remove(clazz);
                    initialized.put(clazz, obj);
                } catch (Throwable t) {
                    throw new StartupException(t);
                }
            } else {
                obj = initialized.get(clazz);
            }
            return obj;
            }
        } finally {
            Trace.endSection();
        }
    }
}
