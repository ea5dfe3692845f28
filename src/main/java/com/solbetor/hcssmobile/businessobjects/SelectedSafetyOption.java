/*
 * Immutable, serializable record of a selected safety option, holding an id, an external id and a
 * name, and exposed through the Named interface.
 */
package com.solbetor.hcssmobile.businessobjects;

import java.io.Serializable;

import common.Named;

public final class SelectedSafetyOption implements Serializable, Named {
  public SelectedSafetyOption() {
    id = 0;
    externalId = 0;
    name = null;
  }

  public SelectedSafetyOption(int id, int externalId, String name) {
    this.id = id;
    this.externalId = externalId;
    this.name = name;
  }

  @Override
  public String getName() {
    // A null name, as the no-arg constructor leaves it, reads as an empty string.
    return name == null ? "" : name;
  }

  public final int id;

  public final int externalId;

  public final String name;
}
