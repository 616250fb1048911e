/*
 * Stand-in for PageIndicatorView's animation types (com.rd, not served by any registry). The
 * stand-in indicator stores the type but does not animate; the selected dot changes at once.
 */
package com.rd.animation;

public enum AnimationType {
    NONE,
    THIN_WORM
}
