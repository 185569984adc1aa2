/*
 * Room DAO for the purchase-data table, with the same execution pattern as the product DAO:
 * transactional writes through CoroutinesRoom.execute, cancellable one-shot reads, and a Flow that
 * re-queries whenever this table is invalidated. Each row holds an id and a bought flag. Saving an
 * existing id overwrites it, so the table keeps the latest state for each id.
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
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Hand-written in the shape room-compiler 2.6 emits for {@link BridgeStorePurchaseDataDao}. */
public final class BridgeStorePurchaseDataDao_Impl implements BridgeStorePurchaseDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BridgeStorePurchaseDataEntity> __insertionAdapterOfBridgeStorePurchaseDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BridgeStorePurchaseDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBridgeStorePurchaseDataEntity = new EntityInsertionAdapter<BridgeStorePurchaseDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE on the id key: saving (p1, true) and then (p1, false) leaves one row for p1,
        // with isBought 0.
        return "INSERT OR REPLACE INTO `BridgeStorePurchaseDataEntity` (`id`,`isBought`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BridgeStorePurchaseDataEntity entity) {
        statement.bindString(1, entity.getId());
        // The boolean is stored as 1 or 0 in the INTEGER column.
        statement.bindLong(2, entity.isBought() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BridgeStorePurchaseDataEntity";
      }
    };
  }

  @Override
  public Object save(final List<BridgeStorePurchaseDataEntity> items, final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so if any row fails, none of the batch stays
    // written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBridgeStorePurchaseDataEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final BridgeStorePurchaseDataEntity item, final Continuation<? super Unit> $completion) {
    // The single-item overload opens its own transaction, so saving items one by one commits each
    // one separately.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBridgeStorePurchaseDataEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<BridgeStorePurchaseDataEntity>> $completion) {
    // Acquired for each call and released in finally after reading, so the pooled query is never
    // used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BridgeStorePurchaseDataEntity", 0);
    // Lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BridgeStorePurchaseDataEntity>>() {
      @Override
      @NonNull
      public List<BridgeStorePurchaseDataEntity> call() throws Exception {
        try {
          return __query(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BridgeStorePurchaseDataEntity>> getAllAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BridgeStorePurchaseDataEntity", 0);
    // Observes only this table, so product writes do not re-run this query; the statement lives as
    // long as the Flow callable and is released on finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BridgeStorePurchaseDataEntity"}, new Callable<List<BridgeStorePurchaseDataEntity>>() {
      @Override
      @NonNull
      public List<BridgeStorePurchaseDataEntity> call() throws Exception {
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
        // Acquire and release bracket the transaction, so the shared DELETE statement returns to
        // the pool even if it throws.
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

  private List<BridgeStorePurchaseDataEntity> __query(final RoomSQLiteQuery _statement) {
    // Reads the whole cursor without copying and closes it in finally, including when a column
    // lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final List<BridgeStorePurchaseDataEntity> _result = new ArrayList<BridgeStorePurchaseDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Any non-zero stored value reads back as true, so the 1 bound on save round-trips, and so
        // would a 2.
        _result.add(new BridgeStorePurchaseDataEntity(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfIsBought) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity has only String and boolean fields, both mapped natively, so no converters are
    // needed.
    return Collections.emptyList();
  }
}
