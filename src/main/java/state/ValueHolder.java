/*
 * Mutable State holding one int, which starts at zero.
 */
package state;

import model.State;

public final class ValueHolder implements State {
    public int value;
}
