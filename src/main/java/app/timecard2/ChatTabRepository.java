package app.timecard2;

import app.timecard.CostSummary;

import kotlin.jvm.functions.Function1;

/**
 * Turns the hour total of the foreman's cards on the selected date into its shown text, in the
 * time cards' number format (CostSummary.decimalFormat); no total shows as 0.
 */
public final class ChatTabRepository implements Function1<Double, String> {
    public static final ChatTabRepository INSTANCE = new ChatTabRepository();

    private ChatTabRepository() {
    }

    @Override
    public String invoke(Double total) {
        return CostSummary.decimalFormat.format(total == null ? 0.0 : total);
    }
}
