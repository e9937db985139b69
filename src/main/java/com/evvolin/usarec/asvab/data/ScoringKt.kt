@file:JvmName("ScoringKt")

package com.evvolin.usarec.asvab.data

private const val maximumLevel = 10

/** The maximum number of points at each level. */
internal val levelMaximums: List<Int> = buildList {
    add(200)
    add(400)

    // Skip the first 2 items since they're already added
    for (i in 2 until maximumLevel - 1) {
        add(get(i - 1) + get(i - 2))
    }
}
