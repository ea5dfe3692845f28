package app.timecard;

import app.injection2.NetworkUtils;
import app.util.KeyComparator;


import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * CostSummary represents aggregated hour totals for a specific job, cost code combination.
 * Provides utility methods to accumulate, aggregate and format time card costs.
 */
public abstract class CostSummary {

    /**
     * Provides access to the list of time card quantity entries that make up this summary.
     *
     * @return list of time card quantity entries associated with this summary
     */
    public abstract List<TimeCardQuantityEntry> getRows();

    /**
     * Returns the identifier of the job this summary belongs to.
     *
     * @return job identifier
     */
    public abstract long getJobId();

    /**
     * Returns the identifier of the cost code this summary belongs to.
     *
     * @return cost code identifier
     */
    public abstract long getCostCodeId();

    /**
     * Returns the count associated with this summary.
     *
     * @return count value
     */
    public abstract long getCount();

    /**
     * Accumulates an amount into the provided map for the given key.
     * <p>
     * If the key already exists, the amount is added to the existing value.
     * If both the current value and the new amount are null, they remain null.
     *
     * @param map    map storing accumulated amounts by key
     * @param key    key under which the amount is stored (can be null)
     * @param amount amount to add (can be null)
     */
    public static void addAmount(HashMap<String, Double> map, String key, Double amount) {
        // An existing key is summed in place, while a new key simply takes the amount as given. A
        // null key is accepted because HashMap allows one, and accumulateInto passes null when all
        // codes are pooled.
        if (map.containsKey(key)) {
            double currentAmount = map.get(key) == null && amount == null
                    ? 0
                    : NetworkUtils.toDouble(map.get(key)) + NetworkUtils.toDouble(amount);

            // Both null keeps the entry null rather than 0, so a key that never received a value
            // stays recognisable. formatTotals turns such a key into 0.0 only when all three maps
            // are null for it.
            map.put(key, map.get(key) == null && amount == null ? null : currentAmount);
        } else {
            // The first amount for a key is stored as is, and it may be null.
            map.put(key, amount);
        }
    }

    /**
     * This pattern prints at least one integer digit and at most two fraction digits: 8.0 prints
     * "8", 7.5 prints "7.5" and 0.333 prints "0.33".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    /**
     * Formats accumulated totals from three maps into a single display string.
     * <p>
     * The method processes keys from {@code firstTotals} (assuming keys are present in all three maps)
     * and builds a combined representation where the three totals are separated by slashes.
     * If no values are present for a key in all maps, the key defaults to zero.
     *
     * @param firstTotals  map containing primary totals
     * @param secondTotals map containing secondary totals
     * @param thirdTotals  map containing tertiary totals
     * @return combined formatted string, or "0" if no totals are available
     */
    public static String formatTotals(
            HashMap<String, Double> firstTotals,
            HashMap<String, Double> secondTotals,
            HashMap<String, Double> thirdTotals) {

        final DecimalFormat decimal = CostSummary.decimalFormat;
        StringBuilder result1 = new StringBuilder();
        StringBuilder result2 = new StringBuilder();
        StringBuilder result3 = new StringBuilder();

        // Only the keys of firstTotals drive the output, so a key present only in secondTotals or
        // thirdTotals is never printed. accumulateInto always adds a key to all three maps, so
        // maps it filled share one key set.
        ArrayList<String> keys = new ArrayList<>(firstTotals.keySet());

        // KeyComparator fixes the order, so the output does not depend on HashMap iteration order.
        keys.sort(new KeyComparator(1));

        for (String key : keys) {
            // This writes 0.0 into the caller's firstTotals map, so a key with no hours in any
            // category still appears once, as a zero in the first part.
            if (firstTotals.get(key) == null && secondTotals.get(key) == null && thirdTotals.get(key) == null) {
                firstTotals.put(key, 0.0);
            }

            // Each key's text is put directly in front of its number, with no separator between
            // entries: keys "A"=8 and "B"=4 give "A8B4". The null key, used when codes are pooled,
            // prints the number alone.
            if (firstTotals.get(key) != null) {
                if (key != null)
                    result1.append(key);
                result1.append(decimal.format(firstTotals.get(key)));
            }

            if (secondTotals.get(key) != null) {
                if (key != null)
                    result2.append(key);
                result2.append(decimal.format(secondTotals.get(key)));
            }

            if (thirdTotals.get(key) != null) {
                if (key != null)
                    result3.append(key);
                result3.append(decimal.format(thirdTotals.get(key)));
            }
        }

        String firstValue = result1.toString();
        String secondValue = result2.toString();
        String thirdValue = result3.toString();
        // An empty part becomes "0", which the checks below treat as absent.
        if (firstValue.isEmpty())
            firstValue = "0";
        if (secondValue.isEmpty())
            secondValue = "0";
        if (thirdValue.isEmpty())
            thirdValue = "0";

        // The test is on the formatted text, so a third total that rounds to "0" (say 0.001) is
        // dropped as well.
        String thirdPart = !thirdValue.equals("0") ? "/".concat(thirdValue) : "";

        // When the second or third part is not "0", the second value is passed even if it is "0",
        // so a third value keeps its position. When both are "0", thirdPart is already empty and
        // only the first value remains.
        return firstValue.concat(!secondValue.equals("0") || !thirdValue.equals("0")
                ? "/".concat(secondValue).concat(thirdPart) : thirdPart);
    }

