package uk.co.elnero.android.core_android.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import uk.co.elnero.android.core_android.model.StateError;
import uk.co.elnero.android.core_android.model.UIState;

/**
 * Base of the feature view models: the screen state, and a coroutine exception handler that turns
 * a failed call into an error state.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<UIState> uiState = new MutableLiveData<>();

    private final CoroutineExceptionHandler exceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
        uiState.postValue(new UIState.Error(new StateError(throwable.getMessage())));
        return Unit.INSTANCE;
    });

    public MutableLiveData<UIState> getUiState() {
        return uiState;
    }

    public CoroutineExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }
}
