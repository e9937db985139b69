/*
 * Holds one link between a question identifier and a tag ID.
 */
package com.evvolin.usarec.asvab.data.managed

data class ManagedQuestionToTagMapping(
    val questionIdentifier: String,
    val tagID: Long,
)
