// Stand-in for the cross-promotion library's app source, written for this project; it lists only what a caller puts in promotionApps.
package com.viapps.applibrery.Activity;

import android.content.Context;

import app.promo.data.model.PromotionApp;

import java.util.ArrayList;

public class AdSource {

    public static ArrayList<PromotionApp> promotionApps = new ArrayList<>();

    public ArrayList<PromotionApp> getPromotionApps(Context context) {
        return new ArrayList<>(promotionApps);
    }
}
