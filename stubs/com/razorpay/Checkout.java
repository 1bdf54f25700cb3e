// Stand-in for the payment service's checkout, which can't be had here. It takes no payment:
// open() logs the order it was given and that no payment was made, and nothing reports a payment.
package com.razorpay;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {
    private static final String TAG = "Checkout";

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        Log.i(TAG, "Order of " + options.optInt("amount") + " " + options.optString("currency")
                + ": no payment was made.");
    }
}
