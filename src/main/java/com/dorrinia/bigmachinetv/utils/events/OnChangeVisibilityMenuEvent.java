/*
 * Carries an int visibility value for a menu, passed through unchanged.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class OnChangeVisibilityMenuEvent {

    private int visible;

    public OnChangeVisibilityMenuEvent(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }
}
