/*
 * Coroutine body behind FileManagerImpl.getFileFromUri: when run it passes the held uri and
 * fileName with the receiver's context to ImageFiles.getFileFromUri and returns the result without
 * suspending.
 */
package app.filemanager;

import kotlin.Unit;

import android.net.Uri;

@Qi.e_2(c = "com.solbetor.hcssmobile.utility.FileManagerImpl$getFileFromUri$2", f = "FileManager.kt", l = {}, m = "invokeSuspend")
public final class GetFileFromUriContinuation extends Qi.i_2 implements kotlin.jvm.functions.Function2 {
    public final String fileName;
    public final Uri uri;
    public final FileManagerImpl receiver;

    public GetFileFromUriContinuation(FileManagerImpl fileManagerImpl, Uri uri, String str, Oi.d_2<? super GetFileFromUriContinuation> continuation) {
        super(2, (Oi.d_2) continuation);
        this.receiver = fileManagerImpl;
        this.uri = uri;
        this.fileName = str;
    }

    @Override
    public final Oi.d_2<Unit> create(Object value, Oi.d_2<?> continuation) {
        // create copies receiver, uri and fileName into a new instance bound to the new
        // continuation, ignoring the value argument.
        return (Oi.d_2) new GetFileFromUriContinuation(this.receiver, this.uri, this.fileName, (Oi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // invoke runs the new instance's body immediately, resuming with Unit.a.
        return ((GetFileFromUriContinuation) create(p1, (Oi.d_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSuspended = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);
        return ImageFiles.getFileFromUri(this.receiver.context, this.uri, this.fileName);
    }
}
