/*
 * Holds the content tree as a list of managed sections and merges an incoming copy into what the
 * Room database already stores. reconcile starts from the stored tree or an empty one, takes the
 * new version and the reconciled sections, deletes sections that no longer appear, and then cleans
 * up tags. The unmanaged converters produce plain copies with sections sorted by name.
 */
package com.evvolin.usarec.asvab.data.managed

import com.evvolin.usarec.asvab.data.ASVABDatabase
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.squareup.moshi.JsonClass

/**
 * Default _id, so every ManagedContent built without an explicit id shares this single value.
 */
const val CONTENT_LOOKUP_ID = 123L

@JsonClass(generateAdapter = true)
class ManagedContent(
  _id: Long = CONTENT_LOOKUP_ID,
  version: Int,
  var sections: MutableList<ManagedSection>
): ManagedContentCore(_id, version) {

  companion object {
    fun reconcile(newContent: ManagedContent, room: ASVABDatabase): ManagedContent {
      val content =
        room.contentDao().getContentAndAllRelatedDataBlocking() ?:
          ManagedContent(version = newContent.version, sections = mutableListOf())

      // keep track of all sections before reconciling in case we need to delete leftovers
      val leftoverSectionLookupIDs =
        content.sections.map { it.identifier }.toMutableList()

      content.version = newContent.version
      // Sections are rebuilt in the incoming order; the stored ones are only used afterwards
      // through leftoverSectionLookupIDs.
      content.sections.clear()

      for (section in newContent.sections) {
        val reconciledSection = ManagedSection.reconcile(section, room)
        content.sections.add(reconciledSection)
        // This removes one matching identifier, so a section that is still present is not deleted
        // below.
        leftoverSectionLookupIDs.remove(reconciledSection.identifier)
      }

      for (sectionLookupID in leftoverSectionLookupIDs)
        room.sectionDao().deleteSection(sectionLookupID)

      ManagedTag.cleanup(room)

      return content
    }
  }

  override fun toString(): String {
    return super.toString() + " ManagedContent(sections=$sections)"
  }

  /**
   * Sorting by name makes the output order independent of the stored order.
   */
  fun unmanaged(): Content = Content(
      version = version,
      sections = sections.sortedBy { it.name }.map { it.unmanaged() }
  )

  fun unmanagedAsStudyPlan(): Content = Content(
      version = version,
      sections = sections.sortedBy { it.name }.map { it.unmanagedAsStudyPlan() }
  )
}
