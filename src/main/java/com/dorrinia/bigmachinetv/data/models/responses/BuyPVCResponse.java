/*
 * An empty type with no fields, so Gson maps nothing into it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

public class BuyPVCResponse {
}
