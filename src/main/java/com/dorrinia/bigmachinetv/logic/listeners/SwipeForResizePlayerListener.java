/*
 * Two no-argument callbacks that an implementer receives to make the player smaller or larger.
 */
package com.dorrinia.bigmachinetv.logic.listeners;

public interface SwipeForResizePlayerListener {
    void decreasePlayer();

    void increasePlayer();
}
