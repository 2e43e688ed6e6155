/*
 * Stand-in for the spinner dialog library com.github.hamzaahmedkhan.spinnerdialog (not served
 * here): one entry of a SpinnerDialogFragment, its text with a description and an image.
 */
package com.github.hamzaahmedkhan.spinnerdialog.models

import com.github.hamzaahmedkhan.spinnerdialog.enums.ImageType

class SpinnerModel(val text: String) {
    var id = 0
    var description = ""
    var imageType = ImageType.IMAGE_CIRCLE
    var imageResId = 0

    fun imagePath(resId: Int) {
        imageResId = resId
    }
}
