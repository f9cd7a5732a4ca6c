/*
 * Static helpers for the app language and the soft keyboard. A chosen language code is saved under
 * PRE_LANGUAGE through LocalPrefManager and applied both to the JVM default locale and to a
 * context's resources.
 */
package com.dornelia.hidefile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class Toolbox {
    /**
     * The languages the app has strings for.
     */
    public static final String[] lstCodeLanguage = {"en"};
    /**
     * The stored key, including its space. Tests read the saved language through this constant,
     * and changing it would orphan stored choices.
     */
    public static final String PRE_LANGUAGE = "pre language";

    public static void setPreLanguage(Context context, String language) {
        new LocalPrefManager(context).push(PRE_LANGUAGE, language);
    }

    /**
     * Stores the language as the preferred one and applies it to the context's resources.
     */
    public static void setLocale(Context context, String language) {
        setPreLanguage(context, language);
        Locale locale = new Locale(language);
        // Sets both the JVM default and the resources configuration, because Locale.getDefault and
        // resource lookups read the locale from different places.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only this context's Resources change; views that are already inflated keep their text
        // until they are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so if the keyboard is already up this call hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
