/*
 * RxJava callback for a fake-call fragment that casts the emitted item to Throwable and returns
 * without acting on it.
 */
package app.ui.fragment;

import com.garretra.fakecall.fragment.FakeCallFragment;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {
    public final FakeCallFragment fragment;

    public ErrorConsumer(FakeCallFragment fakeCallFragment) {
        this.fragment = fakeCallFragment;
    }

    // Errors are ignored; only the owning fragment is checked.
    @Override
    public final void accept(Object obj) {
        FakeCallFragment fakeCallFragment = this.fragment;
        Throwable throwable = (Throwable) obj;
        if (fakeCallFragment != null) {
            return;
        }
        // Only reached when no fragment was given; throwing null raises a NullPointerException.
        throw null;
    }
}
