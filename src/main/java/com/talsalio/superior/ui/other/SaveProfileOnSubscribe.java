/*
 * Completable source that saves the edited business profile: the constructor captures seven edited
 * strings, and subscribe writes each through its Prefs setter, using the EditProfile activity as
 * the Context, before signalling completion.
 */
package com.talsalio.superior.ui.other;

import com.talsalio.superior.utils.Prefs;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Writes the edited business profile to the stored preferences that BusinessProfile shows, then
 * completes.
 */
class SaveProfileOnSubscribe implements CompletableOnSubscribe {
    /**
     * Passed as the Context to every Prefs setter.
     */
    final EditProfile activity;
    final String name;
    final String email;
    final String location;
    final String desc;
    final String phone;
    final String website;
    final String kra;

    /**
     * Values are stored exactly as given; nothing is trimmed or validated here.
     */
    SaveProfileOnSubscribe(EditProfile activity, String name, String email, String location, String desc,
                           String phone, String website, String kra) {
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.location = location;
        this.desc = desc;
        this.phone = phone;
        this.website = website;
        this.kra = kra;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Runs on whatever thread the Completable is subscribed on, writing the fields one by one
        // in this fixed order.
        Prefs.setBusinessFullName(activity, name);
        Prefs.setEmail(activity, email);
        Prefs.setBizLocation(activity, location);
        Prefs.setDesc(activity, desc);
        Prefs.setPhone(activity, phone);
        Prefs.setWebsite(activity, website);
        Prefs.setKraPin(activity, kra);
        // Reached only if no setter threw; writes already made are not undone, so a failure can
        // leave the profile partly updated.
        emitter.onComplete();
    }
}
