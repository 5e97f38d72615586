package app.binder;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.component.KoinComponent;

/**
 * Binds a view model to the views of one binding. Implementations cast both to their own types.
 */
public interface ViewBinder extends KoinComponent {
    void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel);
}
