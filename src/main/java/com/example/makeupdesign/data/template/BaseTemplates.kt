/*
 * Builds preset face templates. Each template picks line drawables for hair, face, brows, eyes,
 * nose and mouth and passes them with an id to createTemplateUri. The image it hands back is
 * wrapped in a TemplateEntity and given to the caller's callback. setBaseTemplates creates ids 1
 * to 12, and setUpdatedTemplates appends five of those same sets after a given last id.
 * setNewTemplates renders caller-supplied templates under fresh ids, and updateTemplates
 * re-renders existing templates under their own ids. The match functions at the bottom turn each
 * stored integer part type back into a drawable, so the numbers kept in an entity must be indices
 * of those tables. Each entry point starts its work in a new scope on Dispatchers.IO and returns
 * at once without waiting for it.
 */
package com.example.makeupdesign.data.template

import android.content.Context
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.miniature.createTemplateUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches one coroutine per preset, so the twelve images are built concurrently and
 * onTemplateComplete may fire in any order, once for each preset whose createTemplateUri invokes
 * its callback.
 */
fun setBaseTemplates(context: Context, onTemplateComplete: (TemplateEntity) -> Unit) {
    // The scope is local and never returned, so callers cannot cancel or join these jobs; the
    // function returns before any image is built.
    val scope = CoroutineScope(Dispatchers.IO)

    // Preset 1 stores 11 everywhere except the third positional value, 12. Brows, eye, hair, mouth
    // and nose all map 11 to their asian drawables, but matchFaceLine has one extra entry, so its
    // asian face sits at 12.
    scope.launch {
        // The id passed here and the id in the resulting TemplateEntity are separate literals;
        // keep them equal when adding or editing presets.
        createTemplateUri(
            id = 1,
            hair = R.drawable.line_hair_011_asian,
            face = R.drawable.line_face_011_asian,
            browse    = R.drawable.line_eyebrows_011_asian,
            eye     = R.drawable.line_eyes_010_asian,
            nose    = R.drawable.line_nose_010_asian,
            mouth   = R.drawable.line_mouth_010_asian,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(1, 11, 11, 12, hairType = 11, mouthType = 11, noseType = 11, imgUri = rez))
        }
    }

    // Preset 2 follows the same pattern one step up: 12 selects the afro drawables in the five
    // part tables, and 13 selects line_face_012_afro in the face table.
    scope.launch {
        createTemplateUri(
            id = 2,
            hair = R.drawable.line_hair_012_afro,
            face = R.drawable.line_face_012_afro,
            browse    = R.drawable.line_eyebrows_012_afro,
            eye     = R.drawable.line_eyes_011_afro,
            nose    = R.drawable.line_nose_011_afro,
            mouth   = R.drawable.line_mouth_011_afro,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(2, 12, 12, 13, hairType = 12, mouthType = 12, noseType = 12, imgUri = rez))
        }
    }

    // Preset 3 uses low-numbered drawables. Below index 6 the face table lines up with the others,
    // so every stored type is 1 (line_face_02, line_hair_2 and so on).
    scope.launch {
        createTemplateUri(
            id = 3,
            hair = R.drawable.line_hair_2,
            face = R.drawable.line_face_02,
            browse    = R.drawable.line_eyebrows_02,
            eye     = R.drawable.line_eyes_02,
            nose    = R.drawable.line_nose_02,
            mouth   = R.drawable.line_mouth_02,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(3, 1, 1, 1, hairType = 1, mouthType = 1, noseType = 1, imgUri = rez))
        }
    }
    // Preset 4 stores 2 throughout; matchHairLine maps 2 to line_hair_03_2, the drawable used
    // here.
    scope.launch {
        createTemplateUri(
            id = 4,
            hair = R.drawable.line_hair_03_2,
            face = R.drawable.line_face_03,
            browse    = R.drawable.line_eyebrows_03,
            eye     = R.drawable.line_eyes_03,
            nose    = R.drawable.line_nose_03,
            mouth   = R.drawable.line_mouth_03,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(4, 2, 2, 2, hairType = 2, mouthType = 2, noseType = 2, imgUri = rez))
        }
    }
    // Preset 5 stores 3 throughout, which every table maps to its _04 drawable.
    scope.launch {
        createTemplateUri(
            id = 5,
            hair = R.drawable.line_hair_04,
            face = R.drawable.line_face_04,
            browse    = R.drawable.line_eyebrows_04,
            eye     = R.drawable.line_eyes_04,
            nose    = R.drawable.line_nose_04,
            mouth   = R.drawable.line_mouth_04,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(5, 3, 3, 3, hairType = 3, mouthType = 3, noseType = 3, imgUri = rez))
        }
    }

    // Preset 6 stores 13 for the parts and 14 for the face, the indices of the indian drawables.
    scope.launch {
        createTemplateUri(
            id = 6,
            hair = R.drawable.line_hair_013_indian,
            face = R.drawable.line_face_013_indian,
            browse    = R.drawable.line_eyebrows_013_indian,
            eye     = R.drawable.line_eyes_012_indian,
            nose    = R.drawable.line_nose_012_indian,
            mouth   = R.drawable.line_mouth_012_indian,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(6, 13, 13, 14, hairType = 13, mouthType = 13, noseType = 13, imgUri = rez))
        }
    }

    // Preset 7 uses 14 for the parts and 15 for the face to select the latina drawables; 15 is the
    // face table's last index.
    scope.launch {
        createTemplateUri(
            id = 7,
            hair = R.drawable.line_hair_014_latina,
            face = R.drawable.line_face_014_latina,
            browse    = R.drawable.line_eyebrows_014_latina,
            eye     = R.drawable.line_eyes_013_latina,
            nose    = R.drawable.line_nose_013_latina,
            mouth   = R.drawable.line_mouth_013_latina,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(7, 14, 14, 15, hairType = 14, mouthType = 14, noseType = 14, imgUri = rez))
        }
    }

    // Preset 8: hair 6 maps to line_hair_8 and brows 6 to line_eyebrows_7. Face 7 maps to
    // line_face_8 because line_face_07 occupies face index 6. The same drawables and numbers recur
    // in setUpdatedTemplates.
    scope.launch {
        createTemplateUri(
            id = 8,
            hair = R.drawable.line_hair_8,
            face = R.drawable.line_face_8,
            browse    = R.drawable.line_eyebrows_7,
            eye     = R.drawable.line_eyes_7,
            nose    = R.drawable.line_nose_7,
            mouth   = R.drawable.line_mouth_7,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(8, 6, 6, 7, hairType = 6, mouthType = 6, noseType = 6, imgUri = rez))
        }
    }

    // Preset 9 uses 7 for the parts and 8 for the face; for example, matchHairLine(7) is
    // line_hair_9 and matchFaceLine(8) is line_face_9.
    scope.launch {
        createTemplateUri(
            id = 9,
            hair = R.drawable.line_hair_9,
            face = R.drawable.line_face_9,
            browse    = R.drawable.line_eyebrows_8,
            eye     = R.drawable.line_eyes_8,
            nose    = R.drawable.line_nose_8,
            mouth   = R.drawable.line_mouth_8,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(9, 7, 7, 8, hairType = 7, mouthType = 7, noseType = 7, imgUri = rez))
        }
    }

    // Preset 10 uses 8 for the parts and 9 for the face. Eyes, nose and mouth use the _9
    // drawables, while hair, face and brows use _010.
    scope.launch {
        createTemplateUri(
            id = 10,
            hair = R.drawable.line_hair_010,
            face = R.drawable.line_face_010,
            browse    = R.drawable.line_eyebrows_010,
            eye     = R.drawable.line_eyes_9,
            nose    = R.drawable.line_nose_9,
            mouth   = R.drawable.line_mouth_9,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(10, 8, 8, 9, hairType = 8, mouthType = 8, noseType = 8, imgUri = rez))
        }
    }

    // Preset 11: 9 selects the m_01 part drawables, and face 10 selects line_face_m_1.
    scope.launch {
        createTemplateUri(
            id = 11,
            hair = R.drawable.line_hair_m_01,
            face = R.drawable.line_face_m_1,
            browse    = R.drawable.line_eyebrows_m_01,
            eye     = R.drawable.line_eyes_m_01,
            nose    = R.drawable.line_nose_m_01,
            mouth   = R.drawable.line_mouth_m_01,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(11, 9, 9, 10, hairType = 9, mouthType = 9, noseType = 9, imgUri = rez))
        }
    }

    // Preset 12 is the last base preset: 10 selects the m_02 parts, and face 11 selects
    // line_face_m_2.
    scope.launch {
        createTemplateUri(
            id = 12,
            hair = R.drawable.line_hair_m_02,
            face = R.drawable.line_face_m_2,
            browse    = R.drawable.line_eyebrows_m_02,
            eye     = R.drawable.line_eyes_m_02,
            nose    = R.drawable.line_nose_m_02,
            mouth   = R.drawable.line_mouth_m_02,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(12, 10, 10, 11, hairType = 10, mouthType = 10, noseType = 10, imgUri = rez))
        }
    }
}

