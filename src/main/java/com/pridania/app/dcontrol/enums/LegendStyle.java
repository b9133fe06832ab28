/*
 * Two legend marker shapes: circle and square.
 */
package com.pridania.app.dcontrol.enums;

public enum LegendStyle {
    CIRCLE,
    SQUARE
}
