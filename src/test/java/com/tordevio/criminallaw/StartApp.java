/*
 * Runs the app as a launcher would, or with an intent built from system properties. It then
 * follows each activity the app starts inside its own package and prints the texts of the last
 * screen. It also lays that screen out at 1080 by 1920 and saves it as a PNG. collectTexts walks
 * the view tree for the printout.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric: launches MainActivity as the launcher would (or with the
 * intent given by -Dsearch=QUERY, -Durl=DEEP_LINK or -Dextras=key=value,...), follows the activities it
 * starts, prints the texts on screen and saves the window as target/screen.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dsearch=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppProcess.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is the default; a search query takes precedence over a url when both
        // are given.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (System.getProperty("search") != null) {
            intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, System.getProperty("search"));
        } else if (System.getProperty("url") != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url")));
        }
        if (System.getProperty("extras") != null) {
            for (String pair : System.getProperty("extras").split(",")) {
                // The limit of 2 keeps any later "=" in the value. For example,
                // "chapterNo=302,mode=a=b" gives the int 302 and the string "a=b".
                String[] kv = pair.split("=", 2);
                if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        // The launch always targets MainActivity, whatever intent was built.
        intent.setClass(context, MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs posted work so that any activity start has been recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop follows one started intent per activity and stops at the first null intent, one
        // with no component, or one for another package.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null
                && next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName()); ) {
            System.out.println("started " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 1080 by 1920 so that the texts and
        // the drawing have real sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<CharSequence> texts = new ArrayList<>();
        collectTexts(root, texts);
        texts.forEach(System.out::println);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root when run
        // through Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /** The non-empty texts of the visible views below view, in drawing order. */
    static void collectTexts(View view, List<CharSequence> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so none of its descendants are
        // visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so a parent's text comes before its children's
            // texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