/**
 * Appends copies of presets 8 through 12 under ids lastTemplateId + 1 to + 5; with lastTemplateId
 * 12 they get ids 13 to 17. Ids are derived only from lastTemplateId, so the caller must supply
 * the highest id already in use.
 */
fun setUpdatedTemplates(context: Context, lastTemplateId: Long, onTemplateComplete: (TemplateEntity) -> Unit) {
    // As in setBaseTemplates, each call gets a fresh IO scope with five concurrent jobs, and the
    // callbacks arrive in no fixed order.
    val scope = CoroutineScope(Dispatchers.IO)

    // The entity id is written as n + lastTemplateId and the render id as lastTemplateId + n; both
    // must stay equal so the image and the entity describe the same template.
    scope.launch {
        createTemplateUri(
            id = lastTemplateId + 1,
            hair = R.drawable.line_hair_8,
            face = R.drawable.line_face_8,
            browse    = R.drawable.line_eyebrows_7,
            eye     = R.drawable.line_eyes_7,
            nose    = R.drawable.line_nose_7,
            mouth   = R.drawable.line_mouth_7,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(1 + lastTemplateId, 6, 6, 7, hairType = 6, mouthType = 6, noseType = 6, imgUri = rez))
        }
    }

    // Same drawables and stored numbers as preset 9: parts 7, face 8.
    scope.launch {
        createTemplateUri(
            id = lastTemplateId + 2,
            hair = R.drawable.line_hair_9,
            face = R.drawable.line_face_9,
            browse    = R.drawable.line_eyebrows_8,
            eye     = R.drawable.line_eyes_8,
            nose    = R.drawable.line_nose_8,
            mouth   = R.drawable.line_mouth_8,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(2 + lastTemplateId, 7, 7, 8, hairType = 7, mouthType = 7, noseType = 7, imgUri = rez))
        }
    }

    // Same drawables and stored numbers as preset 10: parts 8, face 9.
    scope.launch {
        createTemplateUri(
            id = lastTemplateId + 3,
            hair = R.drawable.line_hair_010,
            face = R.drawable.line_face_010,
            browse    = R.drawable.line_eyebrows_010,
            eye     = R.drawable.line_eyes_9,
            nose    = R.drawable.line_nose_9,
            mouth   = R.drawable.line_mouth_9,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(3 + lastTemplateId, 8, 8, 9, hairType = 8, mouthType = 8, noseType = 8, imgUri = rez))
        }
    }

    // Same drawables and stored numbers as preset 11: parts 9, face 10.
    scope.launch {
        createTemplateUri(
            id = lastTemplateId + 4,
            hair = R.drawable.line_hair_m_01,
            face = R.drawable.line_face_m_1,
            browse    = R.drawable.line_eyebrows_m_01,
            eye     = R.drawable.line_eyes_m_01,
            nose    = R.drawable.line_nose_m_01,
            mouth   = R.drawable.line_mouth_m_01,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(4 + lastTemplateId, 9, 9, 10, hairType = 9, mouthType = 9, noseType = 9, imgUri = rez))
        }
    }

    // Same drawables and stored numbers as preset 12: parts 10, face 11.
    scope.launch {
        createTemplateUri(
            id = lastTemplateId + 5,
            hair = R.drawable.line_hair_m_02,
            face = R.drawable.line_face_m_2,
            browse    = R.drawable.line_eyebrows_m_02,
            eye     = R.drawable.line_eyes_m_02,
            nose    = R.drawable.line_nose_m_02,
            mouth   = R.drawable.line_mouth_m_02,
            context = context
        ){ rez ->
            onTemplateComplete(TemplateEntity(5 + lastTemplateId, 10, 10, 11, hairType = 10, mouthType = 10, noseType = 10, imgUri = rez))
        }
    }
}

