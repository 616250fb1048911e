/*
 * Adds no methods to the base view.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews;

public interface ImportContactsMobileMvpView extends BaseMvpView {
}
