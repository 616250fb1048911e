package com.dorrinia.bigmachinetv.data.models.requests;

/**
 * Same body as a redeem: {amount, country, destination}.
 */
public class BuyPVCRequest extends RedeemBuyPVCRequest {
}
