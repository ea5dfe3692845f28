/*
 * Builds the hour totals shown on an employee's time card, either for one day or for the seven
 * days starting at a given date, from rows returned by the time card DAO. Rows without an
 * attendance code count toward the regular, overtime and double-time totals, which joinValues
 * turns into an "h/o/d" string. Rows with an attendance code are summed per code into a separate
 * details string. Both entry points fill per-code maps in one pass over the rows, then walk those
 * maps to build the details text, and return both strings as a TotalsPair. No state is kept
 * between calls.
 */
package com.solbetor.hcssmobile.ixnotia.provider;

import android.accounts.Account;

import app.data.DatabaseManager;
import app.model3.CyroLiaEmployeeHour;

import com.solbetor.hcssmobile.ixnotia.api.models.AutoValue_Signature_JobHour_JobGuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.joda.time.LocalDate;

public final class TimeCardTotals {

    /**
     * Joins the three totals with slashes using Double.toString, so 8.0, 1.5 and 0.0 give
     * "8.0/1.5/0.0"; a null argument throws NullPointerException.
     */
    public static String joinValues(Double hours, Double overTime, Double doubleTime) {
        return hours.toString() + "/" + overTime.toString() + "/" + doubleTime.toString();
    }

    /**
     * Projection for pay adjustment queries; both joined tables have an _id column, so each is
     * aliased to keep the two ids apart in the result cursor.
     */
    public interface PayAdjustmentColumns {
        String[] COLUMNS = new String[]{
                "ixnotia_time_card_pay_adjustment._id as resource_pay_adjustment_id",
                "value",
                "ixnotia_pay_adjustment._id as pay_adjustment_id",
                "ixnotia_pay_adjustment.code",
                "ixnotia_pay_adjustment.description",
                "is_free_form",
                "type",
        };
    }

    /**
     * Projection for job code queries, naming the columns as they appear in the table, including
     * the parent GUID.
     */
    public interface JobCodeColumns {
        String[] COLUMNS = new String[]{
                "_id",
                "contents",
                "Code",
                "Description",
                "ParentGUID"
        };
    }

