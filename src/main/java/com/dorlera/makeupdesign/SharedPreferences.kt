/*
 * Stores app state in the activity's private preferences: a rate-us flag, the date that flag was
 * set, a counter and a session duration. initPreferences must run first. Until then, and after
 * onDestroy clears the reference, every write returns without doing anything and reads give
 * defaults or null. Setting the flag to true zeroes the counter and stores today's date.
 * checkRateUsDate later clears the date and the flag once that date is half a year old.
 */
package com.dorlera.makeupdesign

import android.app.Activity
import android.content.Context
import com.dorlera.makeupdesign.utils.currentDayFull
import com.dorlera.makeupdesign.utils.isHalfYearPassed
import java.util.Calendar

object SharedPreferences {

	private var preferences: android.content.SharedPreferences? = null
	/**
	 * Read from storage only in initPreferences; setSessionDuration and addSessionDuration write
	 * storage but never update this value.
	 */
	var savedSessionDuration: Long = 0
	private const val RATEUS_KEY = "rateus"
	private const val DATE_KEY = "date"
	private const val DURATION_KEY = "duration"
	private const val COUNT_KEY = "count"

	fun initPreferences(activity: Activity) {
		preferences = activity.getPreferences(Context.MODE_PRIVATE)
		savedSessionDuration = preferences?.getLong(DURATION_KEY, 0) ?: 0
	}

	private fun saveDate(date: String) {
		if (preferences == null) return
		val editor = preferences!!.edit()
		editor.putString(DATE_KEY, date)
		editor.apply()
	}

	private fun getSavedDate(): String? {
		return preferences?.getString(DATE_KEY, "")
	}

	private fun resetCount() {
		if (preferences == null) return
		val editor = (preferences ?: return).edit()
		editor.putInt(COUNT_KEY, 0)
		editor.apply()
	}

	fun getCount(): Int {
		return preferences?.getInt(COUNT_KEY, 0) ?: 0
	}

	fun setRateUsShowed(isShowed: Boolean) {
		if (preferences == null) return
		val editor = preferences!!.edit()
		editor.putBoolean(RATEUS_KEY, isShowed)
		editor.apply()
		// The value read back here is discarded, so this line has no effect on the result.
		preferences!!.getBoolean(RATEUS_KEY, false)
		if (isShowed) {
			resetCount()
			val today = Calendar.getInstance()
			saveDate(today.currentDayFull())
		}
	}

	/**
	 * Returns null rather than false when preferences are unset, so callers can tell "unknown"
	 * apart from "already shown".
	 */
	fun isRateUsNotShowed(): Boolean? {
		if (preferences == null) return null
		return !(preferences?.getBoolean(RATEUS_KEY, false) ?: false)
	}

	fun onDestroy() {
		preferences = null
	}

	// Clears the rate-us flag again once half a year has passed since it was shown
	fun checkRateUsDate() {
		val savedDate = getSavedDate()
		if (savedDate.isNullOrEmpty()) return
		// Compared against true because isHalfYearPassed may be null; a null result leaves the
		// flag untouched.
		if (savedDate.isHalfYearPassed == true) {
			// With the date cleared, later calls stop at the empty check until the flag is set to
			// true again and a new date is stored.
			saveDate("")
			setRateUsShowed(false)
		}
	}


	fun setSessionDuration(newDuration: Long) {
		if (preferences == null) return
		val editor = preferences!!.edit()
		editor.putLong(DURATION_KEY, newDuration)
		editor.apply()
	}

	fun addSessionDuration(addingDuration: Long) {
		if (preferences == null) return
		val editor = preferences!!.edit()
		// Adds to the snapshot from init, not to the stored value: with a snapshot of 100, two
		// calls adding 10 each both store 110.
		editor.putLong(DURATION_KEY, addingDuration + savedSessionDuration)
		editor.apply()
	}

	fun addCount() {
		if (preferences == null) return
		val editor = preferences!!.edit()
		// Reads the stored count each time, so calls accumulate: a stored 2 becomes 3.
		editor.putInt(COUNT_KEY, getCount() + 1)
		editor.apply()
	}
}
