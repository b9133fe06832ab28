/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.pridania.app.dcontrol.entity;

public class Test {
}
