package com.solbetor.hcssmobile.businessobjects;

import java.io.Serializable;

import common.Named;

/**
 * Immutable once built: every field is final and set in a constructor.
 */
public final class NamedCount implements Serializable, Named {
  public NamedCount() {
    id = 0;
    count = 0;
    name = null;
  }

  public NamedCount(int id, int count, String name) {
    this.id = id;
    this.count = count;
    this.name = name;
  }

  @Override
  public String getName() {
    // Never null: a missing name reads as an empty string.
    return name == null ? "" : name;
  }

  public final int id;

  public final int count;

  public final String name;
}
