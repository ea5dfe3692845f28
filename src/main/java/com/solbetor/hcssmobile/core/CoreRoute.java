package com.solbetor.hcssmobile.core;

import app.provider.UriRoute;

/**
 * The routes of the core provider: each has its path under CoreContract.CONTENT_URI, its match
 * code, the table (or join) it reads and writes, its GROUP BY column and whether it names one row
 * by the id at the end of the URI. The job joins and the equipment resource join take their job or
 * time card id as the first selection argument.
 */
public enum CoreRoute implements UriRoute {
  JOB_REVIEW("job_review", 100, "JobReview", null, false),
  COST_CODE("cost_code", 200, "CostCode", null, false),
  COST_CODE_ID("cost_code/#", 201, "CostCode", null, true),
  EMPLOYEE("employee", 300, "employee", null, false),
  EMPLOYEE_ID("employee/#", 301, "employee", null, true),
  EMPLOYEE_PAY_CLASS("employee/pay_class", 302,
      "employee LEFT JOIN pay_class ON employee.pay_class_id = pay_class._id", null, false),
  EMPLOYEE_JOB_PAY_CLASS("employee/job_pay_class", 303,
      "employee JOIN employee_job ON employee_job.employee_id = employee._id"
          + " LEFT JOIN pay_class ON employee_job.pay_class_id = pay_class._id", null, false),
  EMPLOYEE_JOB("employee_job", 400, "employee_job", null, false),
  EMPLOYEE_JOB_JOIN("employee_job/joined", 401, CoreContract.JoinQueries.EMPLOYEE_JOB_JOIN, null, false),
  EQUIPMENT("equipment", 500, "equipment", null, false),
  EQUIPMENT_ID("equipment/#", 501, "equipment", null, true),
  EQUIPMENT_PAY_CLASS("equipment/pay_class", 502,
      CoreContract.JoinQueries.EQUIPMENT_PAY_CLASS_JOIN, null, false),
  EQUIPMENT_PAY_CLASS_RESOURCE("equipment/pay_class/resource", 503,
      CoreContract.JoinQueries.EQUIPMENT_TIME_CARD_JOIN, null, false),
  EQUIPMENT_JOB("equipment_job", 600, "equipment_job", null, false),
  EQUIPMENT_JOB_JOIN("equipment_job/joined", 601, CoreContract.JoinQueries.EQUIPMENT_JOB_JOIN, null, false),
  PAY_CLASS("pay_class", 700, "pay_class", null, false),
  PAY_CLASS_ID("pay_class/#", 701, "pay_class", null, true),
  PAY_CLASS_JOB("pay_class_job", 800, "pay_class_job", null, false),
  PAY_CLASS_JOB_JOIN("pay_class_job/joined", 801, CoreContract.JoinQueries.PAY_CLASS_JOB_JOIN, null, false);

  private final String path;
  private final int code;
  private final String table;
  private final String groupBy;
  private final boolean isItem;

  CoreRoute(String path, int code, String table, String groupBy, boolean isItem) {
    this.path = path;
    this.code = code;
    this.table = table;
    this.groupBy = groupBy;
    this.isItem = isItem;
  }

  /** Path segment appended to CoreContract.CONTENT_URI. */
  @Override
  public String path() {
    return path;
  }

  @Override
  public int code() {
    return code;
  }

  public String table() {
    return table;
  }

  public String groupBy() {
    return groupBy;
  }

  public boolean isItem() {
    return isItem;
  }
}
