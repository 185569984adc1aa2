/*
 * Implements AccessoriesDao over Room's runtime. An insertion adapter and a shared delete
 * statement are built once per DAO and reused, and getBy maps each cursor row back to an
 * AccessoriesEntity with its AccessoryPosition. Writes run in a transaction on the calling thread,
 * and no method may be called inside a suspending transaction.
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
import com.example.draw_engine.data.entities.AccessoriesEntity;
import com.example.draw_engine.data.entities.AccessoryPosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Hand-written in the shape room-compiler 2.6 emits for AccessoriesDao. */
public final class AccessoriesDao_Impl implements AccessoriesDao {
  private final RoomDatabase __db;

  /**
   * Holds a compiled INSERT OR REPLACE that bind() fills for each entity; insert() runs it once
   * per element.
   */
  private final EntityInsertionAdapter<AccessoriesEntity> __insertionAdapterOfAccessoriesEntity;

  /**
   * One statement is shared by all deleteBy calls; acquire and release give a concurrent caller
   * its own statement when this one is busy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public AccessoriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessoriesEntity = new EntityInsertionAdapter<AccessoriesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `draw_accessories` (`accessoryId`,`projectId`,`resultBitmap`,`positionX`,`positionY`,`scale`,`isReflected`,`rotationAngle`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AccessoriesEntity entity) {
        // Positions 1 to 8 follow the column order in createQuery. The position object is
        // flattened into positions 4 to 8, and isReflected goes in as 1 or 0.
        statement.bindString(1, entity.getAccessoryId());
        statement.bindString(2, entity.getProjectId());
        statement.bindString(3, entity.getResultBitmap());
        final AccessoryPosition _tmpPosition = entity.getPosition();
        statement.bindDouble(4, _tmpPosition.getPositionX());
        statement.bindDouble(5, _tmpPosition.getPositionY());
        statement.bindDouble(6, _tmpPosition.getScale());
        final int _tmp = _tmpPosition.isReflected() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindDouble(8, _tmpPosition.getRotationAngle());
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM draw_accessories WHERE projectId = ?";
      }
    };
  }

  @Override
  public void save(final List<AccessoriesEntity> accessories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row throws, none of the list is kept. An
      // empty list commits with nothing written.
      __insertionAdapterOfAccessoriesEntity.insert(accessories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBy(final String projectId) {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement whether or not the delete or its transaction fails,
    // so the next deleteBy can take it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    _stmt.bindString(1, projectId);
    try {
      __db.beginTransaction();
      try {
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
  public List<AccessoriesEntity> getBy(final String projectId) {
    // Taken from Room's shared query pool with one argument slot, and handed back by release in
    // the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draw_accessories WHERE projectId = ? ORDER BY rowid", 1);
    _statement.bindString(1, projectId);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false, the live cursor is kept and read here before closing; no cancellation
    // signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfAccessoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessoryId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfResultBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "resultBitmap");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "positionX");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "positionY");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfIsReflected = CursorUtil.getColumnIndexOrThrow(_cursor, "isReflected");
      final int _cursorIndexOfRotationAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationAngle");
      final List<AccessoriesEntity> _result = new ArrayList<AccessoriesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rebuilds the embedded position from its five columns. Any non-zero isReflected reads as
        // true, and the REAL values come back as floats.
        final AccessoryPosition _tmpPosition = new AccessoryPosition(
            _cursor.getFloat(_cursorIndexOfPositionX),
            _cursor.getFloat(_cursorIndexOfPositionY),
            _cursor.getFloat(_cursorIndexOfScale),
            _cursor.getInt(_cursorIndexOfIsReflected) != 0,
            _cursor.getFloat(_cursorIndexOfRotationAngle));
        _result.add(new AccessoriesEntity(
            _cursor.getString(_cursorIndexOfAccessoryId),
            _cursor.getString(_cursorIndexOfProjectId),
            _cursor.getString(_cursorIndexOfResultBitmap),
            _tmpPosition));
      }
      return _result;
    } finally {
      // The cursor and the query are released even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter is needed, because every column is bound directly as a string, double or long.
    return Collections.emptyList();
  }
}
