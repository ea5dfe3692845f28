package app.provider;

/** A column exposed under a virtual name and backed by a projection expression. */
public interface ProjectionColumn {

  /**
   * Expression put before " AS " in place of the virtual name.
   */
  String projection();

  /**
   * Name callers pass in projections; also used as the alias.
   */
  String virtualColumnName();
}
