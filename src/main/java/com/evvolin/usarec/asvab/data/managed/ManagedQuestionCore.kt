/*
 * Holds the question's section, identifier, text and explanation as mutable properties, which
 * reconcile overwrites in place.
 */
package com.evvolin.usarec.asvab.data.managed

open class ManagedQuestionCore(
  sectionIdentifier: String?,
  identifier: String,
  text: String,
  explanation: String
) {
  var sectionIdentifier: String? = sectionIdentifier
  var identifier: String = identifier
  var text: String = text
  var explanation: String = explanation
}
