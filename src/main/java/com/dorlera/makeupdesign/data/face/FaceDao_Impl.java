/*
 * Room data access for saved faces: each face is one row of faceDatabase with 53 columns, and its
 * feature types are rows of faceFeatureType keyed by faceId. Writes bind a FaceEntity through one
 * shared binder and run each statement in its own transaction. Every face read goes through
 * __queryFaces, which walks the face rows, loads all their feature types with a single IN query
 * and pairs them into FaceWithFeatureType. Blocking reads must not run inside a suspending
 * transaction, the Flow reads re-run whenever a table they name changes, and count readers go
 * through __queryLong.
 */
package com.dorlera.makeupdesign.data.face;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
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

/** Hand-written in the shape room-compiler 2.6 emits for {@link FaceDao}. */
public final class FaceDao_Impl implements FaceDao {
  /**
   * Column order fixes the bind indexes used by __bindFaceEntity: 1 id, 2 lastUpdateDate, 3 to 9
   * the part types, 10 uri, 11 listOfActions, 12 lensesType, 13 lashesType, then four colour
   * columns each for face from 14, mouth 18, brows 22, blush one to six 26 to 46 and hair 50,
   * ending at 53. The update statement lists the same columns by hand, so both must change
   * together.
   */
  private static final String FACE_COLUMNS = "`id`,`lastUpdateDate`,`brownType`,`eyeType`,`faceType`,`featureType`,`hairType`,`mouthType`,`noseType`,`uri`,`listOfActions`,`lensesType`,`lashesType`,`facealpha`,`facered`,`facegreen`,`faceblue`,`mouthalpha`,`mouthred`,`mouthgreen`,`mouthblue`,`browsalpha`,`browsred`,`browsgreen`,`browsblue`,`blushOnealpha`,`blushOnered`,`blushOnegreen`,`blushOneblue`,`blushTwoalpha`,`blushTwored`,`blushTwogreen`,`blushTwoblue`,`blushThreealpha`,`blushThreered`,`blushThreegreen`,`blushThreeblue`,`blushFouralpha`,`blushFourred`,`blushFourgreen`,`blushFourblue`,`blushFivealpha`,`blushFivered`,`blushFivegreen`,`blushFiveblue`,`blushSixalpha`,`blushSixred`,`blushSixgreen`,`blushSixblue`,`hairalpha`,`hairred`,`hairgreen`,`hairblue`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaceEntity> __insertionAdapterOfFaceEntity;

