package app.provider;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A simple mapper that "wraps" a db column name (i.e. {@code COLUMN_NAME AS virtualColumnName}.
 *
 * @param <T> object implementing {@link ProjectionColumn}
 */
public final class ColumnMapper<T extends ProjectionColumn> {

  public final HashMap columnMap;

  /**
   * t must be an enum class. If two constants share a virtual name, the later one replaces the
   * earlier.
   */
  public ColumnMapper(Class<T> t) {
    final ProjectionColumn[] projectionColumns = t.getEnumConstants();
    columnMap = new HashMap<>(projectionColumns.length);
    for (ProjectionColumn column : projectionColumns) {
      columnMap.put(column.virtualColumnName(), column);
    }
  }

  /**
   * Maps provided virtual column names to their physical column names. The original input is
   * never mutated.
   *
   * @param projections returned by {@link ContentProvider#query(Uri, String[], String, String[],
   *     String)}
   * @return null if projections is null (all columns). Otherwise, maps the columns.
   */
  public final String[] projectColumns(String[] projections) {
    if (projections == null) {
      // select all columns
      return null;
    }

    // Works on a copy so the caller's array is left unchanged.
    return mapVirtualToRealColumns(Arrays.copyOf(projections, projections.length));
  }

  private String[] mapVirtualToRealColumns(String[] projection) {
    for (int i = 0; i < projection.length; ++i) {
      final ProjectionColumn column = (ProjectionColumn) columnMap.get(projection[i]);
      // Names with no mapping pass through as given.
      if (column == null) {
        continue;
      }
      // For example, projection "n.title" with virtual name "title" gives "n.title AS title".
      projection[i] = column.projection() + " AS " + column.virtualColumnName();
    }

    return projection;
  }
}
