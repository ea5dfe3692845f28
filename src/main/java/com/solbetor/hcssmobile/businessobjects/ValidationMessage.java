/*
 * Base class for validation messages. Subclasses supply the title, description, blocking flag,
 * severity and category, and the nested ValidationCode enum pairs each kind of message with a
 * fixed integer code.
 */
package com.solbetor.hcssmobile.businessobjects;

/**
 * Represents a validation message.
 */
public abstract class ValidationMessage {
  /**
   * Represents a validation message type.
   */
  public static enum ValidationCode {
    DD_NO_RECORD(1),
    DD_NO_NOTE_INDEX(2),
    DD_SELECTED_NOTE_INDEX(3),
    DD_SELECT_FORM(4),
    TC_NO_QUANTITES(5),
    TC_NO_BUDGET_FOR_LABOR_EQUIPMENT(6),
    TC_CC_UNDER(7),
    TC_CC_OVER_BUDGET(8),
    TC_SAFETY_FORMS(9),
    TC_NO_BREAKS(10),
    TC_NO_LUNCH(11),
    TC_CALCULATED_TIME(12),
    TC_EMPLOYEE_HOUR_OT(13),
    TC_EMPLOYEE_EQUIPMENT_HOUR_MIN(14),
    TC_DUPLICATE_EMPLOYEE(15),
    TC_EMPLOYEE_HOUR_REGULAR(16),
    TC_UNLINKED_EQUIPMENT(17),
    TC_NO_METER_HOURS(18),
    MS_NO_ADVANCED_BUDGETS_TRANSACTIONS(19),
    TC_SAFETY_MATRIX(20),
    TC_NO_CC_NOTES(21),
    TC_NO_METER_HOURS_FOR_DAY(22),
    TC_DIARY_NO_TC(23),
    TC_EMPLOYEE_EQUIPMENT_O_RATE(24),
    TC_FLAG_CC_INDEX(25),
    TC_SIGNATURE_ISSUE(26),
    TC_REPAIR(27),
    TC_WORK_TYPE(28),
    TC_AGGREGATE(29),
    TC_CALCULATED_TIME_CROSS_JOBS(30),
    TC_CALCULATED_TIME_TR(31),
    TC_REVENUE_QUANTITIES(32),
    TC_NO_LABOR_BUDGET(33),
    TC_NO_EQUIPMENT_BUDGET(34),
    TC_NO_TRUCK_BUDGET(35),
    TC_NO_MATERIAL_BUDGET(36),
    TC_EQUIPMENT_INPLANTREP(37),
    TC_RENT_EQUIPMENT_HOURS(38),
    DD_NO_SELECT_FORM(39),
    /**
     * Codes run from 1 to 39 in declaration order and then jump to 200 and 201, so a constant's
     * ordinal is not its code: DD_NO_REQUIRED_ANSWERS has ordinal 39 but code 200. Compare or
     * store the code field, not the ordinal.
     */
    DD_NO_REQUIRED_ANSWERS(200),
    TC_NO_REQUIRED_ANSWERS(201);

    public final int code;

    ValidationCode(int code) {
      this.code = code;
    }

    /**
     * Returns the same value as the public code field.
     */
    public int getType() {
      return code;
    }
  }

  public abstract String getTitle();

  public abstract String getDescription();

  public abstract boolean isBlocking();

  public abstract int getSeverity();

  public abstract int getCategory();
}
