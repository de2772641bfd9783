/*
 * Turns a Categories object into a row of the Categories table for Room's insertion adapter.
 * createQuery supplies the SQL and bind fills its two placeholders for each entity inserted.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Categories;

class CategoryInsertAdapter extends androidx.room.EntityInsertionAdapter<Categories> {
    final CategoriesDaoImpl dao;

    CategoryInsertAdapter(CategoriesDaoImpl categoryDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = categoryDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that breaks a key or uniqueness constraint replaces the stored
        // row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `Categories` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Categories categories) {
        // A null getter result goes to bindNull so the column gets SQL NULL; otherwise the string
        // is bound at the same index.
        if (categories.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categories.getId());
        }
        if (categories.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, categories.getName());
        }
    }
}
