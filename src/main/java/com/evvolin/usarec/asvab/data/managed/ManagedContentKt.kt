package com.evvolin.usarec.asvab.data.managed

/**
 * Fixed key used as the default _id of ManagedContent and ManagedContentCore.
 */
const val CONTENT_LOOKUP_ID = 123L
