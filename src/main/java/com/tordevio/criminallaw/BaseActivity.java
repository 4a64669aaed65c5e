/*
 * Serves as a base activity for the app's screens. onCreate loads the AppConfigManager helper,
 * applies the stored theme and night mode, opens the theme chooser when launched for it, starts
 * the review timer and may ask for notification permission. The options menu drives language
 * switching, ad removal, theme choice, the app list, contact mail, rating and sharing. Registered
 * LangUpdatable callbacks are told of language changes through updateLangview. onResume compares
 * the global theme with the snapshot in mTheme and recreates the activity when they differ.
 */
package com.tordevio.criminallaw;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements AdHostActivity {
    /**
     * Assigned in onCreate; any method using it must run after that.
     */
    protected AppConfigManager helper;
    /**
     * Created lazily on the first add, and set back to null in onDestroy.
     */
    public List<LangUpdatable> langCallbacks;
    /**
     * Snapshot of AppConfigManager.theme taken in onCreate, used by onResume to detect a theme
     * change.
     */
    public int mTheme;
    public AdManager adManager;
    /**
     * Null unless AppConfigManager.reviewprompt was set in onCreate, so every use checks for null.
     */
    protected ReviewPromptTimer playStoreReview;

    public BaseActivity() {
        // AppCompatActivity itself registers the appcompat delegate state and context hooks
    }

    private void handleIntent(Intent intent) {
        // Only the presence of the extra matters; its value is not read.
        if (intent.hasExtra("themelauncher")) {
            showThemeChooser();
        }
    }

    public static void purchaseAdDialog(AppCompatActivity activity) {
        // Static so that any AppCompatActivity can open the dialog, which is shown under the tag
        // noAd.
        new NoAdsDialogFragment().show(activity.getSupportFragmentManager(), "noAd");
    }

    private void requestNotificationPermission() {
        // When the permission is already granted, nothing is asked.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Below API 33 (TIRAMISU), no request is made.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Inside this branch sdk >= M always holds and TextUtils.equals compares the string
            // with itself. The test therefore reduces to BuildCompat.isAtLeastT() and whether a
            // rationale should be shown, in which case the request is repeated each time.
            if ((BuildCompat.isAtLeastT() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS")) && sdk >= Build.VERSION_CODES.M
                    ? shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") : false) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 196);
            } else if (!helper.isNotificationPermissionAsked()) {
                helper.setNotificationPermissionAsked();
                // Request code 196 is the one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 196);
            }
        }
    }

    /**
     * Shares the app to other apps
     */
    private void shareAppIntent() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.app_share_extra));
        try {
            startActivity(Intent.createChooser(sharingIntent, getString(StringIds.intent_share_title)));
        } catch (ActivityNotFoundException ignored) {
        }
        // The event is logged even when no app could handle the share.
        helper.logSelectEvent("shareApp");
    }

    public void addLangCallback(LangUpdatable callback) {
        if (langCallbacks == null) {
            langCallbacks = new ArrayList<>();
        }
        langCallbacks.add(callback);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        helper = AppConfigManager.getInstance(this);
        mTheme = AppConfigManager.theme;
        int themeResId = helper.getTheme(0, this);
        // Dark mode is forced only when the stored choice equals the rbDarkMode id; otherwise the
        // default night mode is left unchanged.
        if (helper.getNightMode(0, this) == ViewIds.rbDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // A result of 0 means no stored theme, and the activity keeps its current one.
        if (themeResId != 0) {
            setTheme(themeResId);
        }
        handleIntent(getIntent());
        if (AppConfigManager.reviewprompt) {
            playStoreReview = new ReviewPromptTimer(this, 60L);
        }
        if (!helper.notificationPermission) {
            // Skipped once the helper records that permission was obtained.
            requestNotificationPermission();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_main, menu);
        // While the language is Hindi, the item offers English; otherwise it keeps the title from
        // the menu resource.
        if (AppConfigManager.dblanguage.equals(AppConfigManager.Hindi)) {
            menu.findItem(ViewIds.menu_language).setTitle(StringIds.lang_english);
        }
        MenuItem menuArrow = menu.findItem(ViewIds.menu_arrow);
        // The menu_arrow item must carry an ImageView action view, or this cast or the next call
        // fails.
        final ImageView arrowView = (ImageView) menuArrow.getActionView();
        arrowView.setImageResource(DrawableIds.ic_arrow_forward_black_24dp);
        ObjectAnimator anim = (ObjectAnimator)
                AnimatorInflater.loadAnimator(this, TransitionIds.translation);
        anim.addListener(new ArrowAnimatorListener(this, arrowView, menuArrow));
        anim.setTarget(arrowView);
        anim.start();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // adManager may be null, so it is checked before its onDestroy is called.
        if (adManager != null) {
            adManager.onDestroy();
        }
        // Dropping the list releases every registered callback with the activity.
        langCallbacks = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ViewIds.menu_language) {
            helper.changeLanguage();
            // After changeLanguage, the title names the other language, for example lang_hindi
            // while English is active.
            if (AppConfigManager.dblanguage.equals(AppConfigManager.English)) {
                item.setTitle(StringIds.lang_hindi);
            }
            if (AppConfigManager.dblanguage.equals(AppConfigManager.Hindi)) {
                item.setTitle(StringIds.lang_english);
            }
            // Lets registered views redraw their text in the new language.
            updateLangview();
        } else if (itemId == ViewIds.menu_remove_ad) {
            purchaseAdDialog(this);
        } else if (itemId == ViewIds.menu_theme) {
            showThemeChooser();
            helper.logSelectEvent("theme");
        } else if (itemId == ViewIds.menu_other_apps) {
            new AppListFragment().show(getSupportFragmentManager(), "applist");
        } else if (itemId == ViewIds.menu_contact) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            // The subject is the app name and the contact label joined by a hyphen.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.app_name) + "-" + getString(StringIds.menu_contact));
            try {
                startActivity(Intent.createChooser(emailIntent, getString(StringIds.intent_chooser_mail_title)));
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(this, getString(StringIds.error_email), Toast.LENGTH_LONG).show();
            }
        } else if (itemId == ViewIds.menu_rate) {
            helper.logLangEvent("rating");
            rateApp(getPackageName());
        } else if (itemId == ViewIds.menu_share_app) {
            shareAppIntent();
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Handled items still return the result of super rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (playStoreReview != null) playStoreReview.runTimer(this, null, false);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 196) {
            // grantResults can be empty when the request was interrupted, hence the length check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Setting the flag makes later onCreate calls skip the request, and the channel is
                // created before work is scheduled.
                helper.notificationPermission = true;
                helper.createNotificationChannel();
                helper.scheduleNotificationWork();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfigManager.log(AppConfigManager.theme + "mth" + mTheme);
        // The global theme may change while this screen is in the background; recreate reruns
        // onCreate so that setTheme applies the new theme.
        if (mTheme != AppConfigManager.theme) {
            mTheme = AppConfigManager.theme;
            recreate();
        }
        if (playStoreReview != null) playStoreReview.runTimer(this, null, true);
    }


    public void rateApp(String packageName) {
        // The package name is appended after id= in the store link.
        String url = String.join("",
                "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=", packageName);
        AppConfigManager.log(url);
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void removeLangCallback(LangUpdatable callback) {
        // List.remove drops only the first match, and addLangCallback does not check for
        // duplicates.
        if (callback != null && langCallbacks != null) {
            if (langCallbacks.contains(callback)) {
                langCallbacks.remove(callback);
            }
        }
    }

    public void showThemeChooser() {
        new ThemeChooserDialog().show(getSupportFragmentManager(), "isChapter");
    }

    public void updateLangview() {
        // A null or empty list means nothing has registered, so nothing is called.
        if (langCallbacks != null && langCallbacks.size() > 0) {
            // Callbacks must not call addLangCallback or removeLangCallback here, or the ArrayList
            // iterator throws ConcurrentModificationException.
            for (LangUpdatable callback : langCallbacks) {
                callback.updateLangView();
            }
        }
    }

    @Override
    public AdManager getAdManager() {
        // Returns the field as is, which may be null.
        return this.adManager;
    }
}
