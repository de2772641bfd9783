/*
 * Stores session and business settings as strings in the app's default SharedPreferences, with one
 * fixed key per value. Each setter opens its own editor and commits synchronously, so the value is
 * on disk when the setter returns, but the call blocks its thread; clearAll applies asynchronously
 * instead. Each getter returns "" for a missing key, so callers test isEmpty rather than null. A
 * setter and its getter only work together while both use the same key string.
 */
package com.talsalio.superior.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
    /**
     * Every accessor goes through this, so all keys for a given context live in the one default
     * preferences file.
     */
    static SharedPreferences getPrefs(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Removes every key in that file, including keys that other code wrote there.
     */
    public static void clearAll(Context context){
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.clear();
        // apply() returns before the disk write, but memory is cleared at once, so a getter called
        // right after already returns "".
        prefs.apply();
    }

    /**
     * As with every setter here, a null value removes the key under the Editor contract, so the
     * matching read afterwards yields "".
     */
    public static void setUserId(Context context, String user_id){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("user_id", user_id);
        // commit() returns whether the write succeeded; this setter and the others drop that
        // result.
        editor.commit();
    }

    public static void setUsername(Context context, String username){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("username", username);
        editor.commit();
    }

    public static void setPermissionCode(Context context, String access){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("permission_code", access);
        editor.commit();
    }

    public static void setCashDrawerId(Context context, String id){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("cash_drawer_id", id);
        editor.commit();
    }

    public static void setLocationId(Context context, String locId){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("location_id", locId);
        editor.commit();
    }

    /**
     * bizlocation is a separate key from location_id, so writing one leaves the other unchanged.
     */
    public static void setBizLocation(Context context, String bizLocation){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("bizlocation", bizLocation);
        editor.commit();
    }

    public static void setBaseUrl(Context context, String base_url){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("base_url", base_url);
        editor.commit();
    }

    public static void setConfirmedBiz(Context context, String confBiz){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("confirmed_biz", confBiz);
        editor.commit();
    }

    /**
     * ScheduleSyncObserver treats a non-empty token as a logged-in user and starts an upload only
     * then, so storing "" here stops those scheduled uploads.
     */
    public static void setToken(Context context, String token){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * SyncManager3 fills email, phone, desc and krapin from the server and stores "" where the
     * server sent null.
     */
    public static void setEmail(Context context, String email){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("email", email);
        editor.commit();
    }

    public static void setPhone(Context context, String phone){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("phone", phone);
        editor.commit();
    }

    public static void setWebsite(Context context, String website){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("website", website);
        editor.commit();
    }

    public static void setDesc(Context context, String desc){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("desc", desc);
        editor.commit();
    }

    /**
     * SyncManager3 writes this from the business details name; it is a separate key from
     * businessname, which setBusinessName writes.
     */
    public static void setBusinessFullName(Context context, String bizFullName){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("businessfullname", bizFullName);
        editor.commit();
    }

    public static void setBusinessName(Context context, String bizName){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("businessname", bizName);
        editor.commit();
    }

    public static void setLoginnedUser(Context context, String loginnedUser){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("loginned_user", loginnedUser);
        editor.commit();
    }

    public static void setKraPin(Context context, String kraPin){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("krapin", kraPin);
        editor.commit();
    }

    public static void setAccessCode(Context context, String code){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("accesscode", code);
        editor.commit();
    }

    /////////////////////
    //GETTERS SECTION///
    ////////////////////

    public static String getReceiptNo(Context context){
        // Returns "" until something stores receipt_no.
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("receipt_no", "");
    }

    public static String getPermissionCode(Context context){
        SharedPreferences preferences = getPrefs(context);
        // Returns "" when no code was stored, which cannot be told apart from an empty code that
        // was stored.
        return preferences.getString("permission_code", "");
    }

    public static String getCashDrawerId(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("cash_drawer_id", "");
    }

    public static String getLocationId(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("location_id", "");
    }

    public static String getBizLocation(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("bizlocation", "");
    }


    public static String getToken(Context context){
        SharedPreferences preferences = getPrefs(context);
        // Callers use an empty result to detect that no user is logged in.
        return preferences.getString("token", "");
    }

    /** "1" once the user accepted the terms (TermsAndConditions); getPrivacyPolicy reads it. */
    public static void setPrivacyPolicy(Context context, String accepted){
        // The key is spelled pricacy_policy here and in getPrivacyPolicy; both must keep the same
        // spelling, or a stored acceptance is not found.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("pricacy_policy", accepted);
        editor.commit();
    }

    public static String getPrivacyPolicy(Context context){
        SharedPreferences preferences = getPrefs(context);
        // On a fresh install this returns "", so a comparison with "1" is false until the user
        // accepts.
        return preferences.getString("pricacy_policy", "");
    }

    public static String getKraPin(Context context){
        SharedPreferences preferences = getPrefs(context);
        // Empty both when no sync has run and when the server had no value, because SyncManager3
        // stores "" in place of null.
        return preferences.getString("krapin", "");
    }

    public static String getDesc(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("desc", "");
    }

    public static String getBusinessName(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("businessname", "");
    }

    public static String getBusinessFullName(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("businessfullname", "");
    }

    public static String getLoginnedUser(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("loginned_user", "");
    }

    public static String getEmail(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("email", "");
    }

    public static String getPhone(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("phone", "");
    }

    public static String getWebsite(Context context){
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString("website", "");
    }


}
