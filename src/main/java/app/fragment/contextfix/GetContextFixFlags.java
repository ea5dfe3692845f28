/*
 * Reads the DisableFragmentGetContextFix flag from an entry point bound to the context and reports
 * whether the fix is disabled.
 */
package app.fragment.contextfix;

import android.content.Context;

import checks.Conditions;

import entrypoint.EntryPointLookup;

import flags.FlagIterator;
import flags.FlagSet;

public final class GetContextFixFlags {
    // With no bound flag the fix counts as disabled.
    public static boolean isGetContextFixDisabled(Context context) {
        FlagSet set = ((FlagHolder) EntryPointLookup
                .get(context, FlagHolder.class))
                .getFlagSet();
        // The flag may be bound at most once. If bindCount exceeds one, the check gets the stated
        // message.
        Conditions.check(set.bindCount <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With a single binding, its first element is taken as the boolean result.
        return set.isEmpty() ? true : (boolean) ((FlagIterator) set.iterator())
                .next();
    }

    public interface FlagHolder {
        FlagSet getFlagSet();
    }
}
