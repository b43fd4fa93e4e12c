package com.evneria.india.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks for the values users type into lead and contact forms. Every check is false for null.
 */
public class ValidationUtils {

    /**
     * Indian mobile numbers: ten digits, the first of them 6, 7, 8 or 9.
     */
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");

    /**
     * Indian PIN codes: six digits that do not start with 0.
     */
    private static final Pattern PIN_CODE = Pattern.compile("[1-9][0-9]{5}");

    /**
     * Letters with spaces, dots, apostrophes and hyphens between them.
     */
    private static final Pattern NAME = Pattern.compile("[\\p{L}][\\p{L} .'-]*");

    /**
     * The shortest name the forms accept; their error texts are formatted with this same 2.
     */
    private static final int MIN_NAME_LENGTH = 2;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Expects the number without country code or spaces, e.g. "9876543210".
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * At least two characters after trimming, made of letters and the separators above.
     */
    public static boolean isValidName(String name) {
        if (name == null) {
            return false;
        }
        String trimmed = name.trim();
        return trimmed.length() >= MIN_NAME_LENGTH && NAME.matcher(trimmed).matches();
    }

    public static boolean isValidPinCode(String pinCode) {
        return pinCode != null && PIN_CODE.matcher(pinCode).matches();
    }
}
