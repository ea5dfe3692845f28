/*
 * Builds the content URIs and SQL join strings for the ixnotia content provider. Each URI group
 * appends one CyroLiaUriPath path to the shared base contentUri inside a static initializer, which
 * runs when that nested class is first used. TimeCardJoinQueries holds FROM-clause table
 * expressions that join resource, pay adjustment and lookup tables. Nothing here reads data; the
 * file only builds constants.
 */
package com.solbetor.hcssmobile.ixnotia.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CyroLiaContract {
    /**
     * This is the root of every URI below, so changing it changes all of them. It must match the
     * authority the provider is registered under, or content resolvers will not reach it.
     */
    public static final Uri contentUri = Uri.parse("content://com.solbetor.hcssmobile.ixnotia");

    /**
     * The first access to fuelForResourceUri runs this static block. The block reads contentUri,
     * which forces CyroLiaContract to initialize first.
     */
    public static final class TimeCardFuelForResourceUris {
        public static final Uri fuelForResourceUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            fuelForResourceUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_FUEL_FOR_RESOURCE.path()
            );
        }
    }

    /**
     * Interface fields are implicitly public static final. These are built with StringBuilder and
     * concat, so they are set when the interface initializes and are not inlined as compile-time
     * constants.
     */
    public interface TimeCardJoinQueries {
        /**
         * Starts from time card pay adjustment rows and left-joins the pay adjustment, the
         * resource and the employee. A row with no match keeps its place, with nulls in the joined
         * columns. The last condition uses the bare column employee_id, which resolves only while
         * exactly one joined table has a column of that name.
         */
        String payAdjustmentJoinQuery = new StringBuilder("ixnotia_time_card_pay_adjustment LEFT JOIN ixnotia_pay_adjustment ON ixnotia_time_card_pay_adjustment.pay_adjustment_id = ixnotia_pay_adjustment._id LEFT JOIN ixnotia_resource ON ixnotia_time_card_pay_adjustment.resource_id = ixnotia_resource._id LEFT JOIN employee ON ").append("employee.").append("_id").append(" = employee_id").toString();
        /**
         * Inner joins drop any default pay adjustment whose pay_adjustment_code matches no pay
         * adjustment code, or whose employee_master_guid matches no employee master_guid. The
         * employee join goes by master guid, not by _id.
         */
        String defaultPayAdjustmentJoinQuery = new StringBuilder("ixnotia_default_pay_adjustment INNER JOIN ixnotia_pay_adjustment ON ixnotia_pay_adjustment.code = pay_adjustment_code INNER JOIN employee ON ").append("employee.").append("master_guid").append(" = employee_master_guid").toString();
        /**
         * Uses the same joins and conditions as the default query above on the job-level default
         * table, so the two strings differ only in their base table.
         */
        String defaultPayAdjustmentJobJoinQuery = new StringBuilder("ixnotia_default_pay_adjustment_job INNER JOIN ixnotia_pay_adjustment ON ixnotia_pay_adjustment.code = pay_adjustment_code INNER JOIN employee ON ").append("employee.").append("master_guid").append(" = employee_master_guid").toString();
        /**
         * Joins pay_class twice, under the aliases automatic_pay_class_alias and manual_pay_class.
         * It joins equipment twice, the second time as fueler_equipment through
         * equipment_resource_fuel, so columns from each copy must be named by alias. fuel_type is
         * matched on its ID column rather than _id. Every join is a left outer join, so a resource
         * with no employee, equipment or fuel row still yields a row with nulls.
         */
        String resourceFullJoinQuery = "ixnotia_resource LEFT OUTER JOIN employee ON ixnotia_resource.employee_id = "
                + "employee.".concat("_id")
                + " LEFT OUTER JOIN equipment ON ixnotia_resource.equipment_id = "
                + "equipment.".concat("_id")
                + " LEFT OUTER JOIN pay_class AS automatic_pay_class_alias ON ixnotia_resource.automatic_pay_class_id = automatic_pay_class_alias._id LEFT OUTER JOIN pay_class AS manual_pay_class ON ixnotia_resource.manual_pay_class_id = manual_pay_class._id LEFT OUTER JOIN equipment_resource_fuel ON "
                + "equipment_resource_fuel.".concat("equipment_resource_id")
                + " = ixnotia_resource._id LEFT OUTER JOIN equipment AS fueler_equipment ON "
                + "equipment_resource_fuel.".concat("fueler_equipment_id")
                + " = fueler_equipment._id LEFT OUTER JOIN fuel_type ON "
                + "equipment_resource_fuel.".concat("fuel_type_id")
                + " = "
                + "fuel_type.".concat("ID");
        /**
         * Reads resourceFullJoinQuery by qualified name, which skips Java's forward-reference
         * check. This works only because that field is declared and initialized first; moving this
         * line above it would build the string from null. The equipment_job and employee_job joins
         * are appended, and if either table holds several rows for one resource's equipment or
         * employee, the resource row repeats once per match.
         */
        String resourceJobJoinQuery = new StringBuilder(TimeCardJoinQueries.resourceFullJoinQuery).append(" LEFT JOIN equipment_job ON ixnotia_resource.equipment_id = ")
                .append("equipment_job.".concat("equipment_id"))
                .append(" LEFT JOIN employee_job ON ixnotia_resource.employee_id = ")
                .append("employee_job.".concat("employee_id"))
                .toString();
        /**
         * A lighter join that covers only employee, equipment and their job tables, leaving out
         * pay classes and fuel. As in the longer form, several job rows for one resource repeat
         * that resource.
         */
        String resourceJoinQuery = "ixnotia_resource LEFT JOIN employee ON ixnotia_resource.employee_id = "
                + "employee.".concat("_id")
                + " LEFT JOIN equipment ON ixnotia_resource.equipment_id = "
                + "equipment.".concat("_id")
                + " LEFT JOIN equipment_job ON ixnotia_resource.equipment_id = "
                + "equipment_job.".concat("equipment_id")
                + " LEFT JOIN employee_job ON ixnotia_resource.employee_id = "
                + "employee_job.".concat("employee_id");
    }

    /**
     * Each nested class initializes on its own, so using only one group's URI never builds the
     * URIs of the other groups.
     */
    public static final class TimeCardWeekSignatureUris {
        public static final Uri weekSignatureUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            weekSignatureUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_WEEK_SIGNATURE.path()
            );
        }
    }

    public static final class TimeCardDaySignatureUris {
        public static final Uri daySignatureUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            daySignatureUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_DAY_SIGNATURE.path()
            );
        }
    }

    /**
     * Implementing BaseColumns exposes the standard _ID and _COUNT column name constants through
     * this class, alongside three warning URIs built from separate paths.
     */
    public static final class TimeCardWarningUris implements BaseColumns {
        public static final Uri warningUri;
        public static final Uri warningJobUri;
        public static final Uri warningJobJoinUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            warningUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_WARNING.path()
            );
            warningJobUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_WARNING_JOB.path()
            );
            warningJobJoinUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_WARNING_JOB_JOIN.path()
            );
        }
    }

    /**
     * The plain and joined URIs come from distinct CyroLiaUriPath entries, so changing one path
     * leaves the other URI as it was.
     */
    public static final class ResourcePayAdjustmentUris implements BaseColumns {
        public static final Uri resourcePayAdjustmentUri;
        public static final Uri resourcePayAdjustmentJoinedUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            resourcePayAdjustmentUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.RESOURCE_PAY_ADJUSTMENT.path()
            );
            resourcePayAdjustmentJoinedUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.RESOURCE_PAY_ADJUSTMENT_JOINED.path()
            );
        }
    }

    public static final class DefaultPayAdjustmentJobUris implements BaseColumns {
        public static final Uri defaultPayAdjustmentJobUri;
        public static final Uri defaultPayAdjustmentJobJoinedUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            defaultPayAdjustmentJobUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.DEFAULT_PAY_ADJUSTMENT_JOB.path()
            );
            defaultPayAdjustmentJobJoinedUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.DEFAULT_PAY_ADJUSTMENT_JOB_JOINED.path()
            );
        }
    }

    /**
     * Built like the job-level pair above, but with the DEFAULT_PAY_ADJUSTMENT paths.
     */
    public static final class DefaultPayAdjustmentUris implements BaseColumns {
        public static final Uri defaultPayAdjustmentUri;
        public static final Uri defaultPayAdjustmentJoinedUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            defaultPayAdjustmentUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.DEFAULT_PAY_ADJUSTMENT.path()
            );
            defaultPayAdjustmentJoinedUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.DEFAULT_PAY_ADJUSTMENT_JOINED.path()
            );
        }
    }

    public static final class PayAdjustmentUris implements BaseColumns {
        public static final Uri payAdjustmentUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            payAdjustmentUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.PAY_ADJUSTMENT.path()
            );
            // result is not kept
            Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.PAY_ADJUSTMENT_TIME_CARD.path()
            );
        }
    }

    public static final class QuantityTagUris implements BaseColumns {
        public static final Uri quantityTagUri;
        public static final Uri quantityTagPhraseUri;
        public static final Uri quantityTagQuantityUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            quantityTagUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.QUANTITY_TAG.path()
            );
            quantityTagPhraseUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.QUANTITY_TAG_PHRASE.path()
            );
            quantityTagQuantityUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.QUANTITY_TAG_QUANTITY.path()
            );
        }
    }

    public static final class AttendanceCodeJobUris implements BaseColumns {
        public static final Uri attendanceCodeJobUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            attendanceCodeJobUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.ATTENDANCE_CODE_JOB.path()
            );
        }
    }

    public static final class AttendanceCodeUris implements BaseColumns {
        public static final Uri attendanceCodeUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            attendanceCodeUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.ATTENDANCE_CODE.path()
            );
            // result is not kept
            Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.ATTENDANCE_CODE_JOB_JOIN.path()
            );
        }
    }

    /**
     * Each URI here is independent. Adding one means a new CyroLiaUriPath entry plus a field and
     * an assignment in this block, because a static final field must be assigned exactly once in
     * its initializer.
     */
    public static final class TimeCardEntryUris implements BaseColumns {
        public static final Uri timeCardEntryUri;
        public static final Uri timeCardEntryResourceUri;
        public static final Uri timeCardEntryAttendanceCodeResourceUri;
        public static final Uri timeCardEntryResourceQuantityUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            timeCardEntryUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_ENTRY.path()
            );
            timeCardEntryResourceUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_ENTRY_RESOURCE.path()
            );
            timeCardEntryAttendanceCodeResourceUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_ENTRY_ATTENDANCE_CODE_RESOURCE.path()
            );
            timeCardEntryResourceQuantityUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_ENTRY_RESOURCE_QUANTITY.path()
            );
        }
    }

    public static final class TimeCardScheduleTemplateUris implements BaseColumns {
        public static final Uri timeCardScheduleTemplateUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            timeCardScheduleTemplateUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_SCHEDULE_TEMPLATE
                            .path()
            );
            // result is not kept
            Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_RESOURCE_JOINED.path()
            );
        }
    }

    public static final class TimeCardResourceUris implements BaseColumns {
        public static final Uri timeCardResourceUri;
        public static final Uri timeCardResourceJoinedUri;
        public static final Uri timeCardResourceEmployeeEquipmentUri;
        public static final Uri timeCardResourceJobLevelUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            timeCardResourceUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_RESOURCE.path()
            );
            timeCardResourceJoinedUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_RESOURCE_JOINED.path()
            );
            timeCardResourceEmployeeEquipmentUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_RESOURCE_EMPLOYEE_EQUIPMENT.path()
            );
            timeCardResourceJobLevelUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_RESOURCE_JOINS_WITH_JOB_LEVEL.path()
            );
        }
    }

    public static final class TimeCardQuantityUris implements BaseColumns {
        public static final Uri timeCardQuantityUri;
        public static final Uri timeCardQuantityCostCodeUri;
        public static final Uri timeCardQuantityCostCodeJobUri;
        public static final Uri timeCardQuantityCostCodeTimeCardUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            timeCardQuantityUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_QUANTITY.path()
            );
            timeCardQuantityCostCodeUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_QUANTITY_COST_CODE.path()
            );
            timeCardQuantityCostCodeJobUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_QUANTITY_COST_CODE_JOB.path()
            );
            timeCardQuantityCostCodeTimeCardUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_QUANTITY_COST_CODE_TIME_CARD.path()
            );
        }
    }

    public static final class TimeCardUris implements BaseColumns {
        public static final Uri timeCardUri;
        public static final Uri timeCardJobUri;

        static {
            Uri baseUri = CyroLiaContract.contentUri;
            timeCardUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD.path()
            );
            timeCardJobUri = Uri.withAppendedPath(
                    baseUri,
                    CyroLiaUriPath.TIME_CARD_JOB.path()
            );
        }
    }
}
