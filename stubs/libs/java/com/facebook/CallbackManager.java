/*
 * Stand-in for the Facebook Android SDK's CallbackManager (facebook-core). The stand-in's sign-in
 * starts no activity, so it has no activity result to take.
 */
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
