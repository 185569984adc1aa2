/*
 * Builds template entries from sets of six line drawables (brows, eyes, face, hair, mouth, nose)
 * by passing each set, an id, the context and a callback object to createTemplateUri on background
 * coroutines. setBaseTemplates and setUpdatedTemplates use hard-coded drawable sets, while
 * updateTemplates and setNewTemplates derive the sets from the integer part types stored on
 * TemplateEntity objects, using the match functions at the end. Every entry point creates its own
 * CoroutineScope on Dispatchers.IO and returns as soon as it has launched its work, so callers
 * learn about results only through the onLoadComplete objects. Ids are either fixed, offset from a
 * caller-supplied last id, or reused from the entity.
 */
package com.dorlera.makeupdesign.data.template

import android.content.Context
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.miniature.createTemplateUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Launches twelve independent coroutines for the fixed ids 1 through 12, each wrapping
 * onTemplateComplete in its own numbered callback class, so the twelve createTemplateUri calls may
 * run concurrently and finish in any order. Each drawable set lines up with indexes in the match
 * functions below: id 1 uses index 11 for brows, eyes, hair, mouth and nose but index 12 for face,
 * and id 3 uses index 1 for every part.
 */
fun setBaseTemplates(context: Context, onTemplateComplete: (TemplateEntity) -> Unit) {
    // The scope is created per call and is never stored or cancelled here, so the launched work is
    // not tied to any lifecycle and keeps running after this function returns.
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    coroutineScope.launch {
        createTemplateUri(
            id = 1,
            browsDrawable = R.drawable.line_eyebrows_011_asian,
            eyeDrawable = R.drawable.line_eyes_010_asian,
            faceDrawable = R.drawable.line_face_011_asian,
            hairDrawable = R.drawable.line_hair_011_asian,
            mouthDrawable = R.drawable.line_mouth_010_asian,
            noseDrawable = R.drawable.line_nose_010_asian,
            context = context,
            onLoadComplete = BaseTemplateUriCallback1(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 2,
            browsDrawable = R.drawable.line_eyebrows_012_afro,
            eyeDrawable = R.drawable.line_eyes_011_afro,
            faceDrawable = R.drawable.line_face_012_afro,
            hairDrawable = R.drawable.line_hair_012_afro,
            mouthDrawable = R.drawable.line_mouth_011_afro,
            noseDrawable = R.drawable.line_nose_011_afro,
            context = context,
            onLoadComplete = BaseTemplateUriCallback2(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 3,
            browsDrawable = R.drawable.line_eyebrows_02,
            eyeDrawable = R.drawable.line_eyes_02,
            faceDrawable = R.drawable.line_face_02,
            hairDrawable = R.drawable.line_hair_2,
            mouthDrawable = R.drawable.line_mouth_02,
            noseDrawable = R.drawable.line_nose_02,
            context = context,
            onLoadComplete = BaseTemplateUriCallback3(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 4,
            browsDrawable = R.drawable.line_eyebrows_03,
            eyeDrawable = R.drawable.line_eyes_03,
            faceDrawable = R.drawable.line_face_03,
            hairDrawable = R.drawable.line_hair_03_2,
            mouthDrawable = R.drawable.line_mouth_03,
            noseDrawable = R.drawable.line_nose_03,
            context = context,
            onLoadComplete = BaseTemplateUriCallback4(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 5,
            browsDrawable = R.drawable.line_eyebrows_04,
            eyeDrawable = R.drawable.line_eyes_04,
            faceDrawable = R.drawable.line_face_04,
            hairDrawable = R.drawable.line_hair_04,
            mouthDrawable = R.drawable.line_mouth_04,
            noseDrawable = R.drawable.line_nose_04,
            context = context,
            onLoadComplete = BaseTemplateUriCallback5(onTemplateComplete)
        )
    }

    coroutineScope.launch {
        createTemplateUri(
            id = 6,
            browsDrawable = R.drawable.line_eyebrows_013_indian,
            eyeDrawable = R.drawable.line_eyes_012_indian,
            faceDrawable = R.drawable.line_face_013_indian,
            hairDrawable = R.drawable.line_hair_013_indian,
            mouthDrawable = R.drawable.line_mouth_012_indian,
            noseDrawable = R.drawable.line_nose_012_indian,
            context = context,
            onLoadComplete = BaseTemplateUriCallback6(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 7,
            browsDrawable = R.drawable.line_eyebrows_014_latina,
            eyeDrawable = R.drawable.line_eyes_013_latina,
            faceDrawable = R.drawable.line_face_014_latina,
            hairDrawable = R.drawable.line_hair_014_latina,
            mouthDrawable = R.drawable.line_mouth_013_latina,
            noseDrawable = R.drawable.line_nose_013_latina,
            context = context,
            onLoadComplete = BaseTemplateUriCallback7(onTemplateComplete)
        )
    }
    // Ids 8 to 12 use the same drawable sets that setUpdatedTemplates gives to lastTemplateId + 1
    // through lastTemplateId + 5.
    coroutineScope.launch {
        createTemplateUri(
            id = 8,
            browsDrawable = R.drawable.line_eyebrows_7,
            eyeDrawable = R.drawable.line_eyes_7,
            faceDrawable = R.drawable.line_face_8,
            hairDrawable = R.drawable.line_hair_8,
            mouthDrawable = R.drawable.line_mouth_7,
            noseDrawable = R.drawable.line_nose_7,
            context = context,
            onLoadComplete = BaseTemplateUriCallback8(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 9,
            browsDrawable = R.drawable.line_eyebrows_8,
            eyeDrawable = R.drawable.line_eyes_8,
            faceDrawable = R.drawable.line_face_9,
            hairDrawable = R.drawable.line_hair_9,
            mouthDrawable = R.drawable.line_mouth_8,
            noseDrawable = R.drawable.line_nose_8,
            context = context,
            onLoadComplete = BaseTemplateUriCallback9(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 10,
            browsDrawable = R.drawable.line_eyebrows_010,
            eyeDrawable = R.drawable.line_eyes_9,
            faceDrawable = R.drawable.line_face_010,
            hairDrawable = R.drawable.line_hair_010,
            mouthDrawable = R.drawable.line_mouth_9,
            noseDrawable = R.drawable.line_nose_9,
            context = context,
            onLoadComplete = BaseTemplateUriCallback10(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 11,
            browsDrawable = R.drawable.line_eyebrows_m_01,
            eyeDrawable = R.drawable.line_eyes_m_01,
            faceDrawable = R.drawable.line_face_m_1,
            hairDrawable = R.drawable.line_hair_m_01,
            mouthDrawable = R.drawable.line_mouth_m_01,
            noseDrawable = R.drawable.line_nose_m_01,
            context = context,
            onLoadComplete = BaseTemplateUriCallback11(onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = 12,
            browsDrawable = R.drawable.line_eyebrows_m_02,
            eyeDrawable = R.drawable.line_eyes_m_02,
            faceDrawable = R.drawable.line_face_m_2,
            hairDrawable = R.drawable.line_hair_m_02,
            mouthDrawable = R.drawable.line_mouth_m_02,
            noseDrawable = R.drawable.line_nose_m_02,
            context = context,
            onLoadComplete = BaseTemplateUriCallback12(onTemplateComplete)
        )
    }
}

/**
 * Launches five coroutines whose drawable sets equal base ids 8 to 12, numbered directly after
 * lastTemplateId. For example, lastTemplateId = 7 yields ids 8, 9, 10, 11 and 12, which are the
 * same ids setBaseTemplates uses for these sets. Each numbered callback also receives
 * lastTemplateId. Nothing here checks that lastTemplateId + 5 stays within Long range.
 */
fun setUpdatedTemplates(
    context: Context,
    lastTemplateId: Long,
    onTemplateComplete: (TemplateEntity) -> Unit
) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    // Offsets +1 to +5 are fixed per launch, so ids stay contiguous regardless of which coroutine
    // runs first.
    coroutineScope.launch {
        createTemplateUri(
            id = lastTemplateId + 1,
            browsDrawable = R.drawable.line_eyebrows_7,
            eyeDrawable = R.drawable.line_eyes_7,
            faceDrawable = R.drawable.line_face_8,
            hairDrawable = R.drawable.line_hair_8,
            mouthDrawable = R.drawable.line_mouth_7,
            noseDrawable = R.drawable.line_nose_7,
            context = context,
            onLoadComplete = UpdatedTemplateUriCallback1(lastTemplateId, onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = lastTemplateId + 2,
            browsDrawable = R.drawable.line_eyebrows_8,
            eyeDrawable = R.drawable.line_eyes_8,
            faceDrawable = R.drawable.line_face_9,
            hairDrawable = R.drawable.line_hair_9,
            mouthDrawable = R.drawable.line_mouth_8,
            noseDrawable = R.drawable.line_nose_8,
            context = context,
            onLoadComplete = UpdatedTemplateUriCallback2(lastTemplateId, onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = lastTemplateId + 3,
            browsDrawable = R.drawable.line_eyebrows_010,
            eyeDrawable = R.drawable.line_eyes_9,
            faceDrawable = R.drawable.line_face_010,
            hairDrawable = R.drawable.line_hair_010,
            mouthDrawable = R.drawable.line_mouth_9,
            noseDrawable = R.drawable.line_nose_9,
            context = context,
            onLoadComplete = UpdatedTemplateUriCallback3(lastTemplateId, onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = lastTemplateId + 4,
            browsDrawable = R.drawable.line_eyebrows_m_01,
            eyeDrawable = R.drawable.line_eyes_m_01,
            faceDrawable = R.drawable.line_face_m_1,
            hairDrawable = R.drawable.line_hair_m_01,
            mouthDrawable = R.drawable.line_mouth_m_01,
            noseDrawable = R.drawable.line_nose_m_01,
            context = context,
            onLoadComplete = UpdatedTemplateUriCallback4(lastTemplateId, onTemplateComplete)
        )
    }
    coroutineScope.launch {
        createTemplateUri(
            id = lastTemplateId + 5,
            browsDrawable = R.drawable.line_eyebrows_m_02,
            eyeDrawable = R.drawable.line_eyes_m_02,
            faceDrawable = R.drawable.line_face_m_2,
            hairDrawable = R.drawable.line_hair_m_02,
            mouthDrawable = R.drawable.line_mouth_m_02,
            noseDrawable = R.drawable.line_nose_m_02,
            context = context,
            onLoadComplete = UpdatedTemplateUriCallback5(lastTemplateId, onTemplateComplete)
        )
    }
}

/**
 * Calls createTemplateUri again for every given entity, keeping its existing id and turning its
 * stored part types back into drawables through the match functions. An empty list launches a
 * coroutine that does nothing. Results go to UpdateTemplateIgnoreCallback, and no caller callback
 * is taken.
 */
fun updateTemplates(context: Context, templates: List<TemplateEntity>) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    // Unlike the other entry points, only one coroutine is launched and it walks the list in
    // order, so each createTemplateUri call is made after the previous one returns.
    coroutineScope.launch {
        for (template in templates) {
            createTemplateUri(
                id = template.id,
                browsDrawable = matchBrowsLine(template.browsType),
                eyeDrawable = matchEyeLine(template.eyeType),
                faceDrawable = matchFaceLine(template.faceType),
                hairDrawable = matchHairLine(template.hairType),
                mouthDrawable = matchMouthLine(template.mouthType),
                noseDrawable = matchNoseLine(template.noseType),
                context = context,
                onLoadComplete = UpdateTemplateIgnoreCallback
            )
        }
    }
}

/**
 * Creates entries for the given entities under fresh ids starting at lastTemplateId + 1, one
 * coroutine per entity, ignoring each entity's own id. For example, lastTemplateId = 12 with three
 * entities gives ids 13, 14 and 15 for indexes 0, 1 and 2. The entity, its index and the shared
 * counter are handed to NewTemplateUriCallback. When onTemplateComplete is omitted,
 * NewTemplateIgnoreCallback is used.
 */
fun setNewTemplates(
    context: Context,
    templates: List<TemplateEntity>,
    lastTemplateId: Long,
    onTemplateComplete: (TemplateEntity) -> Unit = NewTemplateIgnoreCallback
) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    // LongRef is a mutable box, and this single instance is shared by every launched coroutine and
    // every NewTemplateUriCallback. Its element is therefore read when each coroutine runs rather
    // than when it is launched, so any change to element made before that read changes the id that
    // coroutine uses.
    val updatedLastTemplateId = Ref.LongRef().apply { element = lastTemplateId + 1L }
    templates.forEachIndexed { index, template ->
        coroutineScope.launch {
            // index is captured separately by each lambda, so distinct entities get distinct
            // offsets even though all of them read the same counter.
            createTemplateUri(
                id = updatedLastTemplateId.element + index,
                browsDrawable = matchBrowsLine(template.browsType),
                eyeDrawable = matchEyeLine(template.eyeType),
                faceDrawable = matchFaceLine(template.faceType),
                hairDrawable = matchHairLine(template.hairType),
                mouthDrawable = matchMouthLine(template.mouthType),
                noseDrawable = matchNoseLine(template.noseType),
                context = context,
                onLoadComplete = NewTemplateUriCallback(updatedLastTemplateId, index, template, onTemplateComplete)
            )
        }
    }
}

/**
 * Maps a stored brows type from 0 to 14 to its drawable. Any other value, including negatives,
 * falls back to line_eyebrows_01, the same result as 0. This index order is what updateTemplates
 * and setNewTemplates rely on to rebuild saved entities, so reordering or inserting cases changes
 * which drawable an already stored type resolves to.
 */
fun matchBrowsLine(browsLine: Int): Int {
    return when (browsLine) {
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
 * Uses the same layout as the brows mapping: types 0 to 14, with any other value mapping to
 * line_eyes_01. Index 8 is line_eyes_9 because this set has no tenth numbered eye drawable before
 * the male entries.
 */
fun matchEyeLine(eyeLine: Int): Int {
    return when (eyeLine) {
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
 * Face has sixteen cases (0 to 15) because line_face_07 occupies index 6, so from index 7 onward a
 * face index is one higher than the matching index of the other parts. The asian face is 12 while
 * the asian eyes are 11, and a type of 11 here yields line_face_m_2. Values outside 0 to 15 fall
 * back to line_face_01.
 */
fun matchFaceLine(faceLine: Int): Int {
    return when (faceLine) {
        0 -> R.drawable.line_face_01
        1 -> R.drawable.line_face_02
        2 -> R.drawable.line_face_03
        3 -> R.drawable.line_face_04
        4 -> R.drawable.line_face_05
        5 -> R.drawable.line_face_06
        6 -> R.drawable.line_face_07
        // Index 7 is line_face_8, which is the face used with brows, eyes, mouth and nose index 6
        // in base template 8.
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
 * Types 0 to 14 are mapped here, and any other value falls back to line_hair_01. Index 2 resolves
 * to line_hair_03_2, the hair used by base template 4. After index 5 the sequence jumps from
 * line_hair_06 to line_hair_8, keeping hair aligned with the other non-face parts.
 */
fun matchHairLine(hairLine: Int): Int {
    return when (hairLine) {
        0 -> R.drawable.line_hair_01
        // Index 1 is line_hair_2, the hair of base template 3, whose other parts are all at index
        // 1 as well.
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
 * Types 0 to 14 map to mouth drawables, and anything else falls back to line_mouth_01. For
 * example, 13 resolves to line_mouth_012_indian, the mouth used by base template 6.
 */
fun matchMouthLine(mouthLine: Int): Int {
    return when (mouthLine) {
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
 * Types 0 to 14 map to nose drawables, and anything else falls back to line_nose_01. For example,
 * 12 resolves to line_nose_011_afro, the nose used by base template 2.
 */
fun matchNoseLine(noseLine: Int): Int {
    return when (noseLine) {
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
