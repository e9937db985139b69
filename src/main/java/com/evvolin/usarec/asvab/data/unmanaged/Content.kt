package com.evvolin.usarec.asvab.data.unmanaged

/**
 * The totals below are computed once at construction and do not follow later changes to the
 * sections.
 */
class Content constructor(
    /** The version code associated with the app. */
    val version: Int,
    /** All the data-driven content for the app. */
    val sections: List<Section>
) {
    /** The user score as integer. */
    val score: Int = sections.map { it.score() }.sum()
    /** The user has ever elected to assess their knowledge. */
    val hasScored: Boolean = sections.filter { it.highScore>0 }.any()
    /** The total number of challenges that been completed across all sections. */
    val totalNumberOfChallengesCompleted: Int = sections.map {
        // Quick and timed completions are added together per section, then summed.
        it.numberOfTimedChallengesCompleted+it.numberOfQuickChallengesCompleted
    }.sum()
}
