/*
 * Coroutine body behind FileManagerImpl.createImageFile: when run it asks ImageFiles for a new
 * image URI using the receiver's context and returns it directly, without suspending.
 */
package app.filemanager;

import kotlin.Unit;

@Qi.e_2(c = "com.solbetor.hcssmobile.utility.FileManagerImpl$createImageFile$2", f = "FileManager.kt", l = {}, m = "invokeSuspend")
public final class CreateImageFileContinuation extends Qi.i_2 implements kotlin.jvm.functions.Function2 {
    public final FileManagerImpl receiver;

    public CreateImageFileContinuation(FileManagerImpl fileManagerImpl, Oi.d_2<? super CreateImageFileContinuation> continuation) {
        super(2, (Oi.d_2) continuation);
        this.receiver = fileManagerImpl;
    }

    @Override
    public final Oi.d_2<Unit> create(Object value, Oi.d_2<?> continuation) {
        // The value argument is ignored; only the receiver is carried into the new instance.
        return (Oi.d_2) new CreateImageFileContinuation(this.receiver, (Oi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // invoke creates a fresh instance and runs its body at once, resuming with Unit.a.
        return ((CreateImageFileContinuation) create(p1, (Oi.d_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSuspended = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);
        return ImageFiles.INSTANCE.createImageUri(this.receiver.context);
    }
}
