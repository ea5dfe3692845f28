package routing;

import app.provider.ProjectionColumn;

/**
 * Virtual columns of the core provider's pay class and employee queries. Each count is a subquery
 * in the SELECT list, so its placeholder comes first in the statement and takes the caller's first
 * selection argument: the time card id that the pay class and employee dialogs pass first.
 */
public enum ColumnName implements ProjectionColumn {
  PAY_CLASS_COUNT("pay_class_count",
      "(SELECT COUNT(*) FROM ixnotia_resource WHERE ixnotia_resource.time_card_id = ?"
          + " AND COALESCE(ixnotia_resource.manual_pay_class_id,"
          + " ixnotia_resource.automatic_pay_class_id) = pay_class._id)"),
  EMPLOYEE_COUNT("employee_count",
      "(SELECT COUNT(*) FROM ixnotia_resource WHERE ixnotia_resource.time_card_id = ?"
          + " AND ixnotia_resource.employee_id = employee._id)");

  private final String virtualColumnName;
  private final String projection;

  ColumnName(String virtualColumnName, String projection) {
    this.virtualColumnName = virtualColumnName;
    this.projection = projection;
  }

  @Override
  public String projection() {
    return projection;
  }

  @Override
  public String virtualColumnName() {
    return virtualColumnName;
  }
}
