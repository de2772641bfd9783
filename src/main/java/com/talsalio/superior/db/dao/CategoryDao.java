/*
 * Declares category storage: a bulk insert of a list, a LiveData stream of every category, and a
 * LiveData stream of one category by its id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Categories;

import java.util.List;

public interface CategoryDao {
    void insertCategories(List<Categories> categories);

    LiveData<List<Categories>> observeCategories();

    LiveData<Categories> observeCategory(String categoryId);
}
