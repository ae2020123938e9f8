/*
 * RxJava callback that casts each emitted item to CallInfo, stores it on the fragment, then asks
 * the fragment to refill itself from it.
 */
package app.ui.fragment;

import app.calls.db.CallInfo;

import com.garretra.fakecall.fragment.FakeCallFragment;

import io.reactivex.functions.Consumer;

public final class FakeCallConsumer implements Consumer<Object> {
    public final FakeCallFragment fragment;

    public FakeCallConsumer(FakeCallFragment fakeCallFragment) {
        this.fragment = fakeCallFragment;
    }

    @Override
    public final void accept(Object obj) {
        FakeCallFragment fakeCallFragment = this.fragment;
        // The record is stored before fillFromCallInfo runs; a non-CallInfo item throws
        // ClassCastException.
        fakeCallFragment.callInfo = (CallInfo) obj;
        fakeCallFragment.fillFromCallInfo();
    }
}
