/*
 * Carries out LayersDao on a Room database. On save, EngineConverters turns each layer's bitmap
 * wrappers and drawing lists into strings; on read, it parses them back into entities. save and
 * deleteBy each run in their own transaction. The delete statement is prepared once and shared: it
 * is acquired and released around every use. getBy returns the project's layers in drawOrder.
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
import com.example.draw_engine.data.entities.DrawLayerEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Hand-written in the shape room-compiler 2.6 emits for LayersDao. */
public final class LayersDao_Impl implements LayersDao {
  /**
   * The database every statement here runs on and takes its transactions from.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every save.
   */
  private final EntityInsertionAdapter<DrawLayerEntity> __insertionAdapterOfDrawLayerEntity;

  /**
   * A single converter instance serves every row, both written and read.
   */
  private final EngineConverters __engineConverters = new EngineConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public LayersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrawLayerEntity = new EntityInsertionAdapter<DrawLayerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row whose key already exists and writes the new one, so saving a
        // layer again updates it instead of failing.
        return "INSERT OR REPLACE INTO `draw_layers` (`layerId`,`projectId`,`layerBitmap`,`layerStartBitmap`,`undoStates`,`redoStates`,`drawings`,`stashedDrawings`,`drawOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DrawLayerEntity entity) {
        // Placeholders are 1-based and must follow the column list above: 3 is layerBitmap, 5 and
        // 6 the undo and redo lists, 9 drawOrder.
        statement.bindString(1, entity.getLayerId());
        statement.bindString(2, entity.getProjectId());
        statement.bindString(3, __engineConverters.fromBitmapWrapper(entity.getLayerBitmap()));
        statement.bindString(4, __engineConverters.fromBitmapWrapper(entity.getLayerStartBitmap()));
        statement.bindString(5, __engineConverters.fromBitmapWrapperList(entity.getUndoStates()));
        statement.bindString(6, __engineConverters.fromBitmapWrapperList(entity.getRedoStates()));
        statement.bindString(7, __engineConverters.fromDrawingList(entity.getDrawings()));
        statement.bindString(8, __engineConverters.fromDrawingList(entity.getStashedDrawings()));
        // drawOrder is stored as a long and read back with getInt in getBy.
        statement.bindLong(9, entity.getDrawOrder());
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM draw_layers WHERE projectId = ?";
      }
    };
  }

  @Override
  public void save(final List<DrawLayerEntity> layers) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row throws, endTransaction runs without
      // setTransactionSuccessful, and every row of the call is rolled back.
      __insertionAdapterOfDrawLayerEntity.insert(layers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBy(final String projectId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction and released in the outer finally, even
    // when the delete throws, so the next caller can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    _stmt.bindString(1, projectId);
    try {
      __db.beginTransaction();
      try {
        // Removes every layer row of the project; an id with no rows deletes nothing and raises no
        // error.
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
  public List<DrawLayerEntity> getBy(final String projectId) {
    // The 1 is the number of bound arguments, the single projectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draw_layers WHERE projectId = ? ORDER BY drawOrder", 1);
    _statement.bindString(1, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layerId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfLayerBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "layerBitmap");
      final int _cursorIndexOfLayerStartBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "layerStartBitmap");
      final int _cursorIndexOfUndoStates = CursorUtil.getColumnIndexOrThrow(_cursor, "undoStates");
      final int _cursorIndexOfRedoStates = CursorUtil.getColumnIndexOrThrow(_cursor, "redoStates");
      final int _cursorIndexOfDrawings = CursorUtil.getColumnIndexOrThrow(_cursor, "drawings");
      final int _cursorIndexOfStashedDrawings = CursorUtil.getColumnIndexOrThrow(_cursor, "stashedDrawings");
      final int _cursorIndexOfDrawOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "drawOrder");
      // Sized to the row count. A project with no layers gives an empty list, never null.
      final List<DrawLayerEntity> _result = new ArrayList<DrawLayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow DrawLayerEntity's parameter order: ids, layer and start bitmaps, undo
        // and redo lists, drawings, stashed drawings, draw order.
        _result.add(new DrawLayerEntity(
            _cursor.getString(_cursorIndexOfLayerId),
            _cursor.getString(_cursorIndexOfProjectId),
            __engineConverters.toBitmapWrapper(_cursor.getString(_cursorIndexOfLayerBitmap)),
            __engineConverters.toBitmapWrapper(_cursor.getString(_cursorIndexOfLayerStartBitmap)),
            __engineConverters.toBitmapWrapperList(_cursor.getString(_cursorIndexOfUndoStates)),
            __engineConverters.toBitmapWrapperList(_cursor.getString(_cursorIndexOfRedoStates)),
            __engineConverters.toDrawingList(_cursor.getString(_cursorIndexOfDrawings)),
            __engineConverters.toDrawingList(_cursor.getString(_cursorIndexOfStashedDrawings)),
            _cursor.getInt(_cursorIndexOfDrawOrder)));
      }
      return _result;
    } finally {
      // Runs whether the loop returns or throws: the cursor is closed and the pooled query
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because no converter has to be supplied from outside; EngineConverters is created in the
   * field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