    /**
     * convertedDay and convertedEntityType are passed to queryEmployeeHours unchanged, so they
     * must already be in the form the DAO matches on.
     */
    public static TotalsPair getDayTotals(DatabaseManager dbProvider,
                                          Account account,
                                          long employeeId,
                                          String convertedDay,
                                          String convertedEntityType) {

        // Job maps are keyed by job guid and attendance maps by attendance code; each holds hours,
        // overtime or double time for its key.
        final HashMap<String, Double> jobsHours,
                jobsOverTime,
                jobsDoubleTime,
                attCodesHours,
                attCodesOverTime,
                attCodesDoubleTime;

        // prevAttCode starts empty, so the first attendance row is always treated as a new code
        // and resets the running sums.
        String prevAttCode = "",
                attCode;

        double workedJob,
                overTime,
                doubleTime,
                workedAttCode = 0,
                overTimeAttCode = 0,
                doubleTimeAttCode = 0;

        jobsHours = new HashMap<>();
        jobsOverTime = new HashMap<>();
        jobsDoubleTime = new HashMap<>();
        attCodesHours = new HashMap<>();
        attCodesOverTime = new HashMap<>();
        attCodesDoubleTime = new HashMap<>();

        // These are boxed Doubles so they can go straight into joinValues.
        Double hours = 0.0, overtime = (double) 0, doubletime = (double) 0;
        ArrayList<CyroLiaEmployeeHour> employeeHours = dbProvider.getDatabase(account).timeCardDao()
                .queryEmployeeHours(employeeId, convertedDay, convertedEntityType);
        Set<AutoValue_Signature_JobHour_JobGuid> jobGuids = new HashSet<>();

        for (CyroLiaEmployeeHour timeCardHow : employeeHours) {
            jobGuids.add(new AutoValue_Signature_JobHour_JobGuid(timeCardHow.jobGuid));

            doubleTime = timeCardHow.doubleHours;
            overTime = timeCardHow.overtimeHours;
            workedJob = timeCardHow.hours;
            attCode = timeCardHow.attendanceCode;

            // A row with no attendance code is job time; put replaces any earlier value for the
            // same guid, so each job contributes the values of its last row in the list.
            if (attCode == null) {
                jobsHours.put(timeCardHow.jobGuid, workedJob);
                jobsOverTime.put(timeCardHow.jobGuid, overTime);
                jobsDoubleTime.put(timeCardHow.jobGuid, doubleTime);
            } else {
                // Running sums carry over only while consecutive rows share a code; a different
                // code restarts them at zero, so a code's map entry holds the sum of its latest
                // consecutive run, e.g. rows VAC 4.0 then VAC 4.0 leave VAC at 8.0.
                if (!attCode.equals(prevAttCode)) {
                    //New attCode
                    overTimeAttCode = 0;
                    doubleTimeAttCode = 0;
                    workedAttCode = 0;
                }

                workedAttCode += workedJob;
                overTimeAttCode += overTime;
                doubleTimeAttCode += doubleTime;

                // The maps are rewritten after every row, so they always hold the running sums of
                // the current run.
                attCodesHours.put(attCode, workedAttCode);
                attCodesOverTime.put(attCode, overTimeAttCode);
                attCodesDoubleTime.put(attCode, doubleTimeAttCode);

                prevAttCode = attCode;
            }


        }

        // The day totals are the sums of the per-job values; with no job rows each stays 0.0.
        Iterator<String> it = jobsHours.keySet().iterator();

        Double sum = 0D;
        while (it.hasNext()) {
            sum += jobsHours.get(it.next());
        }
        hours = sum;

        sum = 0D;
        it = jobsOverTime.keySet().iterator();
        while (it.hasNext()) {
            sum += jobsOverTime.get(it.next());
        }
        overtime = sum;

        sum = 0D;
        it = jobsDoubleTime.keySet().iterator();
        while (it.hasNext()) {
            sum += jobsDoubleTime.get(it.next());
        }

        doubletime = sum;

        //Job Totals - Attendance code
        StringBuilder hoursSB = new StringBuilder();
        StringBuilder overtimeSB = new StringBuilder();
        StringBuilder doubletimeSB = new StringBuilder();

        // Each code with nonzero hours is appended as the code followed directly by its value,
        // with no separator, e.g. "VAC8.0SICK4.0"; HashMap iteration order decides which code
        // comes first.
        it = attCodesHours.keySet().iterator();
        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesHours.get(attCode) != 0) {
                hoursSB.append(attCode);
                hoursSB.append(String.valueOf(attCodesHours.get(attCode)));
            }
        }

        // The flags record whether any code had nonzero overtime or double time, which decides
        // which slash-separated sections are added.
        boolean doubletimebool = false, overtimebool = false;

        it = attCodesOverTime.keySet().iterator();
        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesOverTime.get(attCode) != 0) {
                overtimeSB.append(attCode);
                overtimeSB.append(String.valueOf(attCodesOverTime.get(attCode)));
                overtimebool = true;
            }
        }

        it = attCodesDoubleTime.keySet().iterator();
        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesDoubleTime.get(attCode) != 0) {
                doubletimeSB.append(attCode);
                doubletimeSB.append(String.valueOf(attCodesDoubleTime.get(attCode)));
                doubletimebool = true;
            }
        }

        String dblTime = "";
        if (doubletimebool) {
            dblTime = "/" + doubletimeSB.toString();
        }

        String ovrTime = "";
        // The overtime section is emitted, even when empty, whenever double time exists, so double
        // time always stays third. Example: VAC with only 8.0 hours and SICK with only 2.0 double
        // time give hoursSB "VAC8.0", an empty overtimeSB, dblTime "/SICK2.0" and ovrTime
        // "//SICK2.0".
        if (overtimebool || doubletimebool) {
            ovrTime = "/" + overtimeSB.toString() + dblTime;
        }

        String totalsDayTotals = joinValues(hours, overtime, doubletime);

        // With no attendance rows, or none with nonzero values, details is the empty string; in
        // the example above it is "VAC8.0//SICK2.0".
        String totalsDayDetailsTotals = hoursSB.toString() + ovrTime;

        return new TotalsPair(totalsDayTotals, totalsDayDetailsTotals);
    }

    /**
     * Produces the same output format as getDayTotals, but over seven consecutive days;
     * convertedDay must parse as a Joda LocalDate, and each day is queried with that date's ISO
     * yyyy-MM-dd string.
     */
    public static TotalsPair getWeekTotals(DatabaseManager dbProvider,
                                           Account account,
                                           long employeeId,
                                           String convertedDay,
                                           String convertedEntityType) {

        final HashMap<String, Double> jobsHours,
                jobsOverTime,
                jobsDoubleTime,
                attCodesHours,
                attCodesOverTime,
                attCodesDoubleTime;

        String prevAttCode = "",
                attCode;

        double workedJob = 0,
                overTime = 0,
                doubleTime = 0,
                workedAttCode = 0,
                overTimeAttCode = 0,
                doubleTimeAttCode = 0;

        // These are summed directly over every job row of the week, and they, not the job maps,
        // feed joinValues.
        Double hours = 0.0, overtime = (double) 0, doubletime = (double) 0;
        LocalDate localDateDay = LocalDate.parse(convertedDay);
        String totalsDayTotals = "", totalsDayDetailsTotals = "";

        jobsHours = new HashMap<>();
        jobsOverTime = new HashMap<>();
        jobsDoubleTime = new HashMap<>();
        attCodesHours = new HashMap<>();
        attCodesOverTime = new HashMap<>();
        attCodesDoubleTime = new HashMap<>();

        ArrayList<LocalDate> aDay = new ArrayList<LocalDate>();
        LocalDate pointerDate;

        // Builds seven dates: convertedDay and the six days after it. plusDays rolls over month
        // and year ends.
        for (int i = 0; i < 7; i++) {
            pointerDate = localDateDay.plusDays(i);
            aDay.add(pointerDate);
        }

        //Loop through each day
        Set<AutoValue_Signature_JobHour_JobGuid> jobGuids = new HashSet<>();
        // Runs one DAO query per day, so a week costs seven queries; the running sums and
        // prevAttCode carry across day boundaries.
        for (LocalDate day : aDay) {
            ArrayList<CyroLiaEmployeeHour> employeeHours = dbProvider.getDatabase(account).timeCardDao()
                    .queryEmployeeHours(employeeId, day.toString(), convertedEntityType);

            for (CyroLiaEmployeeHour timeCardHow : employeeHours) {
                jobGuids.add(new AutoValue_Signature_JobHour_JobGuid(timeCardHow.jobGuid));

                doubleTime = timeCardHow.doubleHours;
                overTime = timeCardHow.overtimeHours;
                workedJob = timeCardHow.hours;
                attCode = timeCardHow.attendanceCode;

                if (attCode == null) {
                    hours += workedJob;
                    overtime += overTime;
                    doubletime += doubleTime;
                    jobsHours.put(timeCardHow.jobGuid, hours);
                    jobsOverTime.put(timeCardHow.jobGuid, overtime);
                    jobsDoubleTime.put(timeCardHow.jobGuid, doubletime);
                } else {
                    // Any change of code, including the first code of a new day, clears the
                    // running sums before the code's stored sums are added back.
                    if (!attCode.equals(prevAttCode)) {
                        //New attCode
                        overTimeAttCode = 0;
                        doubleTimeAttCode = 0;
                        workedAttCode = 0;
                        // A code seen earlier in the week goes on from its sums so far.
                        overTimeAttCode += attCodesOverTime.getOrDefault(attCode, 0D);
                        doubleTimeAttCode += attCodesDoubleTime.getOrDefault(attCode, 0D);
                        workedAttCode += attCodesHours.getOrDefault(attCode, 0D);
                    }

                    workedAttCode += workedJob;
                    overTimeAttCode += overTime;
                    doubleTimeAttCode += doubleTime;

                    attCodesHours.put(attCode, workedAttCode);
                    attCodesOverTime.put(attCode, overTimeAttCode);
                    attCodesDoubleTime.put(attCode, doubleTimeAttCode);

                    prevAttCode = attCode;
                }
            }
        }

        // The details string is built exactly as in getDayTotals: code and value pairs, then
        // optional "/overtime" and "/double time" sections.
        Iterator<String> it = attCodesHours.keySet().iterator();

        StringBuilder hoursSB = new StringBuilder();
        StringBuilder overtimeSB = new StringBuilder();
        StringBuilder doubletimeSB = new StringBuilder();

        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesHours.get(attCode) != 0) {
                hoursSB.append(attCode);
                hoursSB.append(String.valueOf(attCodesHours.get(attCode)));
            }
        }


        boolean doubletimebool = false, overtimebool = false;

        it = attCodesOverTime.keySet().iterator();
        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesOverTime.get(attCode) != 0) {
                overtimeSB.append(attCode);
                overtimeSB.append(String.valueOf(attCodesOverTime.get(attCode)));
                overtimebool = true;
            }
        }

        it = attCodesDoubleTime.keySet().iterator();
        while (it.hasNext()) {
            attCode = it.next();
            if (attCodesDoubleTime.get(attCode) != 0) {
                doubletimeSB.append(attCode);
                doubletimeSB.append(String.valueOf(attCodesDoubleTime.get(attCode)));
                doubletimebool = true;
            }
        }

        String dblTime = "";
        if (doubletimebool) {
            dblTime = "/" + doubletimeSB.toString();
        }

        String ovrTime = "";
        if (overtimebool || doubletimebool) {
            ovrTime = "/" + overtimeSB.toString() + dblTime;
        }

        totalsDayTotals = joinValues(hours, overtime, doubletime);

        totalsDayDetailsTotals = hoursSB.toString() + ovrTime;

        return new TotalsPair(totalsDayTotals, totalsDayDetailsTotals);
    }

    /**
     * Holds the two result strings: totals is the "h/o/d" text from joinValues, and details is the
     * attendance-code text, which may be empty.
     */
    public final static class TotalsPair {
        public final String totals;
        public final String details;

        public TotalsPair(String totals, String details) {
            this.totals = totals;
            this.details = details;
        }
    }
}
