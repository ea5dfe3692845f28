/*
 * Coroutine body behind FileManagerImpl.copyUriToFile: once started it copies the held uri to a
 * file through ImageFiles with the receiver's context and returns that result directly, without
 * suspending.
 */
package app.filemanager;

import kotlin.Unit;

import android.net.Uri;

@Qi.e_2(c = "com.solbetor.hcssmobile.utility.FileManagerImpl$copyUriToFile$2", f = "FileManager.kt", l = {}, m = "invokeSuspend")
public final class CopyUriToFileContinuation extends Qi.i_2 implements kotlin.jvm.functions.Function2 {
    public final Uri uri;
    public final FileManagerImpl receiver;

    public CopyUriToFileContinuation(FileManagerImpl fileManagerImpl, Uri uri, Oi.d_2<? super CopyUriToFileContinuation> continuation) {
        super(2, (Oi.d_2) continuation);
        this.receiver = fileManagerImpl;
        this.uri = uri;
    }

    @Override
    public final Oi.d_2<Unit> create(Object value, Oi.d_2<?> continuation) {
        // Each create yields a new instance with the same receiver and uri bound to the new
        // continuation; the value argument is unused.
        return (Oi.d_2) new CopyUriToFileContinuation(this.receiver, this.uri, (Oi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // invoke builds a fresh instance through create and runs its body immediately with Unit.a
        // as the resume value.
        return ((CopyUriToFileContinuation) create(p1, (Oi.d_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSuspended = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);
        return ImageFiles.INSTANCE.copyUriToFile(this.receiver.context, this.uri);
    }
}
