/*
 * Evaluates audience filter conditions against string and numeric values and returns a three-state
 * Boolean. Null means the filter is incomplete or unusable, or the value could not be evaluated.
 * evaluateLong wraps a long into a BigDecimal and delegates to evaluateNumber with zero tolerance.
 * negate flips a result while keeping null.
 */
package app.measurement2;

import common.Checks;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.k1_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public Boolean booleanResult;
    public Long lowerBound;
    public Long upperBound;
    public Boolean negatedResult;

    /**
     * Zero tolerance makes EQUAL an exact comparison, and any NumberFormatException yields null,
     * the same as an unusable filter.
     */
    public static Boolean evaluateLong(long j, i1_2 filter) {
        try {
            return evaluateNumber(new BigDecimal(j), filter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Works as an XOR with z: true with z=true gives false, and false with z=true gives true. With
     * z=false the value passes through, and null stays null so an unknown result stays unknown.
     */
    public static Boolean negate(Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        return Boolean.valueOf(bool.booleanValue() != z);
    }

    /**
     * Returns null when the value is null, the match type is missing or unknown, IN_LIST has no
     * entries, a non-list type lacks its expected string, or a REGEXP pattern is invalid.
     * Otherwise it returns true or false.
     */
    public static Boolean evaluateString(String str, k1_2 filter, Logger logger) {
        Checks.checkNotNull(filter);
        Boolean result = null;
        if (str == null) {
            return null;
        }
        if (filter.C() && filter.v() != k1_2.b_2.UNKNOWN_MATCH_TYPE) {
            if (filter.v() == k1_2.b_2.IN_LIST) {
                if (filter.u() == 0) {
                    return null;
                }
            } else if (!filter.B()) {
                return null;
            }
            k1_2.b_2 matchType = filter.v();
            boolean caseSensitive = filter.z();
            String expected;
            // For case-insensitive matching the expected string is upper-cased with
            // Locale.ENGLISH, so results don't depend on the device locale. REGEXP uses the
            // CASE_INSENSITIVE flag instead, and IN_LIST uses the upper-cased list built below.
            if (!caseSensitive && matchType != k1_2.b_2.REGEXP && matchType != k1_2.b_2.IN_LIST) {
                expected = filter.x().toUpperCase(Locale.ENGLISH);
            } else {
                expected = filter.x();
            }
            List values;
            if (filter.u() == 0) {
                values = null;
            } else {
                values = filter.y();
                // List entries are copied upper-cased into a new unmodifiable list. For example,
                // the entry "Ab" and the value "aB" both become "AB", so IN_LIST matches.
                if (!caseSensitive) {
                    ArrayList upperValues = new ArrayList(values.size());
                    for (Object value : values) {
                        upperValues.add(((String) value).toUpperCase(Locale.ENGLISH));
                    }
                    values = Collections.unmodifiableList(upperValues);
                }
            }
            String regex = matchType == k1_2.b_2.REGEXP ? expected : null;
            if (matchType == k1_2.b_2.IN_LIST ? values != null && !values.isEmpty() : expected != null) {
                // The value is upper-cased to match the expected string or list, except for
                // REGEXP, whose pattern flags handle case.
                if (!caseSensitive && matchType != k1_2.b_2.REGEXP) {
                    str = str.toUpperCase(Locale.ENGLISH);
                }
                switch (matchType) {
                    case REGEXP:
                        if (regex == null) {
                            break;
                        }
                        try {
                            // matches() requires the whole value to match, not a substring, and
                            // UNICODE_CASE extends case folding beyond ASCII.
                            result = Pattern.compile(regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(str).matches();
                        } catch (PatternSyntaxException e) {
                            // An invalid pattern is logged and result stays null.
                            logger.warning.log(regex, "Invalid regular expression in REGEXP audience filter. expression");
                        }
                        break;
                    case BEGINS_WITH:
                        result = Boolean.valueOf(str.startsWith(expected));
                        break;
                    case ENDS_WITH:
                        result = Boolean.valueOf(str.endsWith(expected));
                        break;
                    case PARTIAL:
                        result = Boolean.valueOf(str.contains(expected));
                        break;
                    case EXACT:
                        result = Boolean.valueOf(str.equals(expected));
                        break;
                    case IN_LIST:
                        if (values == null) {
                            break;
                        }
                        result = Boolean.valueOf(values.contains(str));
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Compares bigDecimal with the filter's bound or bounds, where d is a tolerance used only by
     * EQUAL. Returns null when the comparison type is missing or unknown, or when a needed bound
     * is absent or not numeric.
     */
    public static Boolean evaluateNumber(BigDecimal bigDecimal, i1_2 filter, double d) {
        BigDecimal min;
        BigDecimal max;
        BigDecimal value;
        Checks.checkNotNull(filter);
        if (!filter.A() || filter.u() == i1_2.b_2.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        // BETWEEN needs both bounds, with y as min and x as max; every other type needs the single
        // value w.
        if (filter.u() == i1_2.b_2.BETWEEN) {
            if (!filter.E() || !filter.D()) {
                return null;
            }
        } else if (!filter.B()) {
            return null;
        }
        i1_2.b_2 comparisonType = filter.u();
        if (filter.u() == i1_2.b_2.BETWEEN) {
            // NumberUtils.isNumber screens the strings first, and the try still turns any parse
            // failure into null.
            if (!NumberUtils.isNumber(filter.y()) || !NumberUtils.isNumber(filter.x())) {
                return null;
            }
            try {
                min = new BigDecimal(filter.y());
                max = new BigDecimal(filter.x());
                value = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!NumberUtils.isNumber(filter.w())) {
            return null;
        } else {
            try {
                value = new BigDecimal(filter.w());
                min = null;
                max = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
        if (comparisonType == i1_2.b_2.BETWEEN) {
            if (min == null) {
                return null;
            }
        } else if (value == null) {
            return null;
        }
        switch (comparisonType) {
            case LESS_THAN:
                if (value == null) {
                    return null;
                }
                return Boolean.valueOf(bigDecimal.compareTo(value) < 0);
            case GREATER_THAN:
                if (value == null) {
                    return null;
                }
                return Boolean.valueOf(bigDecimal.compareTo(value) > 0);
            case EQUAL:
                if (value == null) {
                    return null;
                }
                // A nonzero d makes EQUAL an open window of plus or minus 2d. With value 10 and d
                // 0.5, anything strictly between 9 and 11 passes, while 9 and 11 themselves fail.
                // With d of 0, compareTo treats 10.0 and 10.00 as equal regardless of scale.
                return d != 0.0d ? Boolean.valueOf(bigDecimal.compareTo(value.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0 && bigDecimal.compareTo(value.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0) : Boolean.valueOf(bigDecimal.compareTo(value) == 0);
            case BETWEEN:
                if (min == null) {
                    return null;
                }
                // BETWEEN is inclusive at both ends, so min 1 and max 5 accept 1 and 5.
                return Boolean.valueOf(bigDecimal.compareTo(min) >= 0 && bigDecimal.compareTo(max) <= 0);
            default:
                return null;
        }
    }

    public abstract int getFilterType();

    public abstract boolean isNegated();

    public abstract boolean isRuntime();
}
