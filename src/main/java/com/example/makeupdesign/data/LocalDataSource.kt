/*
 * Serves the app's face and template records from the injected database, plus fixed catalogues of
 * drawing resources, all from one class. Face and template calls pass straight to the face and
 * template DAOs. Template writes fan out into one template row followed by one row per feature
 * type. The catalogue side pairs icon lists, name lists and when-based lookups by a shared index,
 * so a part's list position is the same number its lookup function takes. Mask lookups turn the
 * chosen resource id into a Drawable through the application context, and the remaining getters
 * return fixed tool settings, collections and accessories.
 */
package com.example.makeupdesign.data

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.App
import com.example.makeupdesign.data.accessory.IAccessoryDataSource
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.data.face.FaceEntity
import com.example.makeupdesign.data.face.FaceFeatureType
import com.example.makeupdesign.data.face.FaceWithFeatureType
import com.example.makeupdesign.data.face.IFaceDataSource
import com.example.makeupdesign.data.template.ITemplateDataSource
import com.example.makeupdesign.data.template.TemplateWithFeatureType
import com.example.makeupdesign.domain.ToolParams
import com.example.makeupdesign.domain.accessory.AccessoryModel
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state beyond the database handle and the constant tables below. Every database method
 * asks the database for a DAO on each call rather than holding one, so each multi-step write below
 * is a series of separate DAO calls.
 */
