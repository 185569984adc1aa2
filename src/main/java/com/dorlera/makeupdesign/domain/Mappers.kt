/*
 * Converts faces and templates between their domain models and the Room data classes, one field at
 * a time. Faces go down as a FaceEntity, with fill and drawn lines converted, and come back from
 * FaceWithFeatureType, whose feature types are read from the relation rows. Templates go both ways
 * through TemplateWithFeatureType, with the list of featureType ints becoming TemplateFeatureType
 * rows keyed by the template id. The list versions map element by element and keep the order.
 */
package com.dorlera.makeupdesign.domain

import com.dorlera.makeupdesign.data.face.DataFill
import com.dorlera.makeupdesign.data.face.DataLines
import com.dorlera.makeupdesign.data.face.FaceEntity
import com.dorlera.makeupdesign.data.face.FaceWithFeatureType
import com.dorlera.makeupdesign.data.template.TemplateEntity
import com.dorlera.makeupdesign.data.template.TemplateFeatureType
import com.dorlera.makeupdesign.data.template.TemplateWithFeatureType
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.face.DomainLine
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.utils.boolean
import com.dorlera.makeupdesign.utils.dateToTimestamp
import com.dorlera.makeupdesign.utils.integer
import com.dorlera.makeupdesign.utils.timestampToDate
import com.dorlera.makeupdesign.utils.toMyColor

/**
 * Domain <-> data mappers. Feature types live in their own rows on the data side, so a face is
 * written as its FaceEntity and read back as FaceWithFeatureType.
 */
fun DomainFace.getToDataFace(): FaceEntity = FaceEntity(
    id = id,
    lastUpdateDate = lastUpdateDate.dateToTimestamp,
    brownType = browsType,
    eyeType = eyeType,
    faceType = faceType,
    featureType = featureType,
    hairType = hairType,
    mouthType = mouthType,
    noseType = noseType,
    fill = fill?.toDataFill(),
    uri = miniature,
    listOfActions = listOfActions.mapTo(mutableListOf()) {
        // A line's color is stored as its fullTextColor string, and isDrawed and isWater are
        // stored through the integer extension. The coords are copied into a new mutable list.
        DataLines(it.color.fullTextColor, it.toolParams, it.width, it.isDrawed.integer, it.isWater.integer, it.coords.toMutableList())
    }
)

/**
 * Feature types come from the faceFeatureTypes relation rows and not from the FaceEntity itself.
 */
fun FaceWithFeatureType.getToDomainFace(): DomainFace = DomainFace(
    id = face.id,
    lastUpdateDate = face.lastUpdateDate.timestampToDate,
    browsType = face.brownType,
    eyeType = face.eyeType,
    faceType = face.faceType,
    featureType = face.featureType,
    hairType = face.hairType,
    mouthType = face.mouthType,
    noseType = face.noseType,
    fill = face.fill?.toDomainFill(),
    miniature = face.uri,
    listOfActions = face.listOfActions.map {
        // Reverses the write mapping: the stored color string goes back through toMyColor, and the
        // stored ints go back through the boolean extension.
        DomainLine(it.fullColorString.toMyColor, it.toolParams, it.width, it.isDrawed.boolean, it.isWater.boolean, it.coords)
    },
    featureTypes = faceFeatureTypes.map { it.featureType }
)

fun List<FaceWithFeatureType>.getToDomainFaceList(): List<DomainFace> = map { it.getToDomainFace() }

/**
 * Every feature type is paired with this template's current id, so the rows belong to whatever id
 * the DomainTemplate holds.
 */
fun DomainTemplate.getToDataTemplate(): TemplateWithFeatureType = TemplateWithFeatureType(
    TemplateEntity(id, browsType, eyeType, faceType, featureType, hairType, mouthType, noseType, uri),
    featureTypes.map { TemplateFeatureType(id, it) }
)

fun List<DomainTemplate>.getToDataTemplateList(): List<TemplateWithFeatureType> = map { it.getToDataTemplate() }

/**
 * mapTo gives the DomainTemplate a MutableList of the featureType ints, in relation-row order.
 */
fun TemplateWithFeatureType.getToDomainTemplate(): DomainTemplate = DomainTemplate(
    template.id, template.browsType, template.eyeType, template.faceType, template.featureType,
    template.hairType, template.mouthType, template.noseType, template.uri,
    templateFeatureTypes.mapTo(mutableListOf()) { it.featureType }
)

fun List<TemplateWithFeatureType>.getToDomainTemplateList(): List<DomainTemplate> = map { it.getToDomainTemplate() }

/**
 * Copies each color and type into a fresh DataFill. A null fill never gets here, because the call
 * sites use fill?.
 */
private fun DomainFill.toDataFill() = DataFill().also {
    it.faceColor = faceColor
    it.mouthColor = mouthColor
    it.browsColor = browsColor
    it.blush1color = blush1color
    it.blush2color = blush2color
    it.blush3color = blush3color
    it.blush4color = blush4color
    it.blush5color = blush5color
    it.blush6color = blush6color
    it.hairColor = hairColor
    it.lensesType = lensesType
    it.lashesType = lashesType
}

private fun DataFill.toDomainFill() = DomainFill().also {
    it.faceColor = faceColor
    it.mouthColor = mouthColor
    it.browsColor = browsColor
    it.blush1color = blush1color
    it.blush2color = blush2color
    it.blush3color = blush3color
    it.blush4color = blush4color
    it.blush5color = blush5color
    it.blush6color = blush6color
    it.hairColor = hairColor
    // A null lensesType or lashesType on the data side becomes 0 in the domain fill.
    it.lensesType = lensesType ?: 0
    it.lashesType = lashesType ?: 0
}
