/*
 * Defines a Room Migration between the versions given to its constructor whose migrate step leaves
 * the database unchanged.
 */
package com.talsalio.superior.db;

final class Migration26To27 extends androidx.room.migration.Migration{
    Migration26To27(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // No schema changes between versions 26 and 27.
    }
}
