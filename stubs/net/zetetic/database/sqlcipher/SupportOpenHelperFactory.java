// Stand-in for SQLCipher's net.zetetic.database.sqlcipher.SupportOpenHelperFactory (sqlcipher-android), which Maven
// does not serve here. It hands the configuration on to androidx.sqlite's framework helper, so the database is
// plain SQLite and the passphrase is not used.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public SupportOpenHelperFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
