package com.tordevio.criminallaw;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.dh1;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallException;

import j4.o4_2;

/**
 * Checks for an app update through Play Core as soon as it is constructed. When the update is
 * downloaded, it offers an install snackbar.
 */
public final class UpdateDialog {
    public static final int RC_UPDATE = 943;
    public final boolean isImmediate;

    q5.b_2 mAppUpdateManager;

    public UpdateDialog(final g.o_2 activity, final boolean isImmediate) {
        this.isImmediate = isImmediate;
        // Calls registerForActivityResult, so this must be constructed while the activity can
        // still register result callers.
        checkUpdate(activity);
    }

    private void checkUpdate(g.o_2 activity) {

        final androidx.activity.result.c_2 activityResultLauncher = activity.registerForActivityResult(
                new e.d_2(),
                result -> {
                    // The result of the update flow is not used.
                });
        // Creates the shared update manager component once.
        l.d4_2 component;
        // The component is built lazily under the class lock. Concurrent constructions therefore
        // share one instance.
        synchronized (q5.c_2.class) {
            if (q5.c_2.a == null) {
                o4_2 componentBuilder = new o4_2(0);
                Context applicationContext = activity.getApplicationContext();
                // The application context is preferred so the shared component does not hold the
                // activity; the activity is used only when that is null.
                Context context = applicationContext == null ? activity : applicationContext;
                y2.j_2 contextModule = new y2.j_2();
                contextModule.r = context;
                componentBuilder.s = contextModule;
                q5.c_2.a = componentBuilder.y();
            }
            component = q5.c_2.a;
        }
        mAppUpdateManager = (q5.b_2) ((r5.c_2) component.x).zza();
        UpdateStateListener listener = new UpdateStateListener(this, activity);
        ((q5.f_2) mAppUpdateManager).a(listener);

        // Requests the update info for this app.
        final q5.f_2 updateManager = (q5.f_2) mAppUpdateManager;
        final String packageName = updateManager.c.getPackageName();
        final q5.l_2 updateService = updateManager.a;
        final r5.o_2 serviceConnection = updateService.a;
        final n4.o_2 appUpdateInfoTask;
        // Without a service connection, no request is made and the task carries
        // InstallException(-9).
        if (serviceConnection == null) {
            Object[] args = {-9};
            q5.l_2.e.b("onError(%d)", args);
            appUpdateInfoTask = dh1.i(new InstallException(-9));
        } else {
            Object[] args = {packageName};
            q5.l_2.e.d("requestUpdateInfo(%s)", args);
            n4.h_2 taskSource = new n4.h_2();
            q5.h_2 request = new q5.h_2(updateService, taskSource, packageName, taskSource);
            q5.h_2 serviceRequest = new q5.h_2(serviceConnection, taskSource, taskSource, request, 2);
            // The request runs on the connection's handler, and the info arrives later through
            // taskSource.
            serviceConnection.a().post(serviceRequest);
            appUpdateInfoTask = taskSource.a;
        }
        appUpdateInfoTask.d(n4.i_2.a, info -> handleUpdateInfo(activityResultLauncher, activity, (q5.a_2) info));
    }

