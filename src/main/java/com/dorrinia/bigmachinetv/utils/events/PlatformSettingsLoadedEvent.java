package com.dorrinia.bigmachinetv.utils.events;

/**
 * A single-constant enum used as a signal with no payload.
 */
public enum PlatformSettingsLoadedEvent {
    UPDATE
}
