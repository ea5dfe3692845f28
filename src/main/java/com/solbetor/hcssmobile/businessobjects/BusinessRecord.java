/*
 * Serializable holder of six public mutable fields, with no behavior or validation.
 */
package com.solbetor.hcssmobile.businessobjects;

import java.io.Serializable;

public final class BusinessRecord implements Serializable {
  public String label;
  public int code;
  public String text;
  public String value;
  public int count;
  public String guid;
}
