/*
 * Declares an empty public class with every warning suppressed; it has no members to call.
 */
package ua.fenvevia.hexagon;

@SuppressWarnings("ALL")
public class DataBindingTriggerClass { }
