package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.VineIdNameType;

/**
 * An entry of vines/types.
 */
public class VineType extends VineIdNameType {
}
