package com.dorrinia.bigmachinetv.data.models.profile;

import com.dorrinia.bigmachinetv.data.models.PlatformModel;

/**
 * The user's platform under "platform" of profiles/platform/info.
 */
public class PlatformInfoPlatformModel extends PlatformModel {
}
