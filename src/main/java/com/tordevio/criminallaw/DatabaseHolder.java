/*
 * Lazily builds one SQLCipher-encrypted Room database, seeded from the bundled "ipc_diglot" asset,
 * and hands that same instance to every caller.
 */
package com.tordevio.criminallaw;

import android.content.Context;

import androidx.room.Room;

import java.nio.charset.Charset;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public abstract class DatabaseHolder {

    private static String language = AppConfigManager.English;

    private static MyDatabase ourEnglishInstance;

    public static MyDatabase getEnglishInstance(Context context) {

        // Holding the class lock for both the check and the build means two threads calling at
        // once cannot create two databases.
        synchronized (DatabaseHolder.class)
        {
            if (ourEnglishInstance == null)
            {
                // the database is encrypted with SQLCipher
                System.loadLibrary("sqlcipher");
                byte[] passphrase = "DB_PASSPHRASE_PLACEHOLDER".getBytes(Charset.forName("UTF-8"));
                SupportOpenHelperFactory factory = new SupportOpenHelperFactory(passphrase);

                // Using the application context keeps the long-lived singleton from holding on to
                // an Activity.
                androidx.room.RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "ipc_diglot");
                builder.createFromAsset("ipc_diglot");
                builder.openHelperFactory(factory);
                // When the schema version changes and no migration exists, Room discards the
                // stored data instead of throwing.
                builder.fallbackToDestructiveMigration();
                ourEnglishInstance = builder.build();

            }
            return ourEnglishInstance;
        }

    }

    /**
     * Stores the language in the static field and returns the shared instance from
     * getEnglishInstance.
     */
    public static MyDatabase setLanguage(String language, Context context) {
        DatabaseHolder.language = language;
        return DatabaseHolder.getEnglishInstance(context);
    }
}
