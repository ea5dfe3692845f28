/*
 * Contract for a summary item: subclasses supply title, subtitle, amount, time, kind and label.
 */
package com.solbetor.hcssmobile.businessobjects;

public abstract class SummaryItem {
  public abstract String getTitle();

  public abstract String getSubtitle();

  public abstract double getAmount();

  public abstract long getTime();

  public abstract String getKind();

  public abstract String getLabel();
}
