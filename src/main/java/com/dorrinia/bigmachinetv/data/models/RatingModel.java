package com.dorrinia.bigmachinetv.data.models;

import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoChannelRatingModel;

/**
 * An entry of channels/ratings; the same {id, name} as a channel's rating.
 */
public class RatingModel extends PlatformInfoChannelRatingModel {
}
