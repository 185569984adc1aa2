/*
 * Serves as the app's local data source behind four interfaces. Face and template calls go
 * straight through to the DAOs of the Room database passed in at construction. The remaining
 * methods return fixed Android resource ids and objects built in code. The database is the only
 * state, and the catalogue methods build a fresh list or pick an id with a when on an index, so
 * nothing is cached between calls. For face, eyes, brows, nose, mouth and hair, a names list, an
 * icon list and a line-drawable lookup share one index range, so a single index selects matching
 * entries across all three. Template writes touch the template row and its feature-type rows in
 * separate DAO calls, and the template row always goes first.
 */
package com.dorlera.makeupdesign.data

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.accessory.IAccessoryDataSource
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.data.face.FaceEntity
import com.dorlera.makeupdesign.data.face.FaceFeatureType
import com.dorlera.makeupdesign.data.face.FaceWithFeatureType
import com.dorlera.makeupdesign.data.face.IFaceDataSource
import com.dorlera.makeupdesign.data.template.ITemplateDataSource
import com.dorlera.makeupdesign.data.template.TemplateWithFeatureType
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.accessory.AccessoryModel
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the Room database reference and calls room.faceDao() or room.templateDao() for each
 * operation, so no DAO instance is kept in a field. Callers reach it through whichever of the four
 * interfaces they need, so one instance can back face, template, constant and accessory lookups.
 */