/**
 * Rebuilds the image of each given template from its stored part types, keeping its id. The
 * returned URI is dropped, so any lasting effect must come from createTemplateUri itself.
 */
fun updateTemplates(
    context: Context,
    templates: List<TemplateEntity>
) {
    // Unlike the other builders, one coroutine calls createTemplateUri for every template in list
    // order rather than launching one coroutine per template.
    CoroutineScope(Dispatchers.IO).launch {
        // An empty list still launches the coroutine, which then does nothing.
        templates.forEach { template ->
           val browsLine = matchBrowsLine(template.browsType)
           val eyeLine = matchEyeLine(template.eyeType)
           // faceType goes through matchFaceLine, whose indices from 6 upward run one ahead of the
           // other tables for the same look.
           val faceLine = matchFaceLine(template.faceType)
           val hairLine = matchHairLine(template.hairType)
           val mouthLine = matchMouthLine(template.mouthType)
           val noseLine = matchNoseLine(template.noseType)

            // Any stored type outside a table's range was already mapped to that part's _01
            // drawable above, so an unknown value still renders instead of failing.
            createTemplateUri(
                id = template.id,
                hair = hairLine,
                face = faceLine,
                browse = browsLine,
                eye = eyeLine,
                nose = noseLine,
                mouth = mouthLine,
                context = context
            ) { rez ->
                // можно получить новый URI, но если не нужен, то оставить пустой
            }
        }
    }
}

