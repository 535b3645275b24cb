package com.pingan.dmlib2;

/**
 * The way danmaku cross the view; value is the dm_direction attribute's number.
 */
public enum Direction {
    RIGHT_LEFT(1),
    LEFT_RIGHT(2);

    public final int value;

    Direction(int value) {
        this.value = value;
    }

    /** The direction with that value; RIGHT_LEFT for an unknown one. */
    public static Direction fromValue(int value) {
        // Linear search over both constants.
        for (Direction direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        // Covers any unknown value, for example 0 or 3.
        return RIGHT_LEFT;
    }
}
