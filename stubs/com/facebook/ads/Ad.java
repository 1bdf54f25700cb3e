// Stand-in for the ad service's SDK, which can't be had here: an ad handed to the listener.
package com.facebook.ads;

public interface Ad {
}
