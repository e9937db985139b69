/*
 * Describes one media item by kind, location and caption, optionally tied to a question.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.unmanaged.Media
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagedMedia(
  val _id: Long? = null,
  var questionIdentifier: String?,
  val kind: MediaKind,
  val location: String,
  val caption: String
) {
  companion object {
    /**
     * Copies only kind, location and caption; _id and questionIdentifier come back null.
     */
    fun reconcile(media: ManagedMedia): ManagedMedia {
      return ManagedMedia(
          kind = media.kind,
          location = media.location,
          caption = media.caption,
          questionIdentifier = null
          )
    }
  }

  fun unmanaged(): Media = Media(kind, location, caption)
}
