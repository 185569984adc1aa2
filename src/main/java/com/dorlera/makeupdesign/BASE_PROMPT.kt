package com.dorlera.makeupdesign

import com.dorlera.makeupdesign.data.remote.entity.AiWorkRequest

/**
 * The request the makeup editor's AI tab sends with the sketch: a 3D rendering of the drawn face
 * that keeps the makeup as drawn.
 */
val BASE_PROMPT = AiWorkRequest(
    prompt = "3D render of the face in the sketch with the makeup exactly as drawn: same colours, " +
        "shapes and placement, realistic skin, soft studio light, high detail",
    negativePrompt = "changed makeup, extra faces, deformed features, blurry, low quality, text, watermark"
)
