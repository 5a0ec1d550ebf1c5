// Stand-in for Google Play services' GoogleApiClient (the games SDK is not served): a plain handle
// for a signed-in player.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
