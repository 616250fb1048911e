/*
 * An empty type with no fields, so it carries no data.
 */
package com.dorrinia.bigmachinetv.data.models;

public class SearchAlbums {
}
