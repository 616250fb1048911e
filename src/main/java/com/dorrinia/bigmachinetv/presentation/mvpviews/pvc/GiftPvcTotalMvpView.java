/*
 * Screen contract for a gift summary. The presenter pushes a type string, eight gift strings,
 * button text, a success signal and the viner count.
 */
package com.dorrinia.bigmachinetv.presentation.mvpviews.pvc;

import com.dorrinia.bigmachinetv.presentation.mvpviews.BaseMvpView;

public interface GiftPvcTotalMvpView extends BaseMvpView {
    void updType(String s);
    void updGift(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8);
    void updBtn(String s);
    void giftSentSuccess();
    void setCountViners(int countViners);
}
