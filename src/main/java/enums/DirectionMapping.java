package enums;

import direction.Direction;

/**
 * Maps each {@link Direction} to its case index in switch statements.
 */
public final class DirectionMapping {
    /**
     * Indexed by ordinal with values 1 to 4; a direction not listed below keeps 0.
     */
    public static final int[] $SwitchMap$direction$Direction = new int[Direction.values().length];

    static {
        $SwitchMap$direction$Direction[Direction.UP.ordinal()] = 1;
        $SwitchMap$direction$Direction[Direction.DOWN.ordinal()] = 2;
        $SwitchMap$direction$Direction[Direction.LEFT.ordinal()] = 3;
        $SwitchMap$direction$Direction[Direction.RIGHT.ordinal()] = 4;
    }
}
