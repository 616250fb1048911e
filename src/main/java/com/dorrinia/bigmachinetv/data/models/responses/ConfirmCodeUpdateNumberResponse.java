package com.dorrinia.bigmachinetv.data.models.responses;

/**
 * The message-only answer of a phone change confirmation and of a sent report.
 */
public class ConfirmCodeUpdateNumberResponse extends ConfirmCodeResponseModel {
}
