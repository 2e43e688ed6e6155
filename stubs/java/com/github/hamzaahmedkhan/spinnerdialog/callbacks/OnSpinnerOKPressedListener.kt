/*
 * Stand-in for the spinner dialog library com.github.hamzaahmedkhan.spinnerdialog (not served
 * here): what a SpinnerDialogFragment tells its caller when OK is pressed.
 */
package com.github.hamzaahmedkhan.spinnerdialog.callbacks

import com.github.hamzaahmedkhan.spinnerdialog.models.SpinnerModel

interface OnSpinnerOKPressedListener {
    fun onSingleSelection(t: SpinnerModel, position: Int)

    fun onMultiSelection(list: MutableList<SpinnerModel>, positions: Int)
}
