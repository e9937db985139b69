/*
 * Exception that carries only a message; two instances with equal messages compare as equal.
 */
package com.evvolin.usarec.asvab

data class ActionException(override val message: String) : Exception(message)
