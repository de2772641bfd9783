package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Categories;

/**
 * INSERT OR REPLACE means a category whose key already exists replaces the stored row instead of
 * failing.
 */
class CategoryInsertAdapter extends androidx.room.c_2<Categories> {
    final CategoriesDaoImpl dao;

    CategoryInsertAdapter(CategoriesDaoImpl categoryDaoImpl, androidx.room.t database) {
        super(database);
        this.dao = categoryDaoImpl;
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `Categories` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public void a(b.n.a.f_2 statement, Categories categories) {
        if (categories.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, categories.getId());
        }
        if (categories.getName() == null) {
            statement.a(2);
        } else {
            statement.a(2, categories.getName());
        }
    }
}
