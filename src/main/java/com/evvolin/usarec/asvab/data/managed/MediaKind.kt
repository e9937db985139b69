/*
 * Media types, each with an integer code and a JSON name; fromInt maps a code back, logging and
 * returning null when no kind matches.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.Analytics
import com.squareup.moshi.Json

enum class MediaKind(val typeID: Int) {
  @Json(name = "image")
  Image(0);

  companion object {
    fun fromInt(typeID: Int): MediaKind? {
      for (kind in values()) {
        if (typeID == kind.typeID) {
          return kind
        }
      }

      Analytics.Problem.log(Analytics.Problem.Name.Model, "invalid type value: $typeID")
      return null
    }
  }
}
