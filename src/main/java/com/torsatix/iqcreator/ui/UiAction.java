/*
 * Callback with a no-op invoke that subclasses override to supply behaviour.
 */
package com.torsatix.iqcreator.ui;

public class UiAction {
    public void invoke(){}
}
