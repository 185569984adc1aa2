/*
 * Builds, without showing it, an alert that asks the user to check the connection; its one button
 * only dismisses it.
 */
package com.dorlera.makeupdesign.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorlera.makeupdesign.R

object Dialogs {
    fun internetConnection(context: Context) = AlertDialog.Builder(context)
        .setTitle(R.string.attention)
        .setMessage(R.string.check_connection)
        .setPositiveButton(R.string.ok_policy_button) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
}