    /**
     * Combines multiple {@link CostSummary} objects into a single formatted string.
     *
     * @param summaries         list of summaries to combine
     * @param ignoreStatus      whether to include rows that are marked as excluded
     * @param ignoreJobCostCode whether to accumulate all rows under a single key instead of per code
     * @return formatted string representing combined totals
     */
    public static String combine(ArrayList<CostSummary> summaries, boolean ignoreStatus, boolean ignoreJobCostCode) {
        // Fresh maps are made on every call, so totals never carry over between calls. An empty
        // list leaves the maps without keys, and every part falls back to "0".
        HashMap<String, Double> firstTotalsMap = new HashMap<>();
        HashMap<String, Double> secondTotalsMap = new HashMap<>();
        HashMap<String, Double> thirdTotalsMap = new HashMap<>();

        for (CostSummary summary : summaries) {
            summary.accumulateInto(firstTotalsMap, secondTotalsMap, thirdTotalsMap, ignoreStatus, ignoreJobCostCode);
        }

        return formatTotals(firstTotalsMap, secondTotalsMap, thirdTotalsMap);
    }

    /**
     * Accumulates hour totals from the rows of this summary into the provided maps.
     *
     * @param firstHashMap      map for storing first level totals
     * @param secondHashMap     map for storing second level totals
     * @param thirdHashMap      map for storing third level totals
     * @param ignoreStatus      whether to include rows that are marked as excluded
     * @param ignoreJobCostCode whether to accumulate all rows under a single key instead of per code
     */
    public final void accumulateInto(
            HashMap<String, Double> firstHashMap,
            HashMap<String, Double> secondHashMap,
            HashMap<String, Double> thirdHashMap,
            boolean ignoreStatus,
            boolean ignoreJobCostCode) {

        for (TimeCardQuantityEntry row : this.getRows()) {

            // The job-level flag overrides the base flag when it is set. With ignoreStatus the
            // exclusion check is skipped and every row counts.
            if (!ignoreStatus
                    && (row.isJobExcluded() == null
                    ? row.isBaseExcluded()
                    : row.isJobExcluded())) {
                continue;
            }

            // A null key pools every row under one entry, which formatTotals prints without a code
            // prefix.
            String key = ignoreJobCostCode ? null : row.getCode();
            // The order of the maps fixes the display order: overtime first, double time second,
            // regular hours third.
            addAmount(firstHashMap, key, row.getOvertimeHours());
            addAmount(secondHashMap, key, row.getDoubleHours());
            addAmount(thirdHashMap, key, row.getHours());
        }
    }

    /**
     * Returns true if this summary contains valid entries.
     *
     * @return {@code true} if the summary has rows with a non-zero time card resource ID
     */
    public final boolean isActive() {
        // Only the first row's resource id is checked. The empty check must come first because
        // get(0) would throw on an empty list.
        return !this.getRows().isEmpty()
                && this.getRows().get(0).getTimeCardResourceId() != 0;
    }

    /**
     * Returns a formatted string representation of all totals in this summary.
     *
     * @return formatted totals string
     */
    public final String toSummaryString() {
        HashMap<String, Double> firstTotals = new HashMap<>();
        HashMap<String, Double> secondTotals = new HashMap<>();
        HashMap<String, Double> thirdTotals = new HashMap<>();

        // Excluded rows are included here (ignoreStatus is true), unlike in getTotals, and totals
        // are kept per code.
        accumulateInto(firstTotals, secondTotals, thirdTotals, true, false);

        return formatTotals(firstTotals, secondTotals, thirdTotals);
    }

    /**
     * Computes the total hours for this summary across all categories.
     *
     * @return total hours
     */
    @SuppressWarnings("unused")
    public double getTotal() {
        // Excluded rows count here too, so the result can differ from getGrandTotal. The three
        // hours are chained per row: 2 overtime, 1 double and 8 regular give 11.
        double total = 0;

        for (TimeCardQuantityEntry row : this.getRows()) {
            double firstTotal = NetworkUtils.toDouble(row.getOvertimeHours());
            double secondTotal = firstTotal + NetworkUtils.toDouble(row.getDoubleHours());
            double thirdTotal = secondTotal + NetworkUtils.toDouble(row.getHours());

            total += thirdTotal;
        }

        return total;
    }

    /**
     * Computes the grand total of all hours for this summary.
     *
     * @return grand total hours
     */
    public double getGrandTotal() {

        // Each getter calls getTotals, so the rows are walked three times and excluded rows are
        // left out.
        return getFirstTotal()
                + getSecondTotal()
                + getThirdTotal();
    }

    /**
     * Calculates totals for the three hour categories, skipping excluded rows.
     *
     * @return list of totals: first, second, third
     */
    public List<Double> getTotals() {

        double firstTotal = 0;
        double secondTotal = 0;
        double thirdTotal = 0;

        for (TimeCardQuantityEntry row : this.getRows()) {

            // This is the same exclusion rule as in accumulateInto, but here nothing can bypass
            // it.
            if (row.isJobExcluded() == null
                    ? row.isBaseExcluded()
                    : row.isJobExcluded()) {
                continue;
            }

            firstTotal += NetworkUtils.toDouble(row.getOvertimeHours());
            secondTotal += NetworkUtils.toDouble(row.getDoubleHours());
            thirdTotal += NetworkUtils.toDouble(row.getHours());

        }

        // Index 0 is overtime, 1 is double time and 2 is regular hours; the getters below rely on
        // this order.
        return Arrays.asList(firstTotal, secondTotal, thirdTotal);
    }

    /**
     * Returns the total hours for the second category.
     *
     * @return second category total
     */
    public final double getSecondTotal() {

        return this.getTotals().get(1);
    }

    /**
     * Returns the total hours for the first category.
     *
     * @return first category total
     */
    public final double getFirstTotal() {

        return getTotals().get(0);
    }

    /**
     * Returns the total hours for the third category.
     *
     * @return third category total
     */
    public final double getThirdTotal() {

        return this.getTotals().get(2);
    }
}
