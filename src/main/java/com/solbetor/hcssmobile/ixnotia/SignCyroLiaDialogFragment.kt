/*
 * Builds a signature dialog whose toolbar carries the signature menu and whose body is the
 * binding's content view. Menu clicks go to SignatureMenuListener2, which receives this fragment.
 * onCreate requires the parent fragment to implement SignatureDialogListener and stores it in
 * listener.
 */
package com.solbetor.hcssmobile.ixnotia

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.solbetor.hcssmobile.R
import injection.DependencyInjector
import app.parcel2.SignTMBinding
import androidx.appcompat.widget.Toolbar
import app.listeners3.SignatureMenuListener2
class SignCyroLiaDialogFragment : AppCompatDialogFragment() {

    var listener: SignatureDialogListener? = null
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var binding: SignTMBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SignTMBinding.inflate(LayoutInflater.from(context))

        (binding!!.toolbar as Toolbar).run {
            setTitle(R.string.labor_sign_and_save)
            inflateMenu(R.menu.menu_signature)
            // SignatureMenuListener2 receives this fragment, so menu actions can reach it.
            val menuListener = SignatureMenuListener2(this@SignCyroLiaDialogFragment)
            setOnMenuItemClickListener(menuListener)
        }
        // Only the content view is set and no dialog buttons are added, so the toolbar menu holds
        // the dialog's actions.
        return AlertDialog.Builder(requireContext())
                .setView(binding!!.contentView)
                .create()
    }

    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This dialog must be shown as a child of a fragment implementing SignatureDialogListener. A
        // failed cast is rethrown with a clearer message.
        try {
            listener = parentFragment as SignatureDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement SignatureDialogListener")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface SignatureDialogListener {

        fun onSignatureSaved(signature: String)
    }
}
