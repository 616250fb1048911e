/*
 * Stand-in for the Facebook Android SDK's LoginResult (facebook-common). Only the type exists: the
 * stand-in signs no one in, so nothing ever produces a result.
 */
package com.facebook.login;

public class LoginResult {
}
