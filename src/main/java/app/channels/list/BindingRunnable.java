/*
 * Runs one of two actions chosen by kind. Kind 0 shifts a channel row's name text vertically by
 * the amount AbstractNonEmployeeHolder.SnapAnnotInfo.translationFor gives for the name view and
 * the content layout, and never reads target. Any other kind treats target as a u_2 and argument
 * as an IBinder. Under that object's lock it either reports through its a method, or stores a v_2
 * built from the binder, sets its a field to 2 and hands a new p_2 to f.b.execute.
 */
package app.channels.list;

import app.ui.binding2.ChannelItemBinding;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import L5.p_2;
import L5.u_2;
import L5.v_2;

public final class BindingRunnable implements Runnable {
    public final Object target;
    
    public final int kind;
    
    public final Object argument;

    public BindingRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ChannelItemBinding channelItemBinding = (ChannelItemBinding) this.argument;
                // Reading the field makes sure the holder class is initialized.
                int flag = AbstractNonEmployeeHolder.DEFAULT_FLAG;
                View view = channelItemBinding.nameText;
                view.setTranslationY(AbstractNonEmployeeHolder.SnapAnnotInfo.translationFor(view, channelItemBinding.contentLayout));
                return;
            default:
                u_2 connection = (u_2) this.target;
                IBinder binder = (IBinder) this.argument;
                synchronized (connection) {
                    // A null binder only calls a with 0 and a fixed message; c and the a field
                    // stay as they were.
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                    } else {
                        try {
                            connection.c = new v_2(binder);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            // Returning here skips setting a to 2 and the execute call, and
                            // leaving the synchronized block releases the lock.
                            return;
                        }
                        connection.a = 2;
                        connection.f.b.execute(new p_2(connection, 0));
                    }
                }
                return;
        }
    }
}
