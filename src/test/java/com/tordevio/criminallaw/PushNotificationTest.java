/*
 * Tests the app's Firebase messaging service by resolving it from the manifest, building it with
 * Robolectric and handing it a RemoteMessage made from a Bundle with a title, a body and a
 * "newapp" package name. The posted notification is looked up by id 12 in the shadow
 * NotificationManager, then MainActivity is built from the notification's content intent to see
 * that it starts a VIEW intent for a store link. Without the POST_NOTIFICATIONS grant nothing is
 * posted.
 */
package com.tordevio.criminallaw;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes notification 12, whose tap opens the store page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** Delivers the message to the service declared for the messaging event, as Firebase finds it. */
    private void deliver() throws Exception {
        // Resolving by the messaging-event action inside this package finds the service class
        // without naming it.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service may answer the action, so get(0) is the one.
        assertEquals(1, found.size());
        // asSubclass checks that the class is a Service before Robolectric builds it; create()
        // runs its onCreate.
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class)).create().get();
        Bundle message = new Bundle();
        message.putString("gcm.n.title", "New app");
        message.putString("gcm.n.body", "Try our new app");
        // "newapp" carries the package name the store link is built from.
        message.putString("newapp", "com.example.newapp");
        service.onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void messagePostsNotificationWhoseTapOpensTheStoreLink() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver();
        Notification posted = shadowOf(manager).getNotification(12);
        assertEquals("New app", posted.extras.getString(Notification.EXTRA_TITLE));
        // The body is read as big text, so the notification is posted with the expanded text
        // style.
        assertEquals("Try our new app", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store details URL carries the "newapp" value as its id, nested inside the
        // play.app.goo.gl link.
        assertEquals("https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=com.example.newapp",
                store.getDataString());
    }

    @Test
    public void withoutPermissionNothingIsPosted() throws Exception {
        // No grant here, so the same message must leave id 12 empty.
        deliver();
        assertNull(shadowOf(manager).getNotification(12));
    }
}
