/*
 * Holds app-wide settings in one eagerly created singleton plus many static flags. getInstance
 * must be called with a Context before use. Its first call stores the application context, opens
 * the shared preferences and runs initializeMembers, which restores the language and database, the
 * favourites and the notification setup, then starts remote configuration. The static ad, update
 * and prompt flags start from the values declared here. initializeRemoteConfig overwrites them
 * once right after defaults are loaded and again after a successful fetch. Favourites, language,
 * theme and night mode are persisted in the preferences file named by pref_name.
 */
package com.tordevio.criminallaw;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppConfigManager {
    public static final String pref_name = "criminallaw.pref";
    /**
     * The current database language, English or Hindi. It is static, but it is written through the
     * singleton's setLanguage and changeLanguage.
     */
    public static String dblanguage;
    public static String English = "En";
    public static String Hindi = "Hi";
    //Search
    public static final String EXTRA_CHAPTER = "isChapter";
    public static final String EXTRA_CHAPTER_NUM = "chapterNo";
    public static final String EXTRA_CHAPTER_QUERY = "sectionQuery";
    /**
     * These are defaults used until initializeRemoteConfig reads the config. logging controls
     * whether log() writes anything.
     */
    public static boolean update = true, updateType = true, adDisabled = false, homevig = false, logging = false, aiexplain = true;
    public static boolean vig = false, pagevig = false, practicevig = false, reviewprompt = false, adtype = true;//true=interstitial
    public static final String noAdSku = "no_ads_lifetime_license";
    public static final String pref_fav ="criminallaw.fav";
    public static final String pref_numsections = "total.sections";
    public static final String CHANNEL_ID ="IPC_SECTION_DAILY";
    public static final String CHANNEL_FID = "Important_Announcement";
    private static final String pref_dark_mode = "pref_darkmode";
    private static final String pref_theme = "pref_theme";
    private static final String pref_lang = "pref_language";
    /**
     * Kept only in memory, so it starts again at 0 in each process.
     */
    private int aiAlertCount;
    public static int transition = AppConstants.transition;
    public static String NEWS;
    public static int num_sections = AppConstants.num_sections;
    public static int num_schedule = AppConstants.num_schedule;
    public static final int num_chapters = 26;
    public static final String EXTRA_AD = "adtype";
    /**
     * Incremented each time getTheme or getNightMode stores a new choice and restarts the
     * activity. It is never persisted.
     */
    public static int theme;
    public static final String EXTRA_THEME_LAUNCHER = "themelauncher";
    public static final String EXTRA_FCM_NEW = "newapp";
    public static final String EXTRA_FAV = "favs_extra";
    public static final String EXTRA_SCHEDULE = "schedule";
    /**
     * Created along with the class, before any Context exists. getInstance completes its setup.
     */
    private static final AppConfigManager ourInstance = new AppConfigManager();
    private Context mContext;
    private SharedPreferences pref;
    public boolean notificationPermission;
    private MyDatabase db;
    private SectionDao dao;
    private FirebaseAnalytics mFirebaseAnalytics;
    public int inAdCount=3;
    /**
     * Null until getFav loads it. initializeMembers calls getFav, so isFav, addFav and removeFav
     * can use it directly.
     */
    private ArrayList<Integer> favList;
    private static String pref_not_first_opened = "NotFirstOpenedVar";
    /**
     * Counts saveFav calls in this process and is not persisted.
     */
    public int favchangecount;

    private m7.b_2 mFirebaseRemoteConfig;
    /**
     * initializeMembers later replaces the English default with the stored language.
     */
    private AppConfigManager(){
        dblanguage = English;
        num_schedule = AppConstants.num_schedule;
        num_sections = AppConstants.num_sections;
    }

    /**
     * Static bridge used by the fetch completion listener in setupRemoteConfig.
     */
    public static void handleRemoteConfigResult(AppConfigManager appConfig, Task task) {
        appConfig.onRemoteConfigFetched(task);
    }

    /**
     * Clears homevig, vig, pagevig and practicevig. While adDisabled is set,
     * initializeRemoteConfig calls this instead of reading those flags, so later config reads keep
     * them false for the rest of the process.
     */
    public static void disableAd(){
        log("disabled ad running");
        adDisabled = true;
        homevig = vig =pagevig =practicevig = false;
    }
    /**
     * Writes only when logging is true. It is false by default, and nothing in this class sets it.
     */
    public static void log(String message){
        if(logging)
        Log.i("isChapter",message);
    }

    /**
     * Only the first call sets up the singleton. The context it supplies is reduced to the
     * application context, and contexts passed in later calls are ignored.
     */
    public static AppConfigManager getInstance(Context context){
        if(ourInstance.mContext==null){
            ourInstance.mContext = context.getApplicationContext();
            ourInstance.pref = ourInstance.mContext.getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            ourInstance.initializeMembers(ourInstance.mContext);
        }

        return ourInstance;
    }

    /**
     * Copies config values into the static flags. Every call reads all of them again, so the run
     * after a fetch overwrites what the earlier run set from defaults.
     */
    private void initializeRemoteConfig(){
        log(transition+ "transition");
        updateType = mFirebaseRemoteConfig.a("updatetype");
        update = mFirebaseRemoteConfig.a("update");

        if(!adDisabled) {
            homevig = mFirebaseRemoteConfig.a("homevig");
            vig = mFirebaseRemoteConfig.a("vig");
            practicevig = mFirebaseRemoteConfig.a("practicevig");
            pagevig = mFirebaseRemoteConfig.a("pagevig");
        }else
            disableAd();
        reviewprompt = mFirebaseRemoteConfig.a( "reviewprompt");
        aiexplain = mFirebaseRemoteConfig.a( "aiexplain");

        // read "news" from the active configs, falling back to the defaults
        n7.h_2 configHandler = mFirebaseRemoteConfig.h;
        n7.c_2 activeConfigs = configHandler.c;
        String news = n7.h_2.d(activeConfigs, "news");
        if (news != null) {
            configHandler.b(n7.h_2.c(activeConfigs), "news");
        } else {
            news = n7.h_2.d(configHandler.d, "news");
            if (news == null) {
                n7.h_2.e("news", "String");
                news = "";
            }
        }
        NEWS = news;

        // News has the form key~text. If that key is already stored in preferences by
        // setPref_news, NEWS becomes null. For example, with "n1~Hello" already stored under n1, a
        // later read gives NEWS == null. Callers must therefore handle both "" and null as no
        // news.
        if(!NEWS.isEmpty())
            if(pref.getString(parseNews(NEWS)[0],null)!=null)
                NEWS = null;

        // Uses the same two-step lookup as news, but reads the value as a long. A JSONException at
        // either step counts as a miss, and a miss at both steps gives 0.
        try {
            // read "transition" from the active configs, falling back to the defaults
            n7.h_2 transitionHandler = mFirebaseRemoteConfig.h;
            n7.c_2 activeTransitionConfigs = transitionHandler.c;
            n7.d_2 activeContainer = n7.h_2.c(activeTransitionConfigs);
            Long activeValue;
            if (activeContainer != null) {
                try {
                    activeValue = activeContainer.b.getLong("transition");
                } catch (JSONException e) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            long value;
            if (activeValue != null) {
                transitionHandler.b(n7.h_2.c(activeTransitionConfigs), "transition");
                value = activeValue;
            } else {
                Long defaultValue = null;
                n7.d_2 defaultContainer = n7.h_2.c(transitionHandler.d);
                if (defaultContainer != null) {
                    try {
                        defaultValue = defaultContainer.b.getLong("transition");
                    } catch (JSONException e) {
                        // no default value for the key
                    }
                }
                if (defaultValue != null) {
                    value = defaultValue;
                } else {
                    n7.h_2.e("transition", "Long");
                    value = 0L;
                }
            }
            // Narrowed to int; a long outside the int range wraps instead of failing.
            transition = (int) value;
        }catch (ClassCastException e){
            // keep the current transition
        }

    }

    /**
     * A failed fetch leaves the flags as the earlier run, based on defaults, set them.
     */
    private void onRemoteConfigFetched(Task task) {
        if (task.isSuccessful()) {
            initializeRemoteConfig();
        }
    }

    /**
     * Runs in this order: a settings object goes to Tasks.call, defaults are parsed from the frc
     * XML resource and handed over, and the flags are read once. Only then is a fetch started, and
     * its success runs initializeRemoteConfig again.
     */
    private void setupRemoteConfig() {
        i6.h_2 executor = i6.h_2.INSTANCE;
        mFirebaseRemoteConfig = FirebaseApp.getInstance().get(m7.e_2.class).a();
        androidx.emoji2.text.w_2 settings = new androidx.emoji2.text.w_2();
        settings.a = 60L;
        settings.b = 3600L;
        Tasks.call(mFirebaseRemoteConfig.c, new o6.n_2(mFirebaseRemoteConfig, 2, settings));

        // Load the defaults from the XML resource.
        Context configContext = mFirebaseRemoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(XmlResourceIds.frc);
                int eventType = parser.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // A small state machine over parser events. A start tag records its name, text
                // inside key or value is kept, and the end of an entry commits the pair. Every end
                // tag clears currentTag, so text between an end tag and the next start tag is
                // ignored, and text inside any other tag only logs a warning. For example,
                // <entry><key>vig</key><value>true</value></entry> adds vig -> true; a repeated
                // key keeps the last value.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing its key or value is dropped with a warning. Both
                            // are reset either way, so they never carry over into the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in defaults and are still used below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // If building from the map fails, defaultsContainer stays null and no defaults are handed
        // over.
        n7.d_2 defaultsContainer = null;
        try {
            n3.d_2 containerBuilder = n7.d_2.c();
            containerBuilder.s = new JSONObject(defaults);
            defaultsContainer = containerBuilder.b();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsContainer != null) {
            mFirebaseRemoteConfig.f.d(defaultsContainer).onSuccessTask(executor, new s6.a_2(4));
        }

        // Gives the flags values before the fetch below completes.
        initializeRemoteConfig();

        // Fetch remote config.
        n7.g_2 fetchHandler = mFirebaseRemoteConfig.g;
        n7.j_2 fetchMetadata = fetchHandler.g;
        // Uses the stored interval when present, otherwise n7.g_2.i.
        long minimumFetchInterval = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", n7.g_2.i);
        // Copied, so adding the fetch-type header leaves fetchHandler.h itself unchanged.
        HashMap<String, String> fetchHeaders = new HashMap<>(fetchHandler.h);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedTask = fetchHandler.e.b();
        d3.i_2 fetchContinuation = new d3.i_2(fetchHandler, minimumFetchInterval, fetchHeaders);
        Task fetchTask = cachedTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(executor, new s6.a_2(5));
        m7.a_2 listener = new m7.a_2(mFirebaseRemoteConfig);
        // Completion always goes through handleRemoteConfigResult, which reads the flags again
        // only on success.
        fetchTask.onSuccessTask(mFirebaseRemoteConfig.c, listener).
                addOnCompleteListener(task -> handleRemoteConfigResult(this, task));
    }

    /**
     * Does not check for duplicates. Saving into a string set collapses them, so a section added
     * twice appears once after the list is reloaded.
     */
    public void addFav(int sectionNo){
        favList.add(sectionNo);
        saveFav();
    }

    /**
     * Toggles the language; any value other than English switches to English. The choice is
     * persisted, then the database and DAO are swapped and the analytics user property is updated.
     */
    public void changeLanguage(){
        if(dblanguage.equals(English))
            dblanguage = Hindi;
        else dblanguage = English;
        pref.edit().putString(pref_lang,dblanguage).apply();

        setLanguage(dblanguage);
        setUserLanguageProperty(dblanguage);
    }

    /**
     * Uses mContext, so it works only after getInstance has set it.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The names and descriptions below are plain ones written for this project.
            NotificationChannel dailyChannel = new NotificationChannel(CHANNEL_ID, "Daily section", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel announcementChannel = new NotificationChannel(CHANNEL_FID, "Announcements", NotificationManager.IMPORTANCE_DEFAULT);
            announcementChannel.setDescription("Important announcements about the app");
             dailyChannel.setDescription("One section of the law each day");

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if(notificationManager!=null) {
                notificationManager.createNotificationChannel(dailyChannel);
                notificationManager.createNotificationChannel(announcementChannel);
            }
        }
    }

    /**
     * Picks the DAO from dblanguage on every call, so it follows a language change even if dao was
     * set earlier. db must already have been set by setLanguage.
     */
    public SectionDao getDao() {
        if(dblanguage.equals(English)){
            dao = db.ipcDao();
        }else{
            dao= db.ipcHindiDao();
        }
        return dao;
    }

    /**
     * Loads from preferences once; later calls return the same live list. Changes made to that
     * list are written only when saveFav runs. After a reload, the order follows the stored set
     * rather than the order of insertion.
     */
    public ArrayList<Integer> getFav(){
        if(favList==null) {
            favList = new ArrayList<>();
            Set<String> s = pref.getStringSet(pref_fav, null);
            if (s != null) {
                Iterator<String> it = s.iterator();
                while (it.hasNext()) {
                    // saveFav writes these strings from Integers, so each one parses back to the
                    // same number.
                    Integer n = Integer.parseInt(it.next());
                    favList.add(n);
                }
            }
        }

        return favList;
    }



    /**
     * A radioId of 0 reads the setting; any other radioId is a radio-button id to store. A stored
     * light-mode id reads back as 0. commit() is synchronous, so the restarted activity sees the new
     * value.
     */
    public int getNightMode(int radioId,AppCompatActivity activity){
        if(radioId==0) {
            int storedId = pref.getInt(pref_dark_mode, 0);
            if (storedId == R.id.rbLightMode)
                return 0;
            else
                return storedId;
        }else{
            pref.edit().putInt(pref_dark_mode,radioId).
                    commit();
            // Restarts the same activity class with EXTRA_THEME_LAUNCHER set, so it is recreated
            // under the new mode.
            Intent i = new     Intent(activity,  activity.getClass());
            i.putExtra(EXTRA_THEME_LAUNCHER,true);
            // Any id other than rbDarkMode, including rbLightMode, selects
            // MODE_NIGHT_FOLLOW_SYSTEM.
            if(radioId==R.id.rbDarkMode)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            ++theme;
            // The caller's activity is finished and replaced, so any code the caller runs after
            // this call acts on an activity that is closing.
            activity.finish();
            activity.startActivity(i);
            return radioId;
        }
    }
    /**
     * A radioId of 0 returns the style for the stored radio id, or 0 for the default theme. Any
     * other radioId stores the id and restarts the activity.
     */
    public int getTheme(int radioId,AppCompatActivity activity){
        if(radioId==0) {
            int storedId = pref.getInt(pref_theme, 0);
            // Maps the stored radio id to its style; getThemeRB does the reverse.
            if (storedId == R.id.rbRedTheme)
                return R.style.RedTheme;
            else if (storedId == R.id.rbGreenTheme)
                return R.style.GreenTheme;
            else if (storedId == R.id.rbMonoTheme)
                return R.style.MonoTheme;
            else
                return 0;
        }else{
            pref.edit().putInt(pref_theme,radioId).
                    commit();
            Intent i = new     Intent(activity,  activity.getClass());
            i.putExtra(EXTRA_THEME_LAUNCHER,true);
            ++theme;
            activity.finish();
            activity.startActivity(i);
            return radioId;
        }
    }


    /**
     * Order matters here. setLanguage sets db and dao before anything reads them, and getFav fills
     * favList for isFav. The notification channel and daily work are set up only when
     * notifications are allowed, which is always the case below API 33. Remote config setup comes
     * last.
     */
    public void initializeMembers(Context context) {
        dblanguage = pref.getString(pref_lang,English);
        setLanguage(dblanguage);
        getFav();
        //permission check
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            notificationPermission = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }else
            notificationPermission=true;
        if(notificationPermission) {
            createNotificationChannel();
            scheduleNotificationWork();
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        setupRemoteConfig();
    }

    public boolean isFav(int sectionNo){
        return favList.contains(sectionNo);
    }

    /**
     * Writes the flag on its first call, so it returns true once until the preferences are
     * cleared. Two calls on a fresh install return true, then false.
     */
    public boolean isFirstOpened(){
        //Default value false will tell us if it is really first run of the app or not
        if(ourInstance.pref.getBoolean(pref_not_first_opened, false)){
            return false;
        } else {
            ourInstance.pref.edit().putBoolean(pref_not_first_opened, true).apply();
            return true;
        }
    }

    /**
     * Paired with setNotificationPermissionAsked, and reads false until that has been called.
     */
    public boolean isNotificationPermissionAsked(){
        return pref.getBoolean("pref_notification_permission_asked",false);
    }

    /**
     * Sends the item name under ITEM_NAME. logLangEvent does the same under a different event
     * name.
     */
    public void logSelectEvent(String itemName) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName);
        mFirebaseAnalytics.logEvent("select_content", payload);

    }

    public void logLangEvent(String itemName) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME,itemName);
        mFirebaseAnalytics.logEvent("unlock_achievement", payload);
    }

    /**
     * Splits on every '~'. Callers use index 0 as the key and index 1 as the text, so the input
     * needs at least one '~'. A text starting with '!' is turned into a store link by appending
     * the part after '!' to a fixed link prefix.
     */
    public String[] parseNews(String input) {
        String[] split = input.split("~");
        if(split[1].startsWith("!"))
            split[1] = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id="+split[1].substring(1);
        return split;
    }

    /**
     * Integer.valueOf selects remove(Object), so removeFav(5) removes the value 5 rather than the
     * element at index 5. If 5 was added twice, only the first match is removed.
     */
    public void removeFav(int sectionNo) {
        favList.remove(Integer.valueOf(sectionNo));
        saveFav();
    }

    /**
     * Rewrites the whole set from favList each time; apply() saves in the background.
     */
    public void saveFav(){
        favchangecount++;
        Set<String> s = new HashSet<>();
        for(Integer i:favList){
            s.add(i+"");
        }
        pref.edit().putStringSet(pref_fav,s).apply();
    }

    /**
     * Schedules unique work named CHANNEL_ID with the KEEP policy. If that work is already
     * scheduled, the existing request stays, so calling this again does not reset the one-day
     * period.
     */
    public void scheduleNotificationWork() {
        // Define a periodic work request
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SectionWorker.class, 1, TimeUnit.DAYS).build();

        // Enqueue the work request with WorkManager
        WorkManager.getInstance(mContext).enqueueUniquePeriodicWork(CHANNEL_ID, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * db is replaced with what DatabaseHolder.setLanguage returns for this language, and the DAO
     * follows. Unlike changeLanguage, this does not persist the choice.
     */
    public void setLanguage(String language) {
        dblanguage = language;
        db = DatabaseHolder.setLanguage(language,mContext);
        if(dblanguage.equals(English)){
            dao = db.ipcDao();
        }else{
            dao= db.ipcHindiDao();
        }
    }

    public void setNotificationPermissionAsked(){
        pref.edit().putBoolean("pref_notification_permission_asked",true).apply();
    }


    /**
     * Stores news[1] under the key news[0]. initializeRemoteConfig checks that key to drop news
     * that is already recorded.
     */
    public void setPref_news(String[] news) {
        pref.edit().putString(news[0],news[1]).apply();
    }

    public void setUserLanguageProperty(String value) {
        mFirebaseAnalytics.setUserProperty("language", value);
    }

    public int getAiAlertCount() {
        return aiAlertCount;
    }

    /**
     * Reverses the style mapping in getTheme. It returns 0 for any other style, matching the 0
     * that getTheme returns for the default theme.
     */
    public int getThemeRB(int theme) {
        if(theme== R.style.RedTheme)
            return R.id.rbRedTheme;
        else if(theme==R.style.GreenTheme)
            return R.id.rbGreenTheme;
        else if (theme==R.style.MonoTheme)
            return R.id.rbMonoTheme;
        return 0;
    }

    /**
     * Only increments; nothing in this class resets or stores the count.
     */
    public void setAiAlertCount() {
        ++aiAlertCount;
    }
}
