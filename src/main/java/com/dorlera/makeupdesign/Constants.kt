package com.dorlera.makeupdesign

import com.dorlera.makeupdesign.domain.template.DomainTemplate

/**
 * Templates that need a subscription: the ones made of the parts that
 * CreateRecyclerViewItemsAdapter locks (eyes, nose, mouth and hair 6, 8 and 10 with faces 7, 9
 * and 11, the face list being one ahead as in the base templates). DomainTemplate equality
 * compares the part types only, so `template in TRIAL_TEMPLATES` holds whatever the id.
 */
val TRIAL_TEMPLATES: List<DomainTemplate> = listOf(6, 8, 10).map { part ->
    DomainTemplate(
        browsType = part, eyeType = part, faceType = part + 1,
        hairType = part, mouthType = part, noseType = part
    )
}
