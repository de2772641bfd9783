/*
 * Implements the category data-access interface on a Room database. Writes go through adapter
 * objects built once in the constructor. Reads return LiveData that Room's invalidation tracker
 * recomputes whenever the Categories table changes. Each read hands a bound RoomSQLiteQuery to a
 * Callable, which runs it against the shared database field and maps the rows to Categories
 * objects.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Categories;

import java.util.List;

public final class CategoriesDaoImpl implements CategoryDao {
  /**
   * Package-private so that the query Callables in this package can reach the database through
   * their dao reference.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Categories> categoryInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Categories> categoryDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Categories> categoryUpdateAdapter;

  public CategoriesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.categoryInsertionAdapter = new CategoryInsertAdapter(this, database);
    this.categoryDeletionAdapter = new CategoriesDeletion(this, database);
    this.categoryUpdateAdapter = new CategoriesUpdate(this, database);
  }

  @Override
  public void insertCategories(List<Categories> categories) {
    // Fails fast if called from inside a suspending transaction. The insert runs in its own
    // transaction, so if the adapter throws, the whole list is rolled back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertionAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Categories>> observeCategories() {
    final String _sql = "SELECT * FROM Categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query does not run inside a transaction. The LiveData reruns
    // the Callable each time Categories is invalidated.
    return database.getInvalidationTracker().createLiveData(new String[]{"Categories"}, false, new CategoriesListQuery(this, _statement));
  }

  @Override
  public LiveData<Categories> observeCategory(String categoriesId) {
    final String _sql = "SELECT * FROM Categories where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id=NULL matches no row, so the LiveData then yields null.
    if (categoriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoriesId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Categories"}, false, new CategoryQuery(this, _statement));
  }
}
