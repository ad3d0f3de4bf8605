/*
 * Serves two roles through the same four Object fields. As a view binding, inflate builds a layout
 * and keeps its text, progress bar and list. Another constructor keeps a header image, a text and
 * a nested teacher-info binding. As a session wrapper, root's methods are called by reflection by
 * name, and logger, cast to tZ, receives an event code with an elapsed time. Each throwing wrapper
 * rethrows any failure as zzfou with its own code.
 */
package app.course.handlers;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.I4_2;
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.T90;
import app.binding.LayoutTeacherInfoBinding;
import com.google.android.gms.internal.ads.tZ;
import com.google.android.gms.internal.ads.zzfou;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;
import java.util.Map;

import app.course.mapping.CommonUtils;

public final class LoadingBinding {
    // Campos genéricos
    public final Object root;
    public final Object progress;
    public final Object recycler;
    public final Object logger;

    // Constructor con Object
    public LoadingBinding(Object root, Object progress, Object recycler, Object logger) {
        this.root = root;
        this.progress = progress;
        this.recycler = recycler;
        this.logger = logger;
    }

    // Constructor tipado #1
    public LoadingBinding(FrameLayout root, TextView logger, ProgressBar progress, RecyclerView recycler) {
        this.root = root;
        this.logger = logger;
        this.progress = progress;
        this.recycler = recycler;
    }

    // Constructor tipado #2
    public LoadingBinding(ConstraintLayout root,
                          ShapeableImageView progress,
                          TextView logger,
                          LayoutTeacherInfoBinding recycler) {
        this.root = root;
        this.progress = progress;
        this.logger = logger;
        this.recycler = recycler;
    }

    /**
     * Inflates without attaching to parent, then checks the text, the progress bar and the list in
     * that order. id is set only on the branch that failed, so the exception names the first
     * missing view. The root is cast to FrameLayout.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        final int id;
        View root2 = inflater.inflate(2131558548, parent, false);
        View textViewStyled = CommonUtils.findChildViewById(root2, 2131362310);

        if (textViewStyled == null) {
            id = 2131362310;

        } else {
            View progress = CommonUtils.findChildViewById(root2, 2131362921);
            if (progress == null) {
                id = 2131362921;

            } else {

                View recycler = CommonUtils.findChildViewById(root2, 2131363014);
                if (recycler == null) {
                    id = 2131363014;

                } else {
                    return new LoadingBinding((FrameLayout)root2, (TextView)textViewStyled,(ProgressBar)progress, (RecyclerView) recycler);
                }
            }
        }

        String resourceName = root2.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));

    }

    /**
     * Null input gives null. When the builder's q flag is set, q() runs and the flag is cleared
     * before the message is changed. The built message's bytes are then encoded with flags 11,
     * which is URL_SAFE, NO_WRAP and NO_PADDING combined.
     */
    public static String encodeToBase64(byte[] data) {
        if (data == null) return null;
        I4_2 builder = J4_2.v();
        if (builder.q) {
            builder.q();
            builder.q = false;
        }
        J4_2.z((J4_2) builder.p, 5);
        builder.s(T90.M(data, 0, data.length));
        return Base64.encodeToString(((J4_2) builder.o()).c(), 11);
    }

    /**
     * Passes the event, a fresh Throwable and a null aid to root's he method as one map, then logs
     * event 3003 with the elapsed milliseconds. Any failure, a missing method included, becomes
     * zzfou 2005.
     */
    public synchronized void reportTouch(MotionEvent event) throws zzfou {
        try {
            long startTime = System.currentTimeMillis();
            HashMap<String, Object> map = new HashMap<>();
            map.put("t", new Throwable());
            map.put("aid", null);
            map.put("evt", event);
            root.getClass().getDeclaredMethod("he", Map.class).invoke(root, map);
            ((tZ) logger).c(3003, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new zzfou(2005, e);
        }
    }

    /**
     * The Integer from lcs is unboxed inside the try, so a null result also surfaces as zzfou
     * 2006.
     */
    public synchronized int queryCount() throws zzfou {
        try {
            return (Integer) root.getClass().getDeclaredMethod("lcs").invoke(root);
        } catch (Exception e) {
            throw new zzfou(2006, e);
        }
    }

    /**
     * Timing covers only the close call; its elapsed time is logged as 3001 after it returns.
     */
    public synchronized void closeSession() throws zzfou {
        try {
            long startTime = System.currentTimeMillis();
            root.getClass().getDeclaredMethod("close").invoke(root);
            ((tZ) logger).c(3001, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new zzfou(2003, e);
        }
    }

    /**
     * As with queryCount, a null Boolean fails on unboxing inside the try and becomes zzfou 2001.
     */
    public synchronized boolean initSession() throws zzfou {
        try {
            return (Boolean) root.getClass().getDeclaredMethod("init").invoke(root);
        } catch (Exception e) {
            throw new zzfou(2001, e);
        }
    }

    /**
     * Unlike the other wrappers, this one does not throw. On failure the error is logged as 2007
     * with the elapsed time, and null is returned. The first map argument is always null.
     */
    public synchronized byte[] fetchSignals(HashMap<String, String> extras) {
        long startTime = System.currentTimeMillis();
        try {
            return (byte[]) root.getClass()
                    .getDeclaredMethod("xss", Map.class, Map.class)
                    .invoke(root, null, extras);
        } catch (Exception e) {
            ((tZ) logger).b(2007, System.currentTimeMillis() - startTime, e);
            return null;
        }
    }
}
