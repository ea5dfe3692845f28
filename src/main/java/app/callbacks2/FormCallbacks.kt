package app.callbacks2

import android.net.Uri
import androidx.collection.c_2
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.MessageListFragment
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import kotlinx.coroutines.launch
import androidx.core.util.Consumer

/**
 * One object serves four callback interfaces, and each member casts `target` to the type it needs.
 */
class FormCallbacks(private val target: Any) : TriStateCheckbox.OnStateChangedListener, MessageListView.E_2, Consumer, sdk.dalnolio.io.d6.j_2<Any?> {
    /**
     * pendingImage is cleared even when uri is null, so a cancelled pick leaves no stale target
     * for the next result. The loader starts only when both are present.
     */
    override fun accept(o: Any?) { val uri=o as Uri?; val activity=target as FormDetailActivity; val pendingImage=activity.pendingImage; if(uri!=null&&pendingImage!=null) c_2.c(activity).launch(block = FormDetailActivity.GalleryUriLoader(activity,uri,pendingImage,null)); activity.pendingImage=null }
    /**
     * true clears the filter set, and false fills it with every known category. null, the
     * indeterminate state, changes nothing.
     */
    override fun onStateChanged(checkbox: TriStateCheckbox, state: Boolean?): Unit { val checked = state == true; val empty = emptySet<String>(); val fragment=target as FormFilterFragment; if (checked) fragment.viewModel.setCategoryFilters(empty) else if (state == false) fragment.viewModel.setCategoryFilters(fragment.viewModel.categories.value?.toSet() ?: empty) }
    /**
     * Actions other than these three are ignored.
     */
    override fun c(message: Message, action: tg.q_2) { val fragment=target as MessageListFragment; if(action==tg.c_2) fragment.g0().g(Rh.w_2.b_2.d_2(message, false)) else if(action==tg.e_2) fragment.f0().b.j(rg.d_2(message)) else if(action==tg.w_2) fragment.g0().g(Rh.w_2.b_2.r_2(message)) }
    @Suppress("UNCHECKED_CAST") override fun test(o: Any?): Boolean = sdk.dalnolio.io.com.google.gson.annotations.SerializedName.g(target as (Any?) -> Any?, o)
}
