/*
 * One half of a combine-latest pair. It shares its two ObjectRef holders and MediatorLiveData with
 * a ReversedPairObserver, records the first source's newest value, and pushes a Pair ordered
 * (first, second).
 */
package app.observers2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Stores the latest first value and emits a pair once both sides have a value. */
public final class LatestPairObserver implements Observer {
    public final MediatorLiveData liveData;
    public final ObjectRef lastA;
    public final ObjectRef lastB;

    public LatestPairObserver(ObjectRef lastA, ObjectRef lastB, MediatorLiveData liveData) {
        this.lastA = lastA;
        this.lastB = lastB;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        ObjectRef lastA = this.lastA;
        ObjectRef lastB = this.lastB;
        MutableLiveData liveData = this.liveData;
        // The value is stored before the null check, so a null clears the first side and stops
        // emission until a non-null value arrives.
        lastA.element = value;
        Object other = lastB.element;
        if (value != null && other != null) {
            liveData.setValue(new Pair<>(value, other));
        }
    }
}
