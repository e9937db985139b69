/*
 * Integer ids for bindable properties; DataBinderMapperImpl's InnerBrLookup maps each one back to
 * its name.
 */
package com.evvolin.usarec.asvab;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isChallenge = 2;

  public static final int numberFormat = 3;

  public static final int percentFormat = 4;

  public static final int section = 5;
}
