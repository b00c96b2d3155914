package com.zenlenex.libraries.TranslationLibrary;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Gives a Context whose resources are in the given language
     * @param context the context to be attached
     * @param language language code such as Locale.GERMAN.toString(); empty keeps the device's language
     * @return context in that language
     */
    public static Context changeLang(Context context, String language) {
        if (language.isEmpty()) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
