/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvolin.usarec.asvab;

public class DataBindingTriggerClass {
}
