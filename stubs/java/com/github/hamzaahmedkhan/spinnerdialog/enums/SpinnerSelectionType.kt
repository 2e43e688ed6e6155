/*
 * Stand-in for the spinner dialog library com.github.hamzaahmedkhan.spinnerdialog (not served
 * here): the selection mode of a SpinnerDialogFragment.
 */
package com.github.hamzaahmedkhan.spinnerdialog.enums

enum class SpinnerSelectionType {
    SINGLE_SELECTION
}
