// Stand-in for the second ad service's SDK, which can't be had here: the app uses it only as a
// field type.
package com.applovin.sdk;

public interface AppLovinAd {
}
