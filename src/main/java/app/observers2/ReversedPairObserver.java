/*
 * Mirror of LatestPairObserver for the second source: it records that source's newest value and
 * emits a Pair still ordered (first, second), so both observers feed the mediator the same shape.
 */
package app.observers2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Stores the latest second value and emits a pair once both sides have a value. */
public final class ReversedPairObserver implements Observer {
    public final ObjectRef lastA;
    public final ObjectRef lastB;
    public final MediatorLiveData liveData;

    /**
     * Parameters come in the order (lastB, lastA), the reverse of LatestPairObserver's
     * constructor, so callers must not swap the holders.
     */
    public ReversedPairObserver(ObjectRef lastB, ObjectRef lastA, MediatorLiveData liveData) {
        this.lastB = lastB;
        this.lastA = lastA;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        ObjectRef lastB = this.lastB;
        ObjectRef lastA = this.lastA;
        MutableLiveData liveData = this.liveData;
        lastB.element = value;
        Object other = lastA.element;
        if (other != null && value != null) {
            liveData.setValue(new Pair<>(other, value));
        }
    }
}
