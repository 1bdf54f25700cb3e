// Stand-in for the ad service's SDK, which can't be had here. loadAd delivers a blank ad: the
// listener hears onAdLoaded on the main thread's next turn, and show() reports it as displayed.
// After destroy() the ad reports nothing more and can't be shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
