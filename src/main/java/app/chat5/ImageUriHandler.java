/*
 * Takes a Uri and hands a new StartingDestinationCoroutine2, built from the view model and that
 * Uri, to ColorUtils.launch together with the view model's viewModelScope. It then returns Unit
 * without waiting for the coroutine.
 */
package app.chat5;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.parcel2.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageUriHandler implements Function1 {
    public final ChatActivityViewModel viewModel;

    public ImageUriHandler(ChatActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg0) {
        Uri uri = (Uri) arg0;
        ChatActivityViewModel viewModel = this.viewModel;
        // The coroutine is built with a null completion; only the viewModelScope and the block
        // differ from the other launch sites in this package.
        ColorUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartingDestinationCoroutine2(viewModel, uri, null), 3);
        return Unit.INSTANCE;
    }
}
