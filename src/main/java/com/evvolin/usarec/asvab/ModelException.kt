/*
 * Exception that carries only a required message string.
 */
package com.evvolin.usarec.asvab

data class ModelException(override val message: String) : Exception(message)