/**
 * Stores copies of caller-supplied templates under fresh ids lastTemplateId + 1 + index, ignoring
 * each input's own id and imgUri. For three templates after lastTemplateId 12, the ids are 13, 14
 * and 15. onTemplateComplete defaults to a no-op, so rendering still runs when no callback is
 * passed.
 */
fun setNewTemplates(
    context: Context,
    templates: List<TemplateEntity>,
    lastTemplateId: Long,
    onTemplateComplete: (TemplateEntity) -> Unit = {}
) {
    val scope = CoroutineScope(Dispatchers.IO)
    // basId is the first id after lastTemplateId; adding the index keeps the list order in the ids
    // even though the jobs can finish in any order.
    val basId = lastTemplateId + 1
    // One coroutine is launched per template, in list order; an empty list launches nothing.
    templates.forEachIndexed { index, template ->
        scope.launch {
            val browsLine = matchBrowsLine(template.browsType)
            val eyeLine = matchEyeLine(template.eyeType)
            // The stored face type is later copied unchanged into the new entity, so the entity's
            // numbers match the drawables rendered here.
            val faceLine = matchFaceLine(template.faceType)
            val hairLine = matchHairLine(template.hairType)
            val mouthLine = matchMouthLine(template.mouthType)
            val noseLine = matchNoseLine(template.noseType)

            // The id here and the id in the entity below are both basId + index, so the image and
            // the returned entity belong to the same template.
            createTemplateUri(
                id = basId + index,
                hair = hairLine,
                face = faceLine,
                browse = browsLine,
                eye = eyeLine,
                nose = noseLine,
                mouth = mouthLine,
                context = context
            ){ rez ->
                onTemplateComplete(
                    TemplateEntity(
                        id = basId + index,
                        browsType = template.browsType,
                        eyeType = template.eyeType,
                        faceType = template.faceType,
                        hairType = template.hairType,
                        mouthType = template.mouthType,
                        noseType = template.noseType,
                        imgUri = rez
                    )
                )
            }
        }
    }
}

/**
 * Maps a stored brows type to its line drawable. Values 0 to 14 are defined; anything else,
 * including negatives, falls back to line_eyebrows_01, the same drawable as 0.
 */
fun matchBrowsLine(browsLine: Int): Int{
    return when(browsLine){
        0 -> R.drawable.line_eyebrows_01
        1 -> R.drawable.line_eyebrows_02
        2 -> R.drawable.line_eyebrows_03
        3 -> R.drawable.line_eyebrows_04
        4 -> R.drawable.line_eyebrows_05
        5 -> R.drawable.line_eyebrows_06
        // From here on, the drawable numbers no longer equal index + 1: 6 gives line_eyebrows_7,
        // and 8 skips to line_eyebrows_010.
        6 -> R.drawable.line_eyebrows_7
        7 -> R.drawable.line_eyebrows_8
        8 -> R.drawable.line_eyebrows_010
        9 -> R.drawable.line_eyebrows_m_01
        10 -> R.drawable.line_eyebrows_m_02
        // Indices 11 to 14 are the asian, afro, indian and latina variants used by presets 1, 2, 6
        // and 7.
        11 -> R.drawable.line_eyebrows_011_asian
        12 -> R.drawable.line_eyebrows_012_afro
        13 -> R.drawable.line_eyebrows_013_indian
        14 -> R.drawable.line_eyebrows_014_latina
        else -> R.drawable.line_eyebrows_01
    }
}

/**
 * Same layout as matchBrowsLine: indices 0 to 14 are defined, and anything else falls back to
 * line_eyes_01.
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
        // Index 8 gives line_eyes_9 while brows 8 gives line_eyebrows_010; the tables agree by
        // index, not by drawable number.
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
 * Same layout as the brows and eye tables. Index 2 maps to line_hair_03_2, and out-of-range values
 * fall back to line_hair_01.
 */
fun matchHairLine(hairLine: Int): Int {
    return when (hairLine) {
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
 * Same layout as the other part tables: indices 0 to 14 are defined, and anything else falls back
 * to line_mouth_01.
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
 * Same layout as the other part tables: indices 0 to 14 are defined, and anything else falls back
 * to line_nose_01.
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

/**
 * The face table has sixteen entries, 0 to 15, because index 6 maps to line_face_07, which the
 * other tables lack. From 6 upward, a face index is one higher than the other parts' index for the
 * same look: line_face_8 is 7, while line_hair_8 is 6.
 */
fun matchFaceLine(faceLine: Int): Int {
    return when (faceLine) {
        0 -> R.drawable.line_face_01
        1 -> R.drawable.line_face_02
        2 -> R.drawable.line_face_03
        3 -> R.drawable.line_face_04
        4 -> R.drawable.line_face_05
        5 -> R.drawable.line_face_06
        // This entry shifts every later face index up by one relative to the other tables;
        // removing it would misread every stored face type from 6 upward.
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
