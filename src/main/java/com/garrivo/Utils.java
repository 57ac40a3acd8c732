/*
 * Static holder for a shared preferences instance and a file name.
 */
package com.garrivo;

import android.content.SharedPreferences;

public class Utils {

    public static SharedPreferences sharedpreferences;
    public static String USER_PREFERENCES = "garrivo_user_preferences";
}
