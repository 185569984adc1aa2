/*
 * Carries a single minimum value, which value() returns unchanged.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

data class TimeIntervalDto<Type>(
    val min: Type
){
    fun value(): Type = min
}
