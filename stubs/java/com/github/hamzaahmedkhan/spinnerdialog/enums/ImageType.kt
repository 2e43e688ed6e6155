/*
 * Stand-in for the spinner dialog library com.github.hamzaahmedkhan.spinnerdialog (not served
 * here): how a model's image is framed. The stand-in shows every image as it is.
 */
package com.github.hamzaahmedkhan.spinnerdialog.enums

enum class ImageType {
    IMAGE_CIRCLE
}
