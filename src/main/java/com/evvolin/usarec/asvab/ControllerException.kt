/*
 * Exception whose required message is also a data-class property.
 */
package com.evvolin.usarec.asvab

data class ControllerException(override val message: String) : Exception(message)