class LocalDataSource(
    private val room: MakeupDatabase,
) : IFaceDataSource,
    ITemplateDataSource,
    ILocalConstantsDataSource,
    IAccessoryDataSource {

    /**
     * Pass-through to the face DAO. The Flow variant is for observers, the suspend variants give a
     * single value, and the male count comes from its own DAO query rather than from filtering
     * here.
     */
    override fun getFacesCount(): Flow<Int> = room.faceDao().getFacesCountAsFlow()
    override suspend fun getFacesCountAsync(): Int = room.faceDao().getFacesCountAsync()
    override suspend fun getMaleFacesCountAsync(): Int = room.faceDao().getMaleFacesCountAsync()

    /**
     * Returns the DAO's Flow unchanged, with no mapping or filtering in this layer.
     */
    override fun getAllFaces(): Flow<List<FaceWithFeatureType>> = room.faceDao().getAllFaces()

    /**
     * The element type is nullable, so collectors must handle a face id that matches nothing.
     */
    override fun getLiveDataFaceById(id: Long): Flow<FaceWithFeatureType?> =
        room.faceDao().getLiveDataFaceById(id)

    /**
     * These face writes are plain functions, not suspend, so the DAO call runs synchronously on
     * whichever thread invokes them; the caller picks the thread.
     */
    override fun insertFace(face: FaceEntity) = room.faceDao().insertFace(face)

    override fun updateFace(face: FaceEntity) = room.faceDao().updateFace(face)

    override fun deleteFace(face: FaceEntity) = room.faceDao().deleteFace(face)

    /**
     * Issues no delete for feature-type rows itself; deleteFaceFeatureTypeByFaceId below is the
     * method here that removes those.
     */
    override fun deleteFaceById(id: Long) = room.faceDao().deleteFaceById(id)

    /**
     * Synchronous single read, unlike getLiveDataFaceById; the nullable result must be checked
     * before use.
     */
    override fun getFaceById(id: Long): FaceWithFeatureType? =
        room.faceDao().getFaceById(id)

    override fun getFirstFace(): FaceWithFeatureType? = room.faceDao().getFirstFace()
    override fun getLastFace(): FaceWithFeatureType? = room.faceDao().getLastFace()
    /**
     * Runs up to two queries: the count first, then the last-id query only when the count is
     * nonzero. Example: with three faces stored, the DAO's last id is returned; with none, the id
     * query is never issued.
     */
    override fun getLastFaceId(): Long {
        // 0 when there are no faces yet
        return if (room.faceDao().getFacesCount() != 0) room.faceDao().getLastFaceId() else 0
    }

    /**
     * Template reads are forwarded to the template DAO unchanged; the by-id Flow's element type is
     * nullable, like its face counterpart.
     */
    override fun getAllTemplates(): Flow<List<TemplateWithFeatureType>> =
        room.templateDao().getAllTemplates()

    override fun getLiveDataTemplateById(id: Long): Flow<TemplateWithFeatureType?> =
        room.templateDao().getLiveDataTemplateById(id)

    /**
     * Writes the template row before its feature-type rows, one insert per entry; an empty
     * templateFeatureTypes list stores just the template. The entries are inserted as given, and
     * nothing here copies the template's id into them.
     */
    override fun insertTemplate(templateWithFeatureType: TemplateWithFeatureType) {
        room.templateDao().insertTemplate(template = templateWithFeatureType.template)
        templateWithFeatureType.templateFeatureTypes.forEach { room.templateDao().insertTemplateFeatureType(it) }
    }

    /**
     * Deletes the template row, then each listed feature type one by one. Only the feature types
     * carried in the passed object are removed, unlike deleteTemplateById, which clears them by
     * template id.
     */
    override suspend fun deleteTemplate(templateWithFeatureType: TemplateWithFeatureType) {
        room.templateDao().deleteTemplate(template = templateWithFeatureType.template)
        templateWithFeatureType.templateFeatureTypes.forEach { room.templateDao().deleteTemplateFeatureType(it) }
    }

    /**
     * Removes the template row and then every feature-type row with that template id, so the
     * caller needs only the id, not the loaded feature list.
     */
    override suspend fun deleteTemplateById(id: Long) {
        room.templateDao().deleteTemplateById(id)
        room.templateDao().deleteTemplateFeatureTypeByTemplateId(id)
    }

    /**
     * Repeats the same two-step write as insertTemplate for each template, in list order; an empty
     * list writes nothing.
     */
    override suspend fun insertBaseTemplates(baseTemplates: List<TemplateWithFeatureType>) {
        baseTemplates.forEach { template ->
            room.templateDao().insertTemplate(template.template)
            template.templateFeatureTypes.forEach { room.templateDao().insertTemplateFeatureType(it) }
        }
    }

    /**
     * Unlike getLastFaceId, no count check guards the last-id call, so the empty-table result is
     * whatever the DAO returns.
     */
    override fun getTemplateCount(): Int = room.templateDao().getTemplateCount()

    override fun getLastTemplateId(): Long = room.templateDao().getLastTemplateId()
    /**
     * Replaces the feature-type set rather than merging it. After updating the template row, it
     * deletes every feature type with that template id and then reinserts the passed list. The
     * delete must come before the inserts, or it would wipe the rows just added. Example: stored
     * types A and B, passed B and C, leaves B and C.
     */
    override suspend fun updateTemplate(temlateWithFeatureType: TemplateWithFeatureType) {
        room.templateDao().updateTemplate(temlateWithFeatureType.template)
        room.templateDao().deleteTemplateFeatureTypeByTemplateId(temlateWithFeatureType.template.id)
        temlateWithFeatureType.templateFeatureTypes.forEach {
            room.templateDao().insertTemplateFeatureType(it)
        }
    }

    /**
     * Single face feature-type insert, forwarded unchanged.
     */
    override fun insertFaceFeatureType(faceFeatureType: FaceFeatureType) {
        room.faceDao().insertFaceFeatureType(faceFeatureType)
    }

    /**
     * The argument is forwarded as the face id whose feature-type rows are removed.
     */
    override fun deleteFaceFeatureTypeByFaceId(templateId: Long) {
        room.faceDao().deleteFaceFeatureTypeByFaceId(templateId)
    }

    /**
     * Maps a category tab position to a string resource id. Positions 0 to 6 are covered, in face,
     * eyes, brows, nose, mouth, feature, hair order. Anything else returns -1, which callers must
     * check for before resolving text. Example: position 4 gives the mouth category name.
     */
    override fun getFaceCategoryName(position: Int): Int {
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
     * Index i shows the option that getBrows(i) draws. Index 0 pairs with the else branch and
     * line_eyebrows_01, and index 9 pairs icon_eyebrows_m_1 with line_eyebrows_m_01. The fifteen
     * entries cover indices 0 to 14, the range getBrows handles.
     */
    override val browsIconsList: List<Int> = listOf(
        // order must be the same as in getBrows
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
     * Read with the same index as browsIconsList; for example, index 11 is eyebrows_11_asian
     * beside icon_eyebrows_11_asian.
     */
    override val getBrowsNames: List<Int> = listOf(
        // order must be the same as in getBrows and browsIconsList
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
        R.string.eyebrows_14_latina
    )
    /**
     * Index 12 gives icon_eyes_11_afro, and getEyes(12) returns line_eyes_011_afro. An index past
     * 14 would fall to getEyes' else branch and draw line_eyes_01.
     */
    override val eyesIconsList: List<Int> = listOf(
        // order must be the same as in getEyes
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
        R.drawable.icon_eyes_13_latina
    )
    /**
     * Fifteen names, indexed in step with eyesIconsList; index 9 is eyes_m_1 next to
     * icon_eyes_m_1.
     */
    override val getEyesNames: List<Int> = listOf(
        // order must be the same as in getEyes and eyesIconsList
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
        R.string.eyes_13_latina
    )
    /**
     * Sixteen entries, one more than the other parts, because getFace handles types 1 to 15. Index
     * 10 pairs icon_face_m_1 with line_face_m_1 and with mask type 10 in getMaskDrawable's face
     * branch.
     */
    override val faceIconsList: List<Int> = listOf(
        // order must be the same as in getFace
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
     * Sixteen names to match faceIconsList; the last index, 15, is face_14_latina.
     */
    override val getFaceNames: List<Int> = listOf(
        // order must be the same as in getFace and faceIconsList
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
        R.string.face_14_latina
    )
    /**
     * Four entries, but getFeature only draws for types 1 to 3, so index 0 gets null from it and
     * that choice adds no line drawing.
     */
    override val featureIconsList: List<Int> = listOf(
        R.drawable.icon_feature_1,
        R.drawable.icon_feature_2,
        R.drawable.icon_feature_3,
        R.drawable.icon_feature_4
    )
    /**
     * Four names, so indices 0 to 3 are valid here, as in featureIconsList.
     */
    override val getFeatureNames: List<Int> = listOf(
        // order must be the same as in featureIconsList
        R.string.feature_1,
        R.string.feature_2,
        R.string.feature_3,
        R.string.feature_4
    )
    /**
     * Index 1 shows icon_hair_02, and getHair(1) draws line_hair_2, so the same number selects the
     * icon and the line art.
     */
    override val hairIconsList: List<Int> = listOf(
        // order must be the same as in getHair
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
        R.drawable.icon_hair_14_latina
    )
    /**
     * Fifteen names, indexed like hairIconsList; index 6 is hair_08_new beside icon_hair_08.
     */
    override val getHairNames: List<Int> = listOf(
        // order must be the same as in getHair and hairIconsList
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
        R.string.hair_14_latina
    )
    /**
     * Index 11 is icon_mouth_10_asian, which getMouth(11) pairs with line_mouth_010_asian and
     * getMaskDrawable(1, 11) pairs with mask_mouth_10_asian.
     */
    override val mouthIconsList: List<Int> = listOf(
        // order must be the same as in getMouth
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
        R.drawable.icon_mouth_13_latina
    )
    /**
     * Fifteen names indexed like mouthIconsList; index 0 is mouth_1 for the default mouth.
     */
    override val getMouthNames: List<Int> = listOf(
        // order must be the same as in getMouth and mouthIconsList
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
        R.string.mouth_13_latina
    )
    /**
     * Fifteen icons for indices 0 to 14, the range getNose handles.
     */
    override val noseIconsList: List<Int> = listOf(
        // order must be the same as in getNose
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
        R.drawable.icon_nose_13_latina
    )
    /**
     * Index 13 is nose_12_indian, matching icon_nose_12_indian and getNose(13).
     */
    override val getNoseNames: List<Int> = listOf(
        // order must be the same as in getNose and noseIconsList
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
        R.string.nose_13_latina
    )

    /**
     * Type 0, and anything outside 1 to 14 including negatives, falls to line_mouth_01, so an
     * unknown type still draws the first mouth. Example: getMouth(11) returns
     * line_mouth_010_asian, matching mouthIconsList[11].
     */
    override fun getMouth(type: Int): Int {
        return when (type) {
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
     * Covers one more type than the other part lookups, 1 to 15. getFace(15) returns
     * line_face_014_latina, and getFace(16) falls back to line_face_01.
     */
    override fun getFace(type: Int): Int {
        return when (type) {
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
     * Returns null rather than a default, so type 0 or anything above 3 adds no feature line;
     * callers must handle the nullable id.
     */
    override fun getFeature(type: Int): Int? {
        return when (type) {
            1 -> R.drawable.line_feature_1
            2 -> R.drawable.line_feature_2
            3 -> R.drawable.line_feature_3
            else -> null
        }
    }

    /**
     * Example: getHair(6) returns line_hair_8, the drawing paired with hairIconsList[6],
     * icon_hair_08.
     */
    override fun getHair(type: Int): Int {
        return when (type) {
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
     * Example: getBrows(8) returns line_eyebrows_010, paired with icon_eyebrows_10 at index 8;
     * unmatched types fall back to line_eyebrows_01.
     */
    override fun getBrows(type: Int): Int {
        return when (type) {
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
     * Same 0-to-14 scheme as the other parts; getNose(-1) or getNose(20) both give line_nose_01.
     */
    override fun getNose(type: Int): Int {
        return when (type) {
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

    /**
     * Example: getEyes(7) returns line_eyes_8, next to icon_eyes_08 at index 7.
     */
    override fun getEyes(type: Int): Int {
        return when (type) {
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
     * Picks a mask resource in two levels. Type selects a branch of the when: 0, 1 and 2 each
     * choose a variant by maskType, while 3 to 8 name one fixed resource apiece. Any unmatched
     * pair, or a null maskType for types 0 to 2, yields null and skips the resource load. Example:
     * getMaskDrawable(1, 12) picks mask_mouth_11_afro, and getMaskDrawable(5, null) picks
     * mask_rumyana_03.
     */
    override fun getMaskDrawable(type: Int, maskType: Int?): Drawable? {
        return when (type) {
            // Uses the same 0-based numbering as faceIconsList, with sixteen variants from 0 to
            // 15; maskType 0 is mask_face_01, beside icon_face_01.
            0 ->
                when (maskType) {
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
                    10 -> R.drawable.mask_m_face_01
                    11 -> R.drawable.mask_m_face_02
                    12 -> R.drawable.mask_face_11_asian
                    13 -> R.drawable.mask_face_12_afro
                    14 -> R.drawable.mask_face_13_indian
                    15 -> R.drawable.mask_face_14_latina
                    else -> null
                }
            // Fifteen variants from 0 to 14, numbered like mouthIconsList.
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
                9 -> R.drawable.mask_m_mouth_01
                10 -> R.drawable.mask_m_mouth_02
                11 -> R.drawable.mask_mouth_10_asian
                12 -> R.drawable.mask_mouth_11_afro
                13 -> R.drawable.mask_mouth_12_indian
                14 -> R.drawable.mask_mouth_13_latina
                else -> null
            }

            // Only variants 0 to 10 are listed here, so maskType 11 to 14 return null.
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
                9 -> R.drawable.mask_m_eyebrow_01
                10 -> R.drawable.mask_m_eyebrow_02
                else -> null
            }

            // Types 3 to 8 ignore maskType entirely, so any value, null included, gives the same
            // drawable.
            3 -> R.drawable.mask_rumyana_01
            4 -> R.drawable.mask_rumyana_02
            5 -> R.drawable.mask_rumyana_03
            6 -> R.drawable.mask_rumyana_04
            7 -> R.drawable.mask_rumyana_05
            8 -> R.drawable.mask_rumyana_06
            else -> null
        }?.let {
            // Reached only with a resource id. The id is resolved through AppCompatResources on
            // every call rather than cached here, using the application context from App.app, so
            // no Activity context is needed.
            AppCompatResources.getDrawable(App.app.applicationContext, it)
        }
    }

    /**
     * Fixed neck line drawings; the caller chooses between the two.
     */
    override fun getNeck(): Int = R.drawable.line_body
    override fun getMaleNeck(): Int = R.drawable.line_body_m_1

    /**
     * Builds a new list on each call; a collection's position in it, from 0 to 5, is how it is
     * identified by order.
     */
    override fun getCollectionsNamesList(): List<Int> {
        return listOf(
            R.string.base_collection,
            R.string.nude_collection,
            R.string.teen_collection,
            R.string.evening_collection,
            R.string.spring_collection,
            R.string.holiday_collection
        )
    }

    /**
     * Built once per instance, so getWaterParams returns this same object on every call.
     */
    private val waterParams = ToolParams(60, 60, 1f, 1f, 10)

    override fun getWaterParams(): ToolParams {
        return waterParams
    }

    /**
     * Like waterParams, created once, with the same instance handed out by each getWaterColor
     * call.
     */
    private val waterColor = Color(255, 255, 255, 255)

    override fun getWaterColor(): Color {
        return waterColor
    }

    /**
     * Six blush icons in a new list on each call; their order is their index.
     */
    override fun getListOfBlushIcons(): List<Int> {
        return listOf(
            R.drawable.rumyana_01_icon,
            R.drawable.rumyana_02_icon,
            R.drawable.rumyana_03_icon,
            R.drawable.rumyana_04_icon,
            R.drawable.rumyana_05_icon,
            R.drawable.rumyana_06_icon
        )
    }

    /**
     * Ten accessories with ids 1 to 10, each with a name resource and an asset URI under the
     * accessories assets folder. Because ids start at 1, an accessory's id is its list index plus
     * one. A new list is built on each call.
     */
    override fun getAllAccessories(): List<AccessoryModel> {
        return listOf(
            AccessoryModel(
                1,
                R.string.accessory_01,
                "file:///android_asset/accessories/accessory_01.webp"
            ),
            AccessoryModel(
                2,
                R.string.accessory_02,
                "file:///android_asset/accessories/accessory_02.webp"
            ),
            AccessoryModel(
                3,
                R.string.accessory_03,
                "file:///android_asset/accessories/accessory_03.webp"
            ),
            AccessoryModel(
                4,
                R.string.accessory_04,
                "file:///android_asset/accessories/accessory_04.webp"
            ),
            AccessoryModel(
                5,
                R.string.accessory_05,
                "file:///android_asset/accessories/accessory_05.webp"
            ),
            AccessoryModel(
                6,
                R.string.accessory_06,
                "file:///android_asset/accessories/accessory_06.webp"
            ),
            AccessoryModel(
                7,
                R.string.accessory_07,
                "file:///android_asset/accessories/accessory_07.webp"
            ),
            AccessoryModel(
                8,
                R.string.accessory_08,
                "file:///android_asset/accessories/accessory_08.webp"
            ),
            AccessoryModel(
                9,
                R.string.accessory_09,
                "file:///android_asset/accessories/accessory_09.webp"
            ),
            AccessoryModel(
                10,
                R.string.accessory_10,
                "file:///android_asset/accessories/accessory_10.webp"
            ),
        )
    }
}
