/*
 * Stores and reads templates (rows of templateDatabase) and their feature types (rows of
 * templateFeatureType, one per templateId/featureType pair) through Room. The constructor builds
 * the insert, delete and update adapters and the shared delete statements once, and every write
 * method runs one of them inside its own transaction. Blocking methods run on the caller's thread,
 * while the suspending deletes run through CoroutinesRoom.execute. Reads that return Flow run
 * their query again whenever one of their listed tables changes. Template reads load the template
 * rows first, then fetch every matching feature type in one IN query keyed by id, all in one
 * transaction, so both reads see the same data.
 */
package com.dorlera.makeupdesign.data.template;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorlera.makeupdesign.data.RoomConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Hand-written in the shape room-compiler 2.6 emits for {@link TemplateDao}. */
public final class TemplateDao_Impl implements TemplateDao {
  /**
   * Every adapter, shared statement and query in this class runs against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity;

  /**
   * Turns a template's uri into the string stored in the uri column on write, and turns that
   * string back into a uri on read.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityInsertionAdapter<TemplateFeatureType> __insertionAdapterOfTemplateFeatureType;

  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __deletionAdapterOfTemplateEntity;

  private final EntityDeletionOrUpdateAdapter<TemplateFeatureType> __deletionAdapterOfTemplateFeatureType;

  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __updateAdapterOfTemplateEntity;

  /**
   * One compiled statement that is reused across calls; __executeDelete acquires it, binds the id
   * and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateFeatureTypeByTemplateId;

  public TemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateEntity = new EntityInsertionAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes a zero id as NULL, so the database assigns the key, while a nonzero
        // id such as 7 is written as 7. OR ABORT makes a duplicate key throw, and insertTemplate's
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `templateDatabase` (`id`,`browsType`,`eyeType`,`faceType`,`featureType`,`hairType`,`mouthType`,`noseType`,`uri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TemplateEntity entity) {
        // Binds positions 1 to 9 in the column order above; the update adapter reuses the same
        // helper.
        __bindTemplateEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfTemplateFeatureType = new EntityInsertionAdapter<TemplateFeatureType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `templateFeatureType` (`templateId`,`featureType`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TemplateFeatureType entity) {
        statement.bindLong(1, entity.getTemplateId());
        statement.bindLong(2, entity.getFeatureType());
      }
    };
    this.__deletionAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `templateDatabase` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TemplateEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfTemplateFeatureType = new EntityDeletionOrUpdateAdapter<TemplateFeatureType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both columns are matched, so only the single pair equal to the entity is removed and the
        // template's other feature types stay.
        return "DELETE FROM `templateFeatureType` WHERE `templateId` = ? AND `featureType` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TemplateFeatureType entity) {
        statement.bindLong(1, entity.getTemplateId());
        statement.bindLong(2, entity.getFeatureType());
      }
    };
    this.__updateAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ten placeholders are the nine SET values from __bindTemplateEntity plus the WHERE id
        // at position 10. Both ids come from the same entity, so the row keeps its key.
        return "UPDATE OR ABORT `templateDatabase` SET `id` = ?,`browsType` = ?,`eyeType` = ?,`faceType` = ?,`featureType` = ?,`hairType` = ?,`mouthType` = ?,`noseType` = ?,`uri` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TemplateEntity entity) {
        __bindTemplateEntity(statement, entity);
        // Position 10 is the WHERE clause, after the nine SET values.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteTemplateById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM templateDatabase WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteTemplateFeatureTypeByTemplateId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every feature type of one template in a single statement.
        return "DELETE FROM templateFeatureType WHERE templateId=?";
      }
    };
  }

  @Override
  public void insertTemplate(final TemplateEntity template) {
    // Throws if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateEntity.insert(template);
      // This line is reached only if the insert did not throw; endTransaction in the finally block
      // then commits, and otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTemplateFeatureType(final TemplateFeatureType templateFeatureType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateFeatureType.insert(templateFeatureType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTemplate(final TemplateEntity template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing is deleted and no error is raised.
      __deletionAdapterOfTemplateEntity.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteTemplateFeatureType(final TemplateFeatureType templateFeatureType,
      final Continuation<? super Unit> $completion) {
    // Runs the Callable inside a transaction on Room's executor and suspends until it finishes,
    // then returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTemplateFeatureType.handle(templateFeatureType);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateTemplate(final TemplateEntity template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplateEntity.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteTemplateById(final long id, final Continuation<? super Unit> $completion) {
    // Shares the acquire, bind, execute and release sequence with
    // deleteTemplateFeatureTypeByTemplateId, and differs only in the prepared statement.
    return __executeDelete(__preparedStmtOfDeleteTemplateById, id, $completion);
  }

  @Override
  public Object deleteTemplateFeatureTypeByTemplateId(final long templateId,
      final Continuation<? super Unit> $completion) {
    return __executeDelete(__preparedStmtOfDeleteTemplateFeatureTypeByTemplateId, templateId, $completion);
  }

  @Override
  public Flow<List<TemplateWithFeatureType>> getAllTemplates() {
    // One statement serves every emission of the Flow; finalize releases it when the Callable is
    // collected, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM templateDatabase", 0);
    // Both tables are watched, so adding or removing a feature type makes the template list emit
    // again, even if no template row changed.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"templateFeatureType", "templateDatabase"}, new Callable<List<TemplateWithFeatureType>>() {
      @Override
      @NonNull
      public List<TemplateWithFeatureType> call() throws Exception {
        // The template query and the relation query in __queryTemplates must run in one
        // transaction, so each template's feature list matches the rows read.
        __db.beginTransaction();
        try {
          final List<TemplateWithFeatureType> _result = __queryTemplates(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<TemplateWithFeatureType> getLiveDataTemplateById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM templateDatabase WHERE id=?", 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"templateFeatureType", "templateDatabase"}, new Callable<TemplateWithFeatureType>() {
      @Override
      @Nullable
      public TemplateWithFeatureType call() throws Exception {
        __db.beginTransaction();
        try {
          final List<TemplateWithFeatureType> _rows = __queryTemplates(_statement);
          // If no template has this id, the Flow emits null; otherwise it emits the first row of
          // the list.
          final TemplateWithFeatureType _result = _rows.isEmpty() ? null : _rows.get(0);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getLastTemplateId() {
    // Highest id by descending order; through __queryLong an empty table gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM templateDatabase ORDER BY id DESC LIMIT 1", 0);
    return __queryLong(_statement);
  }

  @Override
  public int getTemplateCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM templateDatabase", 0);
    // COUNT comes back as a long and is narrowed to int.
    return (int) __queryLong(_statement);
  }

  @Override
  public Flow<List<TemplateFeatureType>> getAllTemplatesFeatureTypes() {
    // Feature-type Flows watch only templateFeatureType, so template-only changes do not make them
    // emit.
    return __featureTypesFlow(RoomSQLiteQuery.acquire("SELECT * FROM templateFeatureType", 0));
  }

  @Override
  public Flow<List<TemplateFeatureType>> getTemplatesFeatureTypesByFaceId(final long templateId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM templateFeatureType WHERE templateId=?", 1);
    _statement.bindLong(1, templateId);
    return __featureTypesFlow(_statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills positions 1 to 9 in the same column order as the INSERT and the UPDATE SET list. The
   * update adapter adds position 10 afterwards.
   */
  private void __bindTemplateEntity(final SupportSQLiteStatement statement, final TemplateEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getBrowsType());
    statement.bindLong(3, entity.getEyeType());
    statement.bindLong(4, entity.getFaceType());
    statement.bindLong(5, entity.getFeatureType());
    statement.bindLong(6, entity.getHairType());
    statement.bindLong(7, entity.getMouthType());
    statement.bindLong(8, entity.getNoseType());
    // RoomConverters turns the uri into the string that is bound as the last column.
    final String _tmp = __roomConverters.fromUri(entity.getUri());
    statement.bindString(9, _tmp);
  }

  private Object __executeDelete(final SharedSQLiteStatement _preparedStmt, final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken from the shared pool on each call, and the outer finally returns
        // it even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // Deletes every matching row. For the feature-type statement, a template with three
            // feature types loses all three here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  /** First column of the first row, 0 when there is none. */
  private long __queryLong(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction and copies no cursor, because only one value is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives 0. For example, on an empty table getLastTemplateId returns 0 and
      // getTemplateCount returns 0.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      // The statement is released after this single use, so callers must acquire a new one for
      // each query.
      _statement.release();
    }
  }

  private Flow<List<TemplateFeatureType>> __featureTypesFlow(final RoomSQLiteQuery _statement) {
    // A single query needs no transaction, so inTransaction is false here, unlike the template
    // Flows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"templateFeatureType"}, new Callable<List<TemplateFeatureType>>() {
      @Override
      @NonNull
      public List<TemplateFeatureType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
          // The list is sized to the row count in advance; the loop then maps each row to a
          // (templateId, featureType) pair.
          final List<TemplateFeatureType> _result = new ArrayList<TemplateFeatureType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new TemplateFeatureType(_cursor.getLong(_cursorIndexOfTemplateId), _cursor.getInt(_cursorIndexOfFeatureType)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Rows of templateDatabase with their templateFeatureType relation. */
  private List<TemplateWithFeatureType> __queryTemplates(final RoomSQLiteQuery _statement) {
    // The cursor is walked twice, first to collect ids and then to build the results.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrowsType = CursorUtil.getColumnIndexOrThrow(_cursor, "browsType");
      final int _cursorIndexOfEyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "eyeType");
      final int _cursorIndexOfFaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "faceType");
      final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
      final int _cursorIndexOfHairType = CursorUtil.getColumnIndexOrThrow(_cursor, "hairType");
      final int _cursorIndexOfMouthType = CursorUtil.getColumnIndexOrThrow(_cursor, "mouthType");
      final int _cursorIndexOfNoseType = CursorUtil.getColumnIndexOrThrow(_cursor, "noseType");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      // First pass: each distinct template id becomes a key with an empty list, so repeated ids
      // share one list.
      final LongSparseArray<ArrayList<TemplateFeatureType>> _collectionTemplateFeatureTypes = new LongSparseArray<ArrayList<TemplateFeatureType>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionTemplateFeatureTypes.containsKey(_tmpKey)) {
          _collectionTemplateFeatureTypes.put(_tmpKey, new ArrayList<TemplateFeatureType>());
        }
      }
      // Rewinds to before the first row, so the second moveToNext loop starts again at row 0.
      _cursor.moveToPosition(-1);
      // Fills the lists in _collectionTemplateFeatureTypes in place; the second pass only reads
      // them.
      __fetchRelationshiptemplateFeatureTypeAscomDorleraMakeupdesignDataTemplateTemplateFeatureType(_collectionTemplateFeatureTypes);
      final List<TemplateWithFeatureType> _result = new ArrayList<TemplateWithFeatureType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TemplateEntity _tmpTemplate = new TemplateEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getInt(_cursorIndexOfBrowsType),
            _cursor.getInt(_cursorIndexOfEyeType),
            _cursor.getInt(_cursorIndexOfFaceType),
            _cursor.getInt(_cursorIndexOfFeatureType),
            _cursor.getInt(_cursorIndexOfHairType),
            _cursor.getInt(_cursorIndexOfMouthType),
            _cursor.getInt(_cursorIndexOfNoseType),
            __roomConverters.fromStringToUri(_cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri)));
        // The first pass stored every id in the cursor as a key, so this lookup finds a list,
        // which is empty when the template has no feature types.
        final ArrayList<TemplateFeatureType> _tmpTemplateFeatureTypesCollection = _collectionTemplateFeatureTypes.get(_cursor.getLong(_cursorIndexOfId));
        _result.add(new TemplateWithFeatureType(_tmpTemplate, _tmpTemplateFeatureTypesCollection));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshiptemplateFeatureTypeAscomDorleraMakeupdesignDataTemplateTemplateFeatureType(
      @NonNull final LongSparseArray<ArrayList<TemplateFeatureType>> _map) {
    // No templates means no keys, so no IN query is built.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than the bind-parameter limit are split into batches no larger than the limit.
    // This method is called again for each batch, and the lists found are written back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptemplateFeatureTypeAscomDorleraMakeupdesignDataTemplateTemplateFeatureType(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `templateId`,`featureType` FROM `templateFeatureType` WHERE `templateId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; for example, three templates give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // Keys are bound in index order to positions 1 to n, one for each placeholder.
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "templateId");
      // If the templateId column is missing, the method returns and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows whose templateId is not a key in _map are skipped.
        final ArrayList<TemplateFeatureType> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          // Columns 0 and 1 are templateId and featureType, in the order of the SELECT above.
          _tmpRelation.add(new TemplateFeatureType(_cursor.getLong(0), _cursor.getInt(1)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
