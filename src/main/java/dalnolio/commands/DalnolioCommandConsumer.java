package dalnolio.commands;

import dbutil.PlaceholderUtil;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.s_2;

import java.util.ArrayList;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandDispatcher;
import sdk.pendo.io.d6.e_2;

public final class DalnolioCommandConsumer implements e_2 {

    // Reads one element from the parcel into the list and returns the advanced index.
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        // The element is created from the parcel's current read position, so calls must follow the
        // order in which the elements were written.
        list.add(creator.createFromParcel(parcel));
        // The returned index moves by step no matter what was read.
        return index + step;
    }

    // Appends one placeholder per map entry followed by the suffix; returns the entry count.
    public static int appendPlaceholders(s_2 map, StringBuilder builder, String suffix) {
        int size = map.l();
        PlaceholderUtil.appendPlaceholders(builder, size);
        builder.append(suffix);
        return size;
    }

    @Override
    public void accept(Object o) {
        // Any object other than a PendoCommand fails the cast with ClassCastException.
        PendoCommandDispatcher.b((PendoCommand) o);
    }
}
