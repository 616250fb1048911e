/*
 * Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer), which no registry serves.
 * One playlist entry: just the file address. Nothing is fetched or decoded.
 */
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {
    private String mFile;

    private PlaylistItem() {
    }

    public String getFile() {
        return mFile;
    }

    public static class Builder {
        private String mFile;

        public Builder() {
        }

        public Builder file(String file) {
            mFile = file;
            return this;
        }

        public PlaylistItem build() {
            PlaylistItem item = new PlaylistItem();
            item.mFile = mFile;
            return item;
        }
    }
}