class LocalDataSource(private val room: MakeupDatabase) :
        IFaceDataSource,
        ITemplateDataSource,
        ILocalConstantsDataSource,
        IAccessoryDataSource {

    // Face
    override fun getFacesCount(): Flow<Int> {
        // Returns the DAO's Flow unchanged, so the count is emitted again as the face table
        // changes, as Room flows do. getFacesCountAsync gives a single value instead.
        return room.faceDao().getFacesCountAsFlow()
    }

    override suspend fun getFacesCountAsync(): Int {
        // One-shot suspend read of the same count, for callers that need a number now rather than
        // a stream.
        return room.faceDao().getFacesCountAsync()
    }

    override suspend fun getMaleFacesCountAsync(): Int {
        // Counting male faces is left entirely to the DAO query; this layer adds no filter of its
        // own.
        return room.faceDao().getMaleFacesCountAsync()
    }

    override fun getAllFaces(): Flow<List<FaceWithFeatureType>> {
        // Each emission is the full list with feature types attached, as the DAO assembles it; no
        // mapping or sorting happens here.
        return room.faceDao().getAllFaces()
    }

    /**
     * Observed counterpart of getFaceById: same id, but as a Flow that can emit again after the
     * stored row changes.
     */
    override fun getLiveDataFaceById(id: Long): Flow<FaceWithFeatureType> {
        return room.faceDao().getLiveDataFaceById(id)
    }

    /**
     * Non-suspend, so it blocks the calling thread until the DAO returns; the same holds for the
     * update and delete calls that follow.
     */
    override fun insertFace(face: FaceEntity) {
        room.faceDao().insertFace(face)
    }

    override fun updateFace(face: FaceEntity) {
        room.faceDao().updateFace(face)
    }

    override fun deleteFace(face: FaceEntity) {
        room.faceDao().deleteFace(face)
    }

    override fun deleteFaceById(id: Long) {
        room.faceDao().deleteFaceById(id)
    }

    /**
     * Blocking read with a non-null return type; what happens when no row has this id is decided
     * by the DAO.
     */
    override fun getFaceById(id: Long): FaceWithFeatureType {
        return room.faceDao().getFaceById(id)
    }

    /**
     * Which face counts as first, and which as last in getLastFace, is set by the DAO's query
     * ordering, not here.
     */
    override fun getFirstFace(): FaceWithFeatureType {
        return room.faceDao().getFirstFace()
    }

    override fun getLastFace(): FaceWithFeatureType {
        return room.faceDao().getLastFace()
    }

    override fun getLastFaceId(): Long {
        // Checks the count first, so an empty face table yields 0 rather than calling
        // getLastFaceId on no rows. With three faces stored, it returns whatever id the DAO
        // reports as last. The count and the id come from two separate DAO calls.
        return if (room.faceDao().getFacesCount() == 0) 0 else room.faceDao().getLastFaceId()
    }

    // Templates
    override fun getAllTemplates(): Flow<List<TemplateWithFeatureType>> {
        // Emits templates with their feature-type rows attached, straight from the template DAO.
        return room.templateDao().getAllTemplates()
    }

    override fun getLiveDataTemplateById(id: Long): Flow<TemplateWithFeatureType> {
        return room.templateDao().getLiveDataTemplateById(id)
    }

    override fun insertTemplate(templateWithFeatureType: TemplateWithFeatureType) {
        // The template row is written before its feature-type rows. An empty templateFeatureTypes
        // list leaves just the template row.
        room.templateDao().insertTemplate(templateWithFeatureType.template)
        templateWithFeatureType.templateFeatureTypes.forEach {
            // One DAO call per feature type, each written exactly as given; this method does not
            // set template ids on them.
            room.templateDao().insertTemplateFeatureType(it)
        }
    }

    override suspend fun deleteTemplate(templateWithFeatureType: TemplateWithFeatureType) {
        // Removes the template row, then each feature-type row listed in the object. Rows for this
        // template that the object does not list stay in place, whereas deleteTemplateById clears
        // them by template id.
        room.templateDao().deleteTemplate(templateWithFeatureType.template)
        templateWithFeatureType.templateFeatureTypes.forEach {
            room.templateDao().deleteTemplateFeatureType(it)
        }
    }

    override suspend fun deleteTemplateById(id: Long) {
        // Deletes by id in two steps: the template row, then every feature-type row whose template
        // id matches, so no list of feature types is needed.
        room.templateDao().deleteTemplateById(id)
        room.templateDao().deleteTemplateFeatureTypeByTemplateId(id)
    }


    override suspend fun insertBaseTemplates(baseTemplates: List<TemplateWithFeatureType>) {
        // Same two-step write as insertTemplate, repeated for each base template in list order; an
        // empty list writes nothing.
        baseTemplates.forEach {
            room.templateDao().insertTemplate(it.template)
            it.templateFeatureTypes.forEach { featureType ->
                room.templateDao().insertTemplateFeatureType(featureType)
            }
        }
    }


    override fun getTemplateCount(): Int {
        // Non-suspend count read that runs on the calling thread, unlike the Flow-based face
        // count.
        return room.templateDao().getTemplateCount()
    }

    override fun getLastTemplateId(): Long {
        // Passes the DAO's value through without the empty-table check that getLastFaceId applies
        // to faces.
        return room.templateDao().getLastTemplateId()
    }

    override suspend fun updateTemplate(temlateWithFeatureType: TemplateWithFeatureType) {
        // Replaces the feature types rather than merging them. The template row is updated, all
        // its feature-type rows are deleted by template.id, and the object's list is inserted
        // afresh. Example: stored types A and B with a new list of B and C leave exactly B and C.
        // The delete has to run before the inserts, or the new rows would be removed too.
        room.templateDao().updateTemplate(temlateWithFeatureType.template)
        room.templateDao().deleteTemplateFeatureTypeByTemplateId(temlateWithFeatureType.template.id)
        temlateWithFeatureType.templateFeatureTypes.forEach {
            room.templateDao().insertTemplateFeatureType(it)
        }
    }

    override fun insertFaceFeatureType(faceFeatureType: FaceFeatureType) {
        // Writes one face feature-type row; insertFace does not write these, so a face and its
        // feature types are stored by separate calls to this source.
        room.faceDao().insertFaceFeatureType(faceFeatureType)
    }

    override fun deleteFaceFeatureTypeByFaceId(templateId: Long) {
        // Removes every face feature-type row matching the given id in one DAO call.
        room.faceDao().deleteFaceFeatureTypeByFaceId(templateId)
    }

    /**
     * Fifteen string ids in the same order as getHair cases 0 to 14 and getHairIconsList. Example:
     * index 6 gives hair_08_new, line_hair_8 and icon_hair_08.
     */
    override fun getGetHairNames(): List<Int> = listOf(
            R.string.hair_1,
            R.string.hair_2,
            R.string.hair_3,
            R.string.hair_4,
            R.string.hair_5,
            R.string.hair_6,
            R.string.hair_08_new,
            R.string.hair_09_new,
            R.string.hair_10_new,
            R.string.hair_m_1,
            R.string.hair_m_2,
            R.string.hair_11_asian,
            R.string.hair_12_afro,
            R.string.hair_13_indian,
            R.string.hair_14_latina,
    )

    override fun getHair(type: Int): Int {
        // Indexes 0 to 14 match the hair name list. Any other value, such as -1 or 15, falls back
        // to line_hair_01, the same id as index 0, so a bad index shows the first hair instead of
        // failing.
        return when (type) {
            0 -> R.drawable.line_hair_01
            1 -> R.drawable.line_hair_2
            2 -> R.drawable.line_hair_03_2
            3 -> R.drawable.line_hair_04
            4 -> R.drawable.line_hair_05
            5 -> R.drawable.line_hair_06
            6 -> R.drawable.line_hair_8
            7 -> R.drawable.line_hair_9
            8 -> R.drawable.line_hair_010
            9 -> R.drawable.line_hair_m_01
            10 -> R.drawable.line_hair_m_02
            11 -> R.drawable.line_hair_011_asian
            12 -> R.drawable.line_hair_012_afro
            13 -> R.drawable.line_hair_013_indian
            14 -> R.drawable.line_hair_014_latina
            else -> R.drawable.line_hair_01
        }
    }

    /**
     * Fifteen mouth names aligned with getMouth 0 to 14, getMouthIconsList and the type 1 mouth
     * masks in getMaskDrawable.
     */
    override fun getGetMouthNames(): List<Int> = listOf(
            R.string.mouth_1,
            R.string.mouth_2,
            R.string.mouth_3,
            R.string.mouth_4,
            R.string.mouth_5,
            R.string.mouth_6,
            R.string.mouth_07_new,
            R.string.mouth_08_new,
            R.string.mouth_09_new,
            R.string.mouth_m_1,
            R.string.mouth_m_2,
            R.string.mouth_10_asian,
            R.string.mouth_11_afro,
            R.string.mouth_12_indian,
            R.string.mouth_13_latina,
    )

    override fun getMouth(type: Int): Int {
        // Same layout as getHair. Male shapes sit at 9 and 10, and an out-of-range type falls back
        // to line_mouth_01, matching index 0.
        return when (type) {
            0 -> R.drawable.line_mouth_01
            1 -> R.drawable.line_mouth_02
            2 -> R.drawable.line_mouth_03
            3 -> R.drawable.line_mouth_04
            4 -> R.drawable.line_mouth_05
            5 -> R.drawable.line_mouth_06
            6 -> R.drawable.line_mouth_7
            7 -> R.drawable.line_mouth_8
            8 -> R.drawable.line_mouth_9
            9 -> R.drawable.line_mouth_m_01
            10 -> R.drawable.line_mouth_m_02
            11 -> R.drawable.line_mouth_010_asian
            12 -> R.drawable.line_mouth_011_afro
            13 -> R.drawable.line_mouth_012_indian
            14 -> R.drawable.line_mouth_013_latina
            else -> R.drawable.line_mouth_01
        }
    }

    /**
     * One fixed neck drawable, with a separate fixed id for the male variant; neither depends on a
     * selected type.
     */
    override fun getNeck(): Int = R.drawable.line_body
    override fun getMaleNeck(): Int = R.drawable.line_body_m_1

    /**
     * Fifteen nose names aligned with getNose 0 to 14 and getNoseIconsList; getMaskDrawable has no
     * nose mask.
     */
    override fun getGetNoseNames(): List<Int> = listOf(
            R.string.nose_1,
            R.string.nose_2,
            R.string.nose_3,
            R.string.nose_4,
            R.string.nose_5,
            R.string.nose_6,
            R.string.nose_07_new,
            R.string.nose_08_new,
            R.string.nose_09_new,
            R.string.nose_m_1,
            R.string.nose_m_2,
            R.string.nose_10_asian,
            R.string.nose_11_afro,
            R.string.nose_12_indian,
            R.string.nose_13_latina,
    )

    override fun getNose(type: Int): Int {
        // Out-of-range types fall back to line_nose_01, the same as index 0.
        return when (type) {
            0 -> R.drawable.line_nose_01
            1 -> R.drawable.line_nose_02
            2 -> R.drawable.line_nose_03
            3 -> R.drawable.line_nose_04
            4 -> R.drawable.line_nose_05
            5 -> R.drawable.line_nose_06
            6 -> R.drawable.line_nose_7
            7 -> R.drawable.line_nose_8
            8 -> R.drawable.line_nose_9
            9 -> R.drawable.line_nose_m_01
            10 -> R.drawable.line_nose_m_02
            11 -> R.drawable.line_nose_010_asian
            12 -> R.drawable.line_nose_011_afro
            13 -> R.drawable.line_nose_012_indian
            14 -> R.drawable.line_nose_013_latina
            else -> R.drawable.line_nose_01
        }
    }


    override fun getFace(type: Int): Int {
        // Face is the only part with sixteen shapes. Indexes 0 to 15 here line up with
        // getGetFaceNames, getFaceIconsList and the type 0 face masks in getMaskDrawable. Male
        // shapes sit at 10 and 11 rather than at 9 and 10 as for the other parts. Any other index
        // gives line_face_01.
        return when (type) {
            0 -> R.drawable.line_face_01
            1 -> R.drawable.line_face_02
            2 -> R.drawable.line_face_03
            3 -> R.drawable.line_face_04
            4 -> R.drawable.line_face_05
            5 -> R.drawable.line_face_06
            6 -> R.drawable.line_face_07
            7 -> R.drawable.line_face_8
            8 -> R.drawable.line_face_9
            9 -> R.drawable.line_face_010
            10 -> R.drawable.line_face_m_1
            11 -> R.drawable.line_face_m_2
            12 -> R.drawable.line_face_011_asian
            13 -> R.drawable.line_face_012_afro
            14 -> R.drawable.line_face_013_indian
            15 -> R.drawable.line_face_014_latina
            else -> R.drawable.line_face_01
        }
    }

    /**
     * Sixteen names, one per getFace index, so this list is one entry longer than the other parts'
     * name lists.
     */
    override fun getGetFaceNames(): List<Int> = listOf(
            R.string.face_1,
            R.string.face_2,
            R.string.face_3,
            R.string.face_4,
            R.string.face_5,
            R.string.face_6,
            R.string.face_7,
            R.string.face_08_new,
            R.string.face_09_new,
            R.string.face_10_new,
            R.string.face_m_1,
            R.string.face_m_2,
            R.string.face_11_asian,
            R.string.face_12_afro,
            R.string.face_13_indian,
            R.string.face_14_latina,
    )

    override fun getFaceCategoryName(position: Int): Int {
        // Maps seven category positions, from 0 for face through 6 for hair, to name strings. Any
        // other position returns -1, which is not a valid resource id, so a caller has to check
        // for it before passing the result to a string lookup.
        return when (position) {
            0 -> R.string.category_face_name
            1 -> R.string.category_eyes_name
            2 -> R.string.category_brows_name
            3 -> R.string.category_nose_name
            4 -> R.string.category_mouth_name
            5 -> R.string.category_feature_name
            6 -> R.string.category_hair_name
            else -> -1
        }
    }

    /**
     * Six collection names; there is no index lookup for collections here, so list position is the
     * only key.
     */
    override fun getCollectionsNamesList(): List<Int> = listOf(
            R.string.base_collection,
            R.string.nude_collection,
            R.string.teen_collection,
            R.string.evening_collection,
            R.string.spring_collection,
            R.string.holiday_collection
    )

    /**
     * Fifteen eye names aligned with getEyes 0 to 14 and getEyesIconsList; getMaskDrawable has no
     * eye mask.
     */
    override fun getGetEyesNames(): List<Int> = listOf(
            R.string.eyes_1,
            R.string.eyes_2,
            R.string.eyes_3,
            R.string.eyes_4,
            R.string.eyes_5,
            R.string.eyes_6,
            R.string.eyes_07_new,
            R.string.eyes_08_new,
            R.string.eyes_09_new,
            R.string.eyes_m_1,
            R.string.eyes_m_2,
            R.string.eyes_10_asian,
            R.string.eyes_11_afro,
            R.string.eyes_12_indian,
            R.string.eyes_13_latina,
    )

    override fun getEyes(type: Int): Int {
        // Out-of-range types fall back to line_eyes_01, the same as index 0.
        return when (type) {
            0 -> R.drawable.line_eyes_01
            1 -> R.drawable.line_eyes_02
            2 -> R.drawable.line_eyes_03
            3 -> R.drawable.line_eyes_04
            4 -> R.drawable.line_eyes_05
            5 -> R.drawable.line_eyes_06
            6 -> R.drawable.line_eyes_7
            7 -> R.drawable.line_eyes_8
            8 -> R.drawable.line_eyes_9
            9 -> R.drawable.line_eyes_m_01
            10 -> R.drawable.line_eyes_m_02
            11 -> R.drawable.line_eyes_010_asian
            12 -> R.drawable.line_eyes_011_afro
            13 -> R.drawable.line_eyes_012_indian
            14 -> R.drawable.line_eyes_013_latina
            else -> R.drawable.line_eyes_01
        }
    }

    /**
     * Fifteen brow names aligned with getBrows 0 to 14 and getBrowsIconsList.
     */
    override fun getGetBrowsNames(): List<Int> = listOf(
            R.string.brows_1,
            R.string.brows_2,
            R.string.brows_3,
            R.string.brows_4,
            R.string.brows_5,
            R.string.brows_6,
            R.string.eyebrows_07_new,
            R.string.eyebrows_08_new,
            R.string.eyebrows_10_new,
            R.string.eyebrows_m_1,
            R.string.eyebrows_m_2,
            R.string.eyebrows_11_asian,
            R.string.eyebrows_12_afro,
            R.string.eyebrows_13_indian,
            R.string.eyebrows_14_latina,
    )

    override fun getBrows(type: Int): Int {
        // Indexes 0 to 14 work as for the other parts, but only 0 to 10 also have a brow mask, so
        // getMaskDrawable(2, 12) returns null while getBrows(12) returns a drawable. Any other
        // type gives line_eyebrows_01.
        return when (type) {
            0 -> R.drawable.line_eyebrows_01
            1 -> R.drawable.line_eyebrows_02
            2 -> R.drawable.line_eyebrows_03
            3 -> R.drawable.line_eyebrows_04
            4 -> R.drawable.line_eyebrows_05
            5 -> R.drawable.line_eyebrows_06
            6 -> R.drawable.line_eyebrows_7
            7 -> R.drawable.line_eyebrows_8
            8 -> R.drawable.line_eyebrows_010
            9 -> R.drawable.line_eyebrows_m_01
            10 -> R.drawable.line_eyebrows_m_02
            11 -> R.drawable.line_eyebrows_011_asian
            12 -> R.drawable.line_eyebrows_012_afro
            13 -> R.drawable.line_eyebrows_013_indian
            14 -> R.drawable.line_eyebrows_014_latina
            else -> R.drawable.line_eyebrows_01
        }
    }


    /**
     * Four feature names and four icons, while getFeature maps only types 1 to 3.
     */
    override fun getGetFeatureNames(): List<Int> = listOf(
            R.string.feature_1,
            R.string.feature_2,
            R.string.feature_3,
            R.string.feature_4
    )

    override fun getFeature(type: Int): Int? {
        // Unlike the other parts, there is no fallback. Type 0 and anything outside 1 to 3 return
        // null, so callers must handle a missing drawable.
        return when (type) {
            1 -> R.drawable.line_feature_1
            2 -> R.drawable.line_feature_2
            3 -> R.drawable.line_feature_3
            else -> null

        }
    }

    // Accessories
    override fun getAllAccessories(): List<AccessoryModel> = listOf(
            AccessoryModel(1, R.string.accessory_01, "file:///android_asset/accessories/accessory_01.webp"),
            AccessoryModel(2, R.string.accessory_02, "file:///android_asset/accessories/accessory_02.webp"),
            AccessoryModel(3, R.string.accessory_03, "file:///android_asset/accessories/accessory_03.webp"),
            AccessoryModel(4, R.string.accessory_04, "file:///android_asset/accessories/accessory_04.webp"),
            AccessoryModel(5, R.string.accessory_05, "file:///android_asset/accessories/accessory_05.webp"),
            AccessoryModel(6, R.string.accessory_06, "file:///android_asset/accessories/accessory_06.webp"),
            AccessoryModel(7, R.string.accessory_07, "file:///android_asset/accessories/accessory_07.webp"),
            AccessoryModel(8, R.string.accessory_08, "file:///android_asset/accessories/accessory_08.webp"),
            AccessoryModel(9, R.string.accessory_09, "file:///android_asset/accessories/accessory_09.webp"),
            AccessoryModel(10, R.string.accessory_10, "file:///android_asset/accessories/accessory_10.webp"),
    )

    // Tools
    override fun getFaceIconsList(): List<Int> = listOf(
            R.drawable.icon_face_01,
            R.drawable.icon_face_02,
            R.drawable.icon_face_03,
            R.drawable.icon_face_04,
            R.drawable.icon_face_05,
            R.drawable.icon_face_06,
            R.drawable.icon_face_07,
            R.drawable.icon_face_08,
            R.drawable.icon_face_09,
            R.drawable.icon_face_10,
            R.drawable.icon_face_m_1,
            R.drawable.icon_face_m_2,
            R.drawable.icon_face_11_asian,
            R.drawable.icon_face_12_afro,
            R.drawable.icon_face_13_indian,
            R.drawable.icon_face_14_latina
    )

    /**
     * The return type is inferred as List<Int> from listOf, the same as the explicitly typed face
     * icon list.
     */
    override fun getEyesIconsList() = listOf(
            R.drawable.icon_eyes_01,
            R.drawable.icon_eyes_02,
            R.drawable.icon_eyes_03,
            R.drawable.icon_eyes_04,
            R.drawable.icon_eyes_05,
            R.drawable.icon_eyes_06,
            R.drawable.icon_eyes_07,
            R.drawable.icon_eyes_08,
            R.drawable.icon_eyes_09,
            R.drawable.icon_eyes_m_1,
            R.drawable.icon_eyes_m_2,
            R.drawable.icon_eyes_10_asian,
            R.drawable.icon_eyes_11_afro,
            R.drawable.icon_eyes_12_indian,
            R.drawable.icon_eyes_13_latina,
    )

    /**
     * Fifteen hair icons in the same order as the hair names and getHair cases, so one index picks
     * matching entries in all three.
     */
    override fun getHairIconsList() = listOf(
            R.drawable.icon_hair_01,
            R.drawable.icon_hair_02,
            R.drawable.icon_hair_03,
            R.drawable.icon_hair_04,
            R.drawable.icon_hair_05,
            R.drawable.icon_hair_06,
            R.drawable.icon_hair_08,
            R.drawable.icon_hair_09,
            R.drawable.icon_hair_10,
            R.drawable.icon_hair_m_1,
            R.drawable.icon_hair_m_2,
            R.drawable.icon_hair_11_asian,
            R.drawable.icon_hair_12_afro,
            R.drawable.icon_hair_13_indian,
            R.drawable.icon_hair_14_latina,
    )

    override fun getMouthIconsList() = listOf(
            R.drawable.icon_mouth_01,
            R.drawable.icon_mouth_02,
            R.drawable.icon_mouth_03,
            R.drawable.icon_mouth_04,
            R.drawable.icon_mouth_05,
            R.drawable.icon_mouth_06,
            R.drawable.icon_mouth_07,
            R.drawable.icon_mouth_08,
            R.drawable.icon_mouth_09,
            R.drawable.icon_mouth_m_1,
            R.drawable.icon_mouth_m_2,
            R.drawable.icon_mouth_10_asian,
            R.drawable.icon_mouth_11_afro,
            R.drawable.icon_mouth_12_indian,
            R.drawable.icon_mouth_13_latina,
    )

    override fun getNoseIconsList() = listOf(
            R.drawable.icon_nose_01,
            R.drawable.icon_nose_02,
            R.drawable.icon_nose_03,
            R.drawable.icon_nose_04,
            R.drawable.icon_nose_05,
            R.drawable.icon_nose_06,
            R.drawable.icon_nose_07,
            R.drawable.icon_nose_08,
            R.drawable.icon_nose_09,
            R.drawable.icon_nose_m_1,
            R.drawable.icon_nose_m_2,
            R.drawable.icon_nose_10_asian,
            R.drawable.icon_nose_11_afro,
            R.drawable.icon_nose_12_indian,
            R.drawable.icon_nose_13_latina,
    )

    /**
     * Fifteen brow icons; only the first eleven positions have a matching mask in getMaskDrawable.
     */
    override fun getBrowsIconsList() = listOf(
            R.drawable.icon_eyebrows_01,
            R.drawable.icon_eyebrows_02,
            R.drawable.icon_eyebrows_03,
            R.drawable.icon_eyebrows_04,
            R.drawable.icon_eyebrows_05,
            R.drawable.icon_eyebrows_06,
            R.drawable.icon_eyebrows_07,
            R.drawable.icon_eyebrows_08,
            R.drawable.icon_eyebrows_10,
            R.drawable.icon_eyebrows_m_1,
            R.drawable.icon_eyebrows_m_2,
            R.drawable.icon_eyebrows_11_asian,
            R.drawable.icon_eyebrows_12_afro,
            R.drawable.icon_eyebrows_13_indian,
            R.drawable.icon_eyebrows_14_latina
    )

    /**
     * Four icons, the same count as getGetFeatureNames.
     */
    override fun getFeatureIconsList() = listOf(
            R.drawable.icon_feature_1,
            R.drawable.icon_feature_2,
            R.drawable.icon_feature_3,
            R.drawable.icon_feature_4,
    )


    // Water
    override fun getWaterParams(): ToolParams = ToolParams(60, 60, 1.0f, 1.0f, 10)
    /**
     * Four component values, all 255, built as a new Color on each call; getWaterParams likewise
     * returns a new ToolParams with fixed arguments on every call.
     */
    override fun getWaterColor(): Color = Color(
            255,
            255,
            255,
            255
    )

    // type: 0 - face, 1 - mouth, 2 - brows (picked by maskType), 3..8 - fixed blush masks
    override fun getMaskDrawable(type: Int, maskType: Int?): Drawable? {
        // Types 0 to 2 pick a mask by maskType. A null or unknown maskType reaches an inner else
        // whose return null exits the whole function, so getDrawable is never called. Types 3 to 8
        // ignore maskType. Example: (1, 4) gives mask_mouth_05, (2, 11) gives null, and (6, null)
        // gives mask_rumyana_04.
        val res: Int = when (type) {
            0 -> when (maskType) {
                0 -> R.drawable.mask_face_01
                1 -> R.drawable.mask_face_02
                2 -> R.drawable.mask_face_03
                3 -> R.drawable.mask_face_04
                4 -> R.drawable.mask_face_05
                5 -> R.drawable.mask_face_06
                6 -> R.drawable.mask_face_07
                7 -> R.drawable.mask_face_08
                8 -> R.drawable.mask_face_09
                9 -> R.drawable.mask_face_10
                // Face masks follow the getFace numbering, with the male masks at 10 and 11.
                10 -> R.drawable.mask_m_face_01
                11 -> R.drawable.mask_m_face_02
                12 -> R.drawable.mask_face_11_asian
                13 -> R.drawable.mask_face_12_afro
                14 -> R.drawable.mask_face_13_indian
                15 -> R.drawable.mask_face_14_latina
                else -> {
                    return null
                }
            }
            1 -> when (maskType) {
                0 -> R.drawable.mask_mouth_01
                1 -> R.drawable.mask_mouth_02
                2 -> R.drawable.mask_mouth_03
                3 -> R.drawable.mask_mouth_04
                4 -> R.drawable.mask_mouth_05
                5 -> R.drawable.mask_mouth_06
                6 -> R.drawable.mask_mouth_07
                7 -> R.drawable.mask_mouth_08
                8 -> R.drawable.mask_mouth_09
                // Mouth masks follow the getMouth numbering, with the male masks at 9 and 10.
                9 -> R.drawable.mask_m_mouth_01
                10 -> R.drawable.mask_m_mouth_02
                11 -> R.drawable.mask_mouth_10_asian
                12 -> R.drawable.mask_mouth_11_afro
                13 -> R.drawable.mask_mouth_12_indian
                14 -> R.drawable.mask_mouth_13_latina
                else -> {
                    return null
                }
            }
            2 -> when (maskType) {
                0 -> R.drawable.mask_eyebrow_01
                1 -> R.drawable.mask_eyebrow_02
                2 -> R.drawable.mask_eyebrow_03
                3 -> R.drawable.mask_eyebrow_04
                4 -> R.drawable.mask_eyebrow_05
                5 -> R.drawable.mask_eyebrow_06
                6 -> R.drawable.mask_eyebrow_07
                7 -> R.drawable.mask_eyebrow_08
                8 -> R.drawable.mask_eyebrow_10
                // Brow masks stop at 10. Brow shapes 11 to 14, which getBrows does map, fall to
                // the else branch and return null.
                9 -> R.drawable.mask_m_eyebrow_01
                10 -> R.drawable.mask_m_eyebrow_02
                else -> {
                    return null
                }
            }
            3 -> R.drawable.mask_rumyana_01
            4 -> R.drawable.mask_rumyana_02
            5 -> R.drawable.mask_rumyana_03
            6 -> R.drawable.mask_rumyana_04
            7 -> R.drawable.mask_rumyana_05
            8 -> R.drawable.mask_rumyana_06
            else -> {
                // An unknown top-level type such as 9 or -1 also returns null without loading
                // anything.
                return null
            }
        }
        // Loads through AppCompatResources with the application context read from App.app at call
        // time, so this depends on App.app being available whenever masks are requested.
        // AppCompatResources can also inflate vector drawables on older API levels. A Drawable is
        // loaded on every call and nothing is cached here.
        return AppCompatResources.getDrawable(
                App.app.applicationContext,
                res
        )
    }

    /**
     * Six blush icons, the same count as mask types 3 to 8 in getMaskDrawable.
     */
    override fun getListOfBlushIcons(): List<Int> = listOf(
            R.drawable.rumyana_01_icon,
            R.drawable.rumyana_02_icon,
            R.drawable.rumyana_03_icon,
            R.drawable.rumyana_04_icon,
            R.drawable.rumyana_05_icon,
            R.drawable.rumyana_06_icon
    )
}