  /**
   * Turns uri and the action list into strings for binding, and back into objects when reading.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityInsertionAdapter<FaceFeatureType> __insertionAdapterOfFaceFeatureType;

  private final EntityDeletionOrUpdateAdapter<FaceEntity> __deletionAdapterOfFaceEntity;

  private final EntityDeletionOrUpdateAdapter<FaceEntity> __updateAdapterOfFaceEntity;

  /**
   * acquire hands out a reusable compiled statement and release returns it, so every use must pair
   * the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFaceById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFaceFeatureTypeByFaceId;

  public FaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceEntity = new EntityInsertionAdapter<FaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns an insert with an existing id into a replacement of that row, so
        // insertFace also overwrites; the 53 placeholders pair one to one with FACE_COLUMNS.
        return "INSERT OR REPLACE INTO `faceDatabase` (" + FACE_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FaceEntity entity) {
        __bindFaceEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfFaceFeatureType = new EntityInsertionAdapter<FaceFeatureType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts with a constraint of faceFeatureType is replaced instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `faceFeatureType` (`faceId`,`featureType`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FaceFeatureType entity) {
        statement.bindLong(1, entity.getFaceId());
        statement.bindLong(2, entity.getFeatureType());
      }
    };
    this.__deletionAdapterOfFaceEntity = new EntityDeletionOrUpdateAdapter<FaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the entity's id is bound, so the other fields of the passed face play no part in
        // which row is deleted.
        return "DELETE FROM `faceDatabase` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FaceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFaceEntity = new EntityDeletionOrUpdateAdapter<FaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, id included, is set from the entity, and the row is found by the id in the
        // WHERE clause; when no row has that id nothing changes.
        return "UPDATE OR REPLACE `faceDatabase` SET `id` = ?,`lastUpdateDate` = ?,`brownType` = ?,`eyeType` = ?,`faceType` = ?,`featureType` = ?,`hairType` = ?,`mouthType` = ?,`noseType` = ?,`uri` = ?,`listOfActions` = ?,`lensesType` = ?,`lashesType` = ?,`facealpha` = ?,`facered` = ?,`facegreen` = ?,`faceblue` = ?,`mouthalpha` = ?,`mouthred` = ?,`mouthgreen` = ?,`mouthblue` = ?,`browsalpha` = ?,`browsred` = ?,`browsgreen` = ?,`browsblue` = ?,`blushOnealpha` = ?,`blushOnered` = ?,`blushOnegreen` = ?,`blushOneblue` = ?,`blushTwoalpha` = ?,`blushTwored` = ?,`blushTwogreen` = ?,`blushTwoblue` = ?,`blushThreealpha` = ?,`blushThreered` = ?,`blushThreegreen` = ?,`blushThreeblue` = ?,`blushFouralpha` = ?,`blushFourred` = ?,`blushFourgreen` = ?,`blushFourblue` = ?,`blushFivealpha` = ?,`blushFivered` = ?,`blushFivegreen` = ?,`blushFiveblue` = ?,`blushSixalpha` = ?,`blushSixred` = ?,`blushSixgreen` = ?,`blushSixblue` = ?,`hairalpha` = ?,`hairred` = ?,`hairgreen` = ?,`hairblue` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FaceEntity entity) {
        __bindFaceEntity(statement, entity);
        // Index 54 is the WHERE placeholder, one past the 53 SET placeholders bound just above.
        statement.bindLong(54, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteFaceById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM faceDatabase WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteFaceFeatureTypeByFaceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all feature-type rows that share the faceId, however many there are.
        return "DELETE FROM faceFeatureType WHERE faceId = ?";
      }
    };
  }

  @Override
  public void insertFace(final FaceEntity face) {
    // Fails at once if called from inside a suspending Room transaction; the write then runs in
    // its own transaction, committed only when setTransactionSuccessful is reached, so an
    // exception from the adapter rolls it back in the finally block. The other write methods
    // follow the same pattern.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceEntity.insert(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFaceFeatureType(final FaceFeatureType faceFeatureType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceFeatureType.insert(faceFeatureType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFace(final FaceEntity face) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFaceEntity.handle(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFace(final FaceEntity face) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFaceEntity.handle(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFaceById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back for reuse even when the delete throws; the count of deleted rows is not
    // read.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaceById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFaceById.release(_stmt);
    }
  }

  @Override
  public void deleteFaceFeatureTypeByFaceId(final long faceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaceFeatureTypeByFaceId.acquire();
    _stmt.bindLong(1, faceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFaceFeatureTypeByFaceId.release(_stmt);
    }
  }

  @Override
  public FaceWithFeatureType getFaceById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faceDatabase WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The transaction keeps the face row and its feature types, read by two queries inside
    // __queryFaces, consistent with each other; release is true because the statement is used
    // once, and no row with that id gives null.
    try {
      final FaceWithFeatureType _result = __queryFaces(_statement, true).stream().findFirst().orElse(null);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<FaceWithFeatureType> getLiveDataFaceById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faceDatabase WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // createFlow runs the Callable now and again whenever faceFeatureType or faceDatabase is
    // invalidated, emitting null while no face has the id. Because the statement is reused on
    // every run, __queryFaces is told not to release it, and finalize releases it once the
    // Callable is collected.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"faceFeatureType", "faceDatabase"}, new Callable<FaceWithFeatureType>() {
      @Override
      @Nullable
      public FaceWithFeatureType call() throws Exception {
        __db.beginTransaction();
        try {
          final FaceWithFeatureType _result = __queryFaces(_statement, false).stream().findFirst().orElse(null);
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
  public Flow<List<FaceWithFeatureType>> getAllFaces() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faceDatabase", 0);
    // Same scheme as getLiveDataFaceById over the whole table; an empty table emits an empty list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"faceFeatureType", "faceDatabase"}, new Callable<List<FaceWithFeatureType>>() {
      @Override
      @NonNull
      public List<FaceWithFeatureType> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<FaceWithFeatureType> _result = __queryFaces(_statement, false);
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
  public FaceWithFeatureType getLastFace() {
    // Newest face by lastUpdateDate, or null on an empty table; with equal dates SQLite may return
    // either. No transaction is opened here, so the face row and its feature types are read by
    // separate statements.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faceDatabase ORDER BY lastUpdateDate DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    return __queryFaces(_statement, true).stream().findFirst().orElse(null);
  }

  @Override
  public FaceWithFeatureType getFirstFace() {
    // Oldest face by lastUpdateDate, read the same way as getLastFace.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faceDatabase ORDER BY lastUpdateDate ASC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    return __queryFaces(_statement, true).stream().findFirst().orElse(null);
  }

  @Override
  public int getFacesCount() {
    // COUNT(*) always yields exactly one row, so the result is the row count narrowed from long to
    // int.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM faceDatabase", 0);
    __db.assertNotSuspendingTransaction();
    return __queryLong(_statement, true).intValue();
  }

  @Override
  public Object getFacesCountAsync(final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM faceDatabase", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Seen from Kotlin this is a suspend fun returning Int: CoroutinesRoom.execute suspends the
    // caller while the Callable runs outside a transaction, and the cancellation signal lets
    // cancelling the coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        return __queryLong(_statement, true).intValue();
      }
    }, $completion);
  }

  @Override
  public Object getMaleFacesCountAsync(final Continuation<? super Integer> $completion) {
    // Counts face rows whose own featureType column is 1; the faceFeatureType table is not
    // consulted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM faceDatabase WHERE faceDatabase.featureType = 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        return __queryLong(_statement, true).intValue();
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> getFacesCountAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM faceDatabase", 0);
    // Observes only faceDatabase, so changes to faceFeatureType alone do not re-emit; each run
    // reuses the statement, which finalize releases.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"faceDatabase"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        return __queryLong(_statement, false).intValue();
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getLastFaceId() {
    // Largest id in the table, whatever the insertion order: ids 1, 4 and 7 give 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM faceDatabase", 0);
    __db.assertNotSuspendingTransaction();
    return __queryLong(_statement, true);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // RoomConverters is created by this class itself, so Room needs no converter instances
    // supplied from outside.
    return Collections.emptyList();
  }

  /** First column of the first row, 0 when there is no row or it is NULL; releases the statement when asked. */
  private Long __queryLong(final RoomSQLiteQuery _statement, final boolean release) {
    // The cursor is closed, and the statement released if asked, even when reading throws;
    // one-shot callers pass true, the Flow callables false because they rerun the same statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  /** Rows of faceDatabase with their faceFeatureType relation; releases the statement when asked. */
  private List<FaceWithFeatureType> __queryFaces(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Two passes over one cursor: the first collects face ids, the second builds results after
      // the feature types are loaded.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Keyed by face id; each face gets an empty list up front, so a face without feature types
      // still pairs with an empty list rather than null.
      final LongSparseArray<ArrayList<FaceFeatureType>> _collectionFaceFeatureTypes = new LongSparseArray<ArrayList<FaceFeatureType>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionFaceFeatureTypes.containsKey(_tmpKey)) {
          _collectionFaceFeatureTypes.put(_tmpKey, new ArrayList<FaceFeatureType>());
        }
      }
      // Rewinds to before the first row so the second loop starts at row 0 again.
      _cursor.moveToPosition(-1);
      // Fills the lists with one query: faces 3 and 5 with feature rows (3,1) and (3,2) leave face
      // 3 with two entries and face 5 with none.
      __fetchRelationshipfaceFeatureTypeAscomDorleraMakeupdesignDataFaceFaceFeatureType(_collectionFaceFeatureTypes);
      final List<FaceWithFeatureType> _result = new ArrayList<FaceWithFeatureType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FaceEntity _tmpFace = __entityCursorConverter_comDorleraMakeupdesignDataFaceFaceEntity(_cursor);
        // Every id was added in the first pass, so this lookup finds a list for each row.
        final ArrayList<FaceFeatureType> _tmpFaceFeatureTypesCollection = _collectionFaceFeatureTypes.get(_cursor.getLong(_cursorIndexOfId));
        _result.add(new FaceWithFeatureType(_tmpFace, _tmpFaceFeatureTypesCollection));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  /**
   * Binds the first 53 placeholders of an insert or update; the update adds the id at 54 itself.
   */
  private void __bindFaceEntity(final SupportSQLiteStatement statement, final FaceEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getLastUpdateDate());
    statement.bindLong(3, entity.getBrownType());
    statement.bindLong(4, entity.getEyeType());
    statement.bindLong(5, entity.getFaceType());
    statement.bindLong(6, entity.getFeatureType());
    statement.bindLong(7, entity.getHairType());
    statement.bindLong(8, entity.getMouthType());
    statement.bindLong(9, entity.getNoseType());
    // uri and listOfActions are stored as the strings RoomConverters produces.
    final String _tmp = __roomConverters.fromUri(entity.getUri());
    statement.bindString(10, _tmp);
    final String _tmp_1 = __roomConverters.fromMutableList(entity.getListOfActions());
    statement.bindString(11, _tmp_1);
    final DataFill _tmpFill = entity.getFill();
    if (_tmpFill != null) {
      __bindNullableLong(statement, 12, _tmpFill.getLensesType());
      __bindNullableLong(statement, 13, _tmpFill.getLashesType());
      // Each colour takes four columns, so the start index rises by 4: face 14, mouth 18, up to
      // hair 50, whose blue lands on 53.
      __bindColor(statement, 14, _tmpFill.getFaceColor());
      __bindColor(statement, 18, _tmpFill.getMouthColor());
      __bindColor(statement, 22, _tmpFill.getBrowsColor());
      __bindColor(statement, 26, _tmpFill.getBlush1color());
      __bindColor(statement, 30, _tmpFill.getBlush2color());
      __bindColor(statement, 34, _tmpFill.getBlush3color());
      __bindColor(statement, 38, _tmpFill.getBlush4color());
      __bindColor(statement, 42, _tmpFill.getBlush5color());
      __bindColor(statement, 46, _tmpFill.getBlush6color());
      __bindColor(statement, 50, _tmpFill.getHairColor());
    } else {
      // A missing fill writes NULL to all 42 fill columns, two type columns plus ten colours times
      // four, which the reader maps back to a null fill.
      for (int _i = 12; _i <= 53; _i++) {
        statement.bindNull(_i);
      }
    }
  }

  private static void __bindNullableLong(final SupportSQLiteStatement statement, final int index, final Integer value) {
    // A null type becomes SQL NULL instead of 0, so reading can tell an unset type from type 0.
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /** Binds alpha, red, green and blue of an embedded colour from index on. */
  private static void __bindColor(final SupportSQLiteStatement statement, final int index, final Color color) {
    // Writes all four channels or none: with index 18, alpha goes to 18, red 19, green 20 and blue
    // 21, and a null colour leaves all four NULL.
    if (color != null) {
      statement.bindLong(index, color.getAlpha());
      statement.bindLong(index + 1, color.getRed());
      statement.bindLong(index + 2, color.getGreen());
      statement.bindLong(index + 3, color.getBlue());
    } else {
      for (int _i = index; _i < index + 4; _i++) {
        statement.bindNull(_i);
      }
    }
  }

  /** The embedded colour whose columns carry prefix, null when all four are NULL. */
  private static Color __readColor(final Cursor cursor, final String prefix) {
    final int _cursorIndexOfAlpha = CursorUtil.getColumnIndex(cursor, prefix + "alpha");
    final int _cursorIndexOfRed = CursorUtil.getColumnIndex(cursor, prefix + "red");
    final int _cursorIndexOfGreen = CursorUtil.getColumnIndex(cursor, prefix + "green");
    final int _cursorIndexOfBlue = CursorUtil.getColumnIndex(cursor, prefix + "blue");
    if (cursor.isNull(_cursorIndexOfAlpha) && cursor.isNull(_cursorIndexOfRed)
        && cursor.isNull(_cursorIndexOfGreen) && cursor.isNull(_cursorIndexOfBlue)) {
      return null;
    }
    final Color _tmpColor = new Color();
    _tmpColor.setAlpha(cursor.getInt(_cursorIndexOfAlpha));
    _tmpColor.setRed(cursor.getInt(_cursorIndexOfRed));
    _tmpColor.setGreen(cursor.getInt(_cursorIndexOfGreen));
    _tmpColor.setBlue(cursor.getInt(_cursorIndexOfBlue));
    return _tmpColor;
  }

  /**
   * Rebuilds a FaceEntity from the current cursor row; the embedded fill is rebuilt from its 42
   * columns, and everything else is read by column name.
   */
  private FaceEntity __entityCursorConverter_comDorleraMakeupdesignDataFaceFaceEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfLensesType = CursorUtil.getColumnIndex(cursor, "lensesType");
    final int _cursorIndexOfLashesType = CursorUtil.getColumnIndex(cursor, "lashesType");
    final Color[] _tmpColors = new Color[10];
    // Prefix order matches the setters below: index 0 is face, 3 to 8 are blush one to six, 9 is
    // hair.
    final String[] _prefixes = {"face", "mouth", "brows", "blushOne", "blushTwo", "blushThree", "blushFour", "blushFive", "blushSix", "hair"};
    // The fill is null only if lensesType, lashesType and all ten colours are absent, the same
    // state __bindFaceEntity writes for a null fill; a DataFill whose every field is null
    // therefore reads back as null.
    boolean _allNull = cursor.isNull(_cursorIndexOfLensesType) && cursor.isNull(_cursorIndexOfLashesType);
    for (int _i = 0; _i < _prefixes.length; _i++) {
      _tmpColors[_i] = __readColor(cursor, _prefixes[_i]);
      _allNull = _allNull && _tmpColors[_i] == null;
    }
    final DataFill _tmpFill;
    if (!_allNull) {
      _tmpFill = new DataFill();
      _tmpFill.setFaceColor(_tmpColors[0]);
      _tmpFill.setMouthColor(_tmpColors[1]);
      _tmpFill.setBrowsColor(_tmpColors[2]);
      _tmpFill.setBlush1color(_tmpColors[3]);
      _tmpFill.setBlush2color(_tmpColors[4]);
      _tmpFill.setBlush3color(_tmpColors[5]);
      _tmpFill.setBlush4color(_tmpColors[6]);
      _tmpFill.setBlush5color(_tmpColors[7]);
      _tmpFill.setBlush6color(_tmpColors[8]);
      _tmpFill.setHairColor(_tmpColors[9]);
      // A NULL type stays null rather than becoming 0.
      _tmpFill.setLensesType(cursor.isNull(_cursorIndexOfLensesType) ? null : cursor.getInt(_cursorIndexOfLensesType));
      _tmpFill.setLashesType(cursor.isNull(_cursorIndexOfLashesType) ? null : cursor.getInt(_cursorIndexOfLashesType));
    } else {
      _tmpFill = null;
    }
    final Uri _tmpUri = __roomConverters.fromStringToUri(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uri")));
    final List<DataLines> _tmpListOfActions = __roomConverters.fromStringToMutableList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "listOfActions")));
    // Arguments are positional: id, lastUpdateDate, the seven part types from brownType to
    // noseType, then fill, uri and the action list.
    return new FaceEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateDate")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "brownType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eyeType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "faceType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "featureType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hairType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mouthType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "noseType")),
        _tmpFill, _tmpUri, _tmpListOfActions);
  }

  private void __fetchRelationshipfaceFeatureTypeAscomDorleraMakeupdesignDataFaceFaceFeatureType(
      @NonNull final LongSparseArray<ArrayList<FaceFeatureType>> _map) {
    // No faces means no keys and no query at all.
    if (_map.isEmpty()) {
      return;
    }
    // More ids than Room's bind-parameter limit would not fit in one IN list, so RelationUtil
    // splits the keys into chunks within the limit and runs this method on each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipfaceFeatureTypeAscomDorleraMakeupdesignDataFaceFaceFeatureType(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per face id: three faces give IN (?,?,?).
    _stringBuilder.append("SELECT `faceId`,`featureType` FROM `faceFeatureType` WHERE `faceId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so ids are bound in ascending order starting at index
    // 1.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "faceId");
      // Without a faceId column nothing can be matched, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The IN list makes every returned faceId a key of the map; the null check only guards
        // that.
        final ArrayList<FaceFeatureType> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          // Reads by position, relying on the SELECT order of faceId then featureType.
          _tmpRelation.add(new FaceFeatureType(_cursor.getLong(0), _cursor.getInt(1)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
