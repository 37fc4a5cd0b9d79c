/*
 * Declares an empty public class that has no members of its own.
 */
package my.bfm.app;

public class DataBindingTriggerClass {
}
