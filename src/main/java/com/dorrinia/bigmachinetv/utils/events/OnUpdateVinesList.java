/*
 * A single-constant enum used as a signal with no payload.
 */
package com.dorrinia.bigmachinetv.utils.events;

public enum OnUpdateVinesList {
    UPDATE
}
