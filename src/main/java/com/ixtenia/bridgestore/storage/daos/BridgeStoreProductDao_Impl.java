/*
 * Room DAO for the product table, running every statement through the shared database object.
 * Writes use CoroutinesRoom.execute in transaction mode and wrap their statement in an explicit
 * transaction. One-shot reads can be cancelled, and the Flow read re-queries whenever the tracker
 * reports a change to this table; both reads map rows through one cursor helper.
 */
package com.ixtenia.bridgestore.storage.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Hand-written in the shape room-compiler 2.6 emits for {@link BridgeStoreProductDao}. */
public final class BridgeStoreProductDao_Impl implements BridgeStoreProductDao {
  private final RoomDatabase __db;

  /**
   * Reused for every batch; as a shared statement it compiles the INSERT once and rebinds it for
   * each entity.
   */
  private final EntityInsertionAdapter<BridgeStoreProductEntity> __insertionAdapterOfBridgeStoreProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BridgeStoreProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBridgeStoreProductEntity = new EntityInsertionAdapter<BridgeStoreProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When the id already exists, the stored row is kept and the new values are dropped:
        // inserting id a with type X and later with type Y leaves X.
        return "INSERT OR IGNORE INTO `BridgeStoreProductEntity` (`id`,`productDetails`,`request`,`type`,`subData`,`otpData`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BridgeStoreProductEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getProductDetails());
        statement.bindString(3, entity.getRequest());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getSubData());
        statement.bindString(6, entity.getOtpData());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BridgeStoreProductEntity";
      }
    };
  }

  @Override
  public Object upsertAll(final List<BridgeStoreProductEntity> items, final Continuation<? super Unit> $completion) {
    // Passing true runs the block on Room's transaction executor. The explicit transaction makes
    // the whole list land, or none of it on an exception, and an empty list commits nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBridgeStoreProductEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<BridgeStoreProductEntity>> $completion) {
    // A fresh pooled query is taken for each call and released in finally once the rows are read,
    // so it is never used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BridgeStoreProductEntity", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BridgeStoreProductEntity>>() {
      @Override
      @NonNull
      public List<BridgeStoreProductEntity> call() throws Exception {
        try {
          return __query(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BridgeStoreProductEntity>> getAllAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BridgeStoreProductEntity", 0);
    // The table-name array tells the invalidation tracker what to watch, so any write to the
    // product table, clear included, makes the Flow emit a freshly queried list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BridgeStoreProductEntity"}, new Callable<List<BridgeStoreProductEntity>>() {
      @Override
      @NonNull
      public List<BridgeStoreProductEntity> call() throws Exception {
        return __query(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared DELETE statement is released in finally, even when the transaction fails, so
        // later clear calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  private List<BridgeStoreProductEntity> __query(final RoomSQLiteQuery _statement) {
    // The false flag skips copying the cursor; it is read fully and closed in finally before the
    // list is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per query and throw if a column is missing, so a renamed
      // column fails here rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubData = CursorUtil.getColumnIndexOrThrow(_cursor, "subData");
      final int _cursorIndexOfOtpData = CursorUtil.getColumnIndexOrThrow(_cursor, "otpData");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<BridgeStoreProductEntity> _result = new ArrayList<BridgeStoreProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BridgeStoreProductEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfProductDetails),
            _cursor.getString(_cursorIndexOfRequest), _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfSubData),
            _cursor.getString(_cursorIndexOfOtpData)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The product entity has only String fields, so it needs no converters.
    return Collections.emptyList();
  }
}
