/*
 * Moshi adapter that represents a tag as its bare text string; tags parsed from JSON get a null
 * id.
 */
package com.evvolin.usarec.asvab.data.managed

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TagAdapter {

  @ToJson
  fun toJson(tag: ManagedTag): String {
    return tag.tag
  }

  @FromJson
  fun fromJson(tagString: String): ManagedTag {
    return ManagedTag(tag = tagString)
  }

}
