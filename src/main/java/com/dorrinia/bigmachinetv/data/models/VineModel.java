package com.dorrinia.bigmachinetv.data.models;

/**
 * A vine group of vines/counters: a vine type, whose id selects the viners of that type.
 */
public class VineModel extends VineIdNameType {
}
