package app.provider;

/**
 * Virtual columns of HdmProvider. None of its callers asks for a column the tables don't hold, so
 * there is none: every name passes through the mapper unchanged.
 */
public enum ColumnDefinitions implements ProjectionColumn {
  ;

  @Override
  public String projection() {
    return null;
  }

  @Override
  public String virtualColumnName() {
    return null;
  }
}
