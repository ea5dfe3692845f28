/*
 * Builds the core provider's content URIs by appending each CoreRoute's path to one root
 * authority, grouped by entity. It also holds the SQL join clauses the core queries use. Every URI
 * is a constant computed once at class load, so route paths must be fixed strings. The join
 * strings are FROM-clause fragments; any ? they contain comes before a WHERE clause and so binds
 * ahead of the selection's placeholders.
 */
package com.solbetor.hcssmobile.core;

import sql.SqlQueryBuilder;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the core content URIs and the join clauses used by the core queries.
 */
public final class CoreContract {

  /**
   * Root URI: every route URI below extends it, and CoreProvider's query cursors register on it
   * for change notifications.
   */
  public static final Uri CONTENT_URI =
      Uri.parse("content://com.solbetor.hcssmobile.core");

  /**
   * Contract relating to job review items.
   */
  public static final class JobReview implements BaseColumns {
    /**
     * Like CostCode, this class implements BaseColumns and so inherits its _ID and _COUNT
     * column-name constants; the other entity classes here do not.
     */
    public static final Uri JOB_REVIEW_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.JOB_REVIEW.path());
  }

  /**
   * Contract relating to cost codes.
   */
  public static final class CostCode implements BaseColumns {
    public static final Uri COST_CODE_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.COST_CODE.path());
  }

  /**
   * Contract relating to the equipment linked to jobs.
   */
  public static final class EquipmentJob {
    /**
     * Link tables get two URIs, one for the table route and one for the join route, and each is
     * backed by its own CoreRoute.
     */
    public static final Uri EQUIPMENT_JOB_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EQUIPMENT_JOB.path());

    public static final Uri EQUIPMENT_JOB_JOIN_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EQUIPMENT_JOB_JOIN.path());
  }

  /**
   * Contract relating to the employees linked to jobs.
   */
  public static final class EmployeeJob {
    public static final Uri EMPLOYEE_JOB_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EMPLOYEE_JOB.path());

    public static final Uri EMPLOYEE_JOB_JOIN_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EMPLOYEE_JOB_JOIN.path());
  }

  /**
   * Contract relating to an individual equipment.
   */
  public static final class Equipment {
    /**
     * Equipment has three routes: the equipment itself, its pay class, and the pay-class resource,
     * each with a distinct CoreRoute path.
     */
    public static final Uri EQUIPMENT_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EQUIPMENT.path());

    public static final Uri EQUIPMENT_PAY_CLASS_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EQUIPMENT_PAY_CLASS.path());

    public static final Uri EQUIPMENT_PAY_CLASS_RESOURCE_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EQUIPMENT_PAY_CLASS_RESOURCE.path());

  }

  /**
   * Contract relating to the pay classes linked to jobs.
   */
  public static final class PayClassJob {
    public static final Uri PAY_CLASS_JOB_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.PAY_CLASS_JOB.path());

    public static final Uri PAY_CLASS_JOB_JOIN_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.PAY_CLASS_JOB_JOIN.path());
  }

  /**
   * Contract relating to pay classes.
   */
  public static final class PayClass {
    public static final Uri PAY_CLASS_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.PAY_CLASS.path());
  }

  /**
   * Contract relating to an individual employee.
   */
  public static final class Employee {
    public static final Uri EMPLOYEE_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EMPLOYEE.path());

    public static final Uri EMPLOYEE_PAY_CLASS_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EMPLOYEE_PAY_CLASS.path());

    public static final Uri EMPLOYEE_JOB_PAY_CLASS_URI =
        Uri.withAppendedPath(CONTENT_URI, CoreRoute.EMPLOYEE_JOB_PAY_CLASS.path());
  }

  /**
   * Interface constants are implicitly public static final, so each join string is built once,
   * when the interface is initialized.
   */
  public interface JoinQueries {
    /**
     * SqlQueryBuilder.buildJoin assembles this string from a StringBuilder that already holds the
     * "equipment LEFT JOIN pay_class ON " prefix, plus the table, column and condition pieces.
     */
    String EQUIPMENT_PAY_CLASS_JOIN =
        SqlQueryBuilder.buildJoin(
            "equipment.",
            "pay_class_id",
            " = pay_class._id",
            new StringBuilder("equipment LEFT JOIN pay_class ON "));

    /**
     * Joins each equipment row to its ixnotia_resource rows. The ? in the ON condition takes a
     * time card id, and because the join is outer, equipment with no resource on that card still
     * appears, with null resource columns.
     */
    String EQUIPMENT_TIME_CARD_JOIN =
        SqlQueryBuilder.buildJoin(
            "equipment.",
            "_id",
            " AND ixnotia_resource.time_card_id=?",
            new StringBuilder(
                "equipment LEFT OUTER JOIN ixnotia_resource ON ixnotia_resource.equipment_id = "));

    /**
     * Expands to employee LEFT OUTER JOIN employee_job ON employee_job.employee_id = employee._id
     * AND (employee_job.job_id =? OR employee_job.job_id IS NULL). The job test sits in the ON
     * clause, so no employee is filtered out: bound to job 3, an employee linked only to job 5
     * appears once with null employee_job columns, and one with both a job-3 row and a null-job
     * row appears twice.
     */
    String EMPLOYEE_JOB_JOIN =
        "employee LEFT OUTER JOIN employee_job ON "
            + "employee_job.employee_id"
            + " = "
            + "employee._id"
            + " AND ("
            + "employee_job.job_id"
            + " =? OR "
            + "employee_job.job_id"
            + " IS NULL)";

    /**
     * Same shape as EMPLOYEE_JOB_JOIN over equipment and equipment_job, with one ? for the job id.
     */
    String EQUIPMENT_JOB_JOIN =
        "equipment LEFT OUTER JOIN equipment_job ON "
            + "equipment_job.equipment_id"
            + " = "
            + "equipment._id"
            + " AND ("
            + "equipment_job.job_id"
            + " =? OR "
            + "equipment_job.job_id"
            + " IS NULL)";

    /**
     * Same shape again over pay_class and pay_class_job, with one ? for the job id.
     */
    String PAY_CLASS_JOB_JOIN =
        "pay_class LEFT OUTER JOIN pay_class_job ON "
            + "pay_class_job.pay_class_id"
            + " = "
            + "pay_class._id"
            + " AND ("
            + "pay_class_job.job_id"
            + " =? OR "
            + "pay_class_job.job_id"
            + " IS NULL)";
  }
}
