/*
 * Base class holding the content id, which defaults to CONTENT_LOOKUP_ID, and the mutable version.
 */
package com.evvolin.usarec.asvab.data.managed

open class ManagedContentCore(
  val _id: Long = CONTENT_LOOKUP_ID,
  var version: Int
) {
  override fun toString(): String {
    return "ManagedContentCore(_id=${_id}, version=${version})"
  }
}
