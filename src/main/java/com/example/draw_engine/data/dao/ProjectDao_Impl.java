/*
 * Carries out ProjectDao on a Room database. A project row keeps its result bitmap as a plain
 * string, and its undo and redo lists of layer ids go through EngineConverters as strings. save
 * and deleteBy each run in a transaction, using a shared prepared delete. getBy maps at most one
 * row back to an entity.
 */
package com.example.draw_engine.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.example.draw_engine.data.EngineConverters;
import com.example.draw_engine.data.entities.DrawProjectEntity;
import java.util.Collections;
import java.util.List;

/** Hand-written in the shape room-compiler 2.6 emits for ProjectDao. */
public final class ProjectDao_Impl implements ProjectDao {
  /**
   * The database every statement here runs on.
   */
  private final RoomDatabase __db;

  /**
   * Built once; writes the four columns of a project row.
   */
  private final EntityInsertionAdapter<DrawProjectEntity> __insertionAdapterOfDrawProjectEntity;

  private final EngineConverters __engineConverters = new EngineConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public ProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrawProjectEntity = new EntityInsertionAdapter<DrawProjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets a repeated save of the same id overwrite the earlier row.
        return "INSERT OR REPLACE INTO `draw_projects` (`id`,`resultBitmap`,`undoStates`,`redoStates`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DrawProjectEntity entity) {
        statement.bindString(1, entity.getId());
        // resultBitmap is bound as it is. Only the two id lists need a converter.
        statement.bindString(2, entity.getResultBitmap());
        statement.bindString(3, __engineConverters.fromStringList(entity.getUndoStates()));
        statement.bindString(4, __engineConverters.fromStringList(entity.getRedoStates()));
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM draw_projects WHERE id = ?";
      }
    };
  }

  @Override
  public void save(final DrawProjectEntity project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity, wrapped in a transaction so a failed insert leaves no partial write.
      __insertionAdapterOfDrawProjectEntity.insert(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBy(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction. The outer finally releases it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        // An id with no row deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public DrawProjectEntity getBy(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draw_projects WHERE id = ?", 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "resultBitmap");
      final int _cursorIndexOfUndoStates = CursorUtil.getColumnIndexOrThrow(_cursor, "undoStates");
      final int _cursorIndexOfRedoStates = CursorUtil.getColumnIndexOrThrow(_cursor, "redoStates");
      final DrawProjectEntity _result;
      // Only the first row is read. With no row for the id, the result is null, which callers get
      // as a nullable entity.
      if (_cursor.moveToFirst()) {
        _result = new DrawProjectEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfResultBitmap),
            __engineConverters.toStringList(_cursor.getString(_cursorIndexOfUndoStates)),
            __engineConverters.toStringList(_cursor.getString(_cursorIndexOfRedoStates)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query after the cursor is closed, whether the method returns or
      // throws.
      _statement.release();
    }
  }

  /**
   * Empty: EngineConverters is created in the field above, not supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
