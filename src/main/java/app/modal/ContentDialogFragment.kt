/*
 * A dialog fragment that fills the screen with a modal content stack. Its dependencies are fetched
 * lazily from the presenter host's registry, using the id kept in its arguments. They can be read
 * only after the arguments are set and while the registry holds that id. The fragment resets the
 * lookup when created, calls the attach callback on each start and fires the event callback when
 * dismissed, while its view shows the current content of the pipeline's store.
 */
package app.modal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binder.BindingRegistry
import app.dependencies.DependenciesHolder
import app.tabs.TabPipeline
import kotlinx.coroutines.launch
import modolabs.kurogo.application.KurogoApplication

/**
 * Shows a modal content stack. The arguments hold only the id its dependencies are registered
 * under in the presenter host.
 */
class ContentDialogFragment : DialogFragment() {

    val modalDependencies: ModalDependencies by lazy {
        // requireArguments throws if the fragment has no arguments, and the id!! below throws when
        // the key is missing.
        val id = requireArguments().getString(REGISTRY_ID)
        // getValue throws NoSuchElementException when nothing is registered under the id.
        DependenciesHolder.INSTANCE.getDependencies(KurogoApplication.instance)
            .presenterHost.dependencies.getValue(id!!)
    }

    fun viewModel(): TabPipeline = modalDependencies.binder

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment starts with nothing looked up as shown.
        modalDependencies.onLookupReset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FrameLayout(inflater.context)
        val registry = BindingRegistry()
        // The top entry of the modal stack fills the dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection is tied to the view's lifecycle and stops when the view is
            // destroyed; a null entry binds a null view model.
            viewModel().store.content.collect { registry.bind(this, content, it?.viewModel) }
        }
        return content
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog's window exists by then; without it the
        // window keeps its default wrap-content size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        modalDependencies.onAttached()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        modalDependencies.onEvent()
    }

    companion object {
        private const val TAG = "ContentDialogFragment"
        const val REGISTRY_ID = "modalDependenciesRegistryId"

        /**
         * Finds a fragment only by the tag that show uses, and returns null when none is attached
         * or the tagged fragment is of another type.
         */
        fun find(activity: FragmentActivity): ContentDialogFragment? =
            activity.supportFragmentManager.findFragmentByTag(TAG) as? ContentDialogFragment
    }
}
