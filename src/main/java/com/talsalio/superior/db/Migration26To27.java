package com.talsalio.superior.db;

final class Migration26To27 extends androidx.room.a.a_2{
    /**
     * The caller supplies the versions; Local_Db passes 26 and 27.
     */
    Migration26To27(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b.n.a.b_2 database) {
        // No schema changes between versions 26 and 27.
    }
}
