package com.dornelia.hidefile.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dornelia.hidefile.BuildConfig;
import com.dornelia.hidefile.R;

/**
 * Asks the user to rate the app in the store. The user can also leave the app from it, or stay.
 */
public class Rate {

    public static void Show(Activity activity, int type) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> openStore(activity))
                .setNegativeButton(R.string.exit, (dialog, which) -> activity.finish())
                .setNeutralButton(R.string.not_now, null)
                .show();
    }

    private static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
