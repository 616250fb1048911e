/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * A plain holder of the settings the app passes (repeat, stretching, skin, controls). The stand-in
 * player keeps it so getConfig() can hand it back; it does not act on repeat or stretching.
 */
package com.longtailvideo.jwplayer.configuration;

public class PlayerConfig {
    private boolean mRepeat;
    private String mStretching;
    private Skin mSkin;
    private boolean mControls = true;

    private PlayerConfig() {
    }

    /** Copies every setting of the given config. */
    public PlayerConfig(PlayerConfig config) {
        mRepeat = config.mRepeat;
        mStretching = config.mStretching;
        mSkin = config.mSkin;
        mControls = config.mControls;
    }

    public void setControls(boolean controls) {
        mControls = controls;
    }

    public static class Builder {
        private final PlayerConfig mConfig = new PlayerConfig();

        public Builder() {
        }

        public Builder repeat(boolean repeat) {
            mConfig.mRepeat = repeat;
            return this;
        }

        public Builder stretching(String stretching) {
            mConfig.mStretching = stretching;
            return this;
        }

        public Builder skin(Skin skin) {
            mConfig.mSkin = skin;
            return this;
        }

        public Builder controls(boolean controls) {
            mConfig.mControls = controls;
            return this;
        }

        /** Each call returns a new config, so later Builder calls do not change it. */
        public PlayerConfig build() {
            return new PlayerConfig(mConfig);
        }
    }
}