    private void handleUpdateInfo(
            final androidx.activity.result.c_2 activityResultLauncher,
            g.o_2 activity,
            q5.a_2 info) {
        // Status 2 starts an update flow. Otherwise, b == 11 (the status UpdateStateListener
        // treats as downloaded) shows the install snackbar again.
        if (info.a == 2) {
            LogUtils.log("in available update");
            // Update type 0 is flexible, 1 is immediate.
            if (!isImmediate) {
                q5.b_2 updateManager = mAppUpdateManager;
                // Both property bits are always set, giving 3, so the throw below cannot happen.
                byte setProperties = (byte) ((byte) (1 | 0) | 2);
                // Required-property check of the update options builder.
                if (setProperties != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        missing.append(" appUpdateType");
                    }
                    if ((setProperties & 2) == 0) {
                        missing.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                // isImmediate false gives type 0.
                q5.n_2 options = new q5.n_2(0, false);
                ((q5.f_2) updateManager).b(
                        info,
                        activityResultLauncher,
                        options);
            } else {
                q5.b_2 updateManager = mAppUpdateManager;
                // Always 3 here as well, so this throw is unreachable too.
                byte setProperties = (byte) ((byte) (0 | 1) | 2);
                // Required-property check of the update options builder.
                if (setProperties != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        missing.append(" appUpdateType");
                    }
                    if ((setProperties & 2) == 0) {
                        missing.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                // isImmediate true gives type 1.
                q5.n_2 options = new q5.n_2(1, false);
                ((q5.f_2) updateManager).b(
                        info,
                        activityResultLauncher,
                        options);
            }
        } else if (info.b == 11) {
            popUpSnackBare(activity);
        }
    }

    /**
     * Asks the service to install the downloaded update. Nothing happens without a manager.
     * Without a connection, the failed task is discarded and the click has no visible effect.
     */
    private void completeUpdate(View view) {
        if (mAppUpdateManager != null) {
            q5.f_2 updateManager = (q5.f_2) mAppUpdateManager;
            String packageName = updateManager.c.getPackageName();
            q5.l_2 updateService = updateManager.a;
            r5.o_2 serviceConnection = updateService.a;
            if (serviceConnection == null) {
                Object[] args = {-9};
                q5.l_2.e.b("onError(%d)", args);
                dh1.i(new InstallException(-9));
            } else {
                Object[] args = {packageName};
                q5.l_2.e.d("completeUpdate(%s)", args);
                n4.h_2 taskSource = new n4.h_2();
                q5.h_2 request = new q5.h_2(updateService, taskSource, taskSource, packageName, 1);
                q5.h_2 serviceRequest = new q5.h_2(serviceConnection, taskSource, taskSource, request, 2);
                serviceConnection.a().post(serviceRequest);
            }
        }
    }

    // Displays the snackbar notification and call to action.
    final void popUpSnackBare(g.o_2 activity) {
        // Find the closest CoordinatorLayout or content frame to host the snackbar.
        View view = activity.findViewById(android.R.id.content);
        // Walks up from the content view. A CoordinatorLayout ends the walk, and so does the
        // content FrameLayout. Any other FrameLayout is kept as a fallback while the walk
        // continues upward.
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Nothing usable was found between the content view and the root.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Create the Snackbar.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(m5.n_2.C);
        // -1 means the attribute is missing. The material layout is used only when both attributes
        // resolve.
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId1 = attributes.getResourceId(1, -1);
        attributes.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        m5.n_2 snackbar = new m5.n_2(context, parent, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("App Update Downloaded");
        // -2 is an indefinite duration.
        int duration = -2;
        // Indefinite, matching the local duration, which therefore stays -2 unless changed below.
        snackbar.k = -2;
        View.OnClickListener onInstallClick = v -> completeUpdate(v);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // The literal is never empty, so the action is always shown and B is always true.
        if (!TextUtils.isEmpty("Install/Update")) {
            snackbar.B = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install/Update");
            actionView.setOnClickListener(new m5.m_2(snackbar, 0, onInstallClick));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.B = false;
        }
        // Show the Snackbar.
        m5.p_2 snackbarManager = m5.p_2.b();
        int requestedDuration = snackbar.k;
        // Skipped for the indefinite duration, so the accessibility timeout applies only to finite
        // durations.
        if (requestedDuration != -2) {
            AccessibilityManager accessibilityManager = snackbar.A;
            if (Build.VERSION.SDK_INT >= 29) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, (snackbar.B ? 4 : 0) | 3);
            } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }
        m5.h_2 callback = snackbar.t;
        Object lock = snackbarManager.a;
        synchronized (lock) {
            // If this snackbar is already current, only its duration changes and its pending
            // timeout is reset.
            if (snackbarManager.c(callback)) {
                m5.o_2 current = snackbarManager.c;
                current.b = duration;
                snackbarManager.b.removeCallbacksAndMessages(current);
                snackbarManager.f(snackbarManager.c);
            } else {
                m5.o_2 next = snackbarManager.d;
                // A pending record for the same callback is reused, so showing twice does not
                // queue a duplicate.
                if (next != null && callback != null && next.a.get() == callback) {
                    snackbarManager.d.b = duration;
                } else {
                    snackbarManager.d = new m5.o_2(duration, callback);
                }
                m5.o_2 current = snackbarManager.c;
                // With nothing current, or when a(current, 4) returns false, the next record is
                // shown at once.
                if (current == null || !snackbarManager.a(current, 4)) {
                    snackbarManager.c = null;
                    snackbarManager.g();
                }
            }
        }
    }
}
