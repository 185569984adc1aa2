/*
 * Mutable face record that can be passed between Android components as a Parcelable. It holds an
 * id, a last-update time, integer choices for each facial feature, colour fill settings, an
 * optional miniature image Uri and lists of DomainLine actions and feature types.
 */
package com.example.makeupdesign.domain.face

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Parcelize
data class DomainFace(var id: Long = 0,
                 var lastUpdateDate: Date = Calendar.getInstance().time,
                 var browsType: Int = 0,
                 var eyeType: Int = 0,
                 var faceType: Int = 0,
                 var featureType: Int = 0,
                 var hairType: Int = 0,
                 var mouthType: Int = 0,
                 var noseType: Int = 0,
                 var fill: @RawValue DomainFill? = DomainFill(),
                 var miniature: Uri? = null,
                 var listOfActions: List<DomainLine> = ArrayList(),
                 var featureTypes: List<Int> = ArrayList()
) : Parcelable
