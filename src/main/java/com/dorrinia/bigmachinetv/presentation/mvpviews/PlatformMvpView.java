/*
 * Adds no methods to the base view.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface PlatformMvpView extends BaseMvpView {
}
