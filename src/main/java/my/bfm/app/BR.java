package my.bfm.app;

/**
 * Binding property ids; 0 is kept for notifying every property at once.
 */
public class BR {
  /**
   * Identifies any and all changes to a Binding class.
   */
  public static final int _all = 0;
}
