/*
 * Looks up a picked contact in two queries. The first reads the contact's id and display name from
 * the given URI. The second reads phone numbers whose contact id matches. The two values are
 * returned as a two-element array, name first and number second.
 */
package com.dd2007.app.aijiawuye.tools;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads a contact picked from the contacts app.
 */
public class ContactUtil {

    /**
     * Name and first phone number of the contact at contactData (a Contacts.CONTENT_URI entry);
     * "" where the contact has none.
     */
    public static String[] getContactInfo(Uri contactData, Activity activity) {
        // Both slots start as "", so callers always get two non-null strings, even when a lookup
        // finds nothing.
        String[] contact = {"", ""};
        String contactId = null;
        // Try-with-resources closes the cursor even when reading throws. The query can return
        // null, which the block below checks.
        try (Cursor cursor = activity.getContentResolver().query(contactData,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(0);
                contact[0] = cursor.getString(1) == null ? "" : cursor.getString(1);
            }
        }
        // Without an id there is no phone number to look up, so the name, or "", is returned
        // alone.
        if (contactId == null) {
            return contact;
        }
        // The id is passed as a selection argument for the "=?" placeholder rather than pasted
        // into the query string.
        try (Cursor phone = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null)) {
            // Only the first matching row is used. A contact with several numbers gives whichever
            // the provider returns first.
            if (phone != null && phone.moveToFirst() && phone.getString(0) != null) {
                contact[1] = phone.getString(0);
            }
        }
        return contact;
    }
}
