/*
 * Static helpers for an Android app. They turn rupee amounts into lakh/crore display text, compute
 * EMIs and on-road totals, and copy VariantExtended objects into the lighter VariantExtendedMini.
 * They also wrap device services (dialer, connectivity, accounts, soft keyboard, dp/px) and check
 * form input. No mutable state is shared; methods that need resources use either the passed
 * Context or App.getContext(). The price text path runs from setPriceRange into getPriceString or
 * getPriceRangeString, which compare against and divide by the two constants below.
 */
package com.evneria.india.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.Model;
import com.evneria.india.model.OnRoadPriceItem;
import com.evneria.india.model.User;
import com.evneria.india.model.Variant;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.VariantExtendedMini;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class Utils {

    /**
     * Both constants are thresholds and divisors for price text: at or above 10,000,000 a price is
     * shown in crore units, at or above 100,000 in lakh units.
     */
    public static final double CR_TEN_BILLIONS = 10000000;
    public static final double LAC_HUNDRED_THOUSANDS = 100000;

    /**
     * Sorts the caller's list in place by minimum price, cheapest first; a null or empty list is
     * left untouched. Collections.sort is stable, so variants whose prices count as equal keep
     * their input order.
     */
    public static void sortVariantsASC(List<VariantExtended> variants) {
        if (!isListEmpty(variants)) {
            Collections.sort(variants, new Comparator<VariantExtended>() {
                @Override
                public int compare(VariantExtended v1, VariantExtended v2) {
                    return compareByPrice(v1, v2);
                }

                private int compareByPrice(VariantExtended v1, VariantExtended v2) {
                    int result;
                    // Prices closer than 0.001 count as equal, so float noise such as 499999.9999
                    // vs 500000.0 does not reorder variants.
                    if (Math.abs(v1.getPriceMin() - v2.getPriceMin()) < .001) {
                        result = 0;
                    } else {
                        result = v1.getPriceMin() < v2.getPriceMin() ? -1 : 1;
                    }
                    return result;
                }
            });
        }
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * The number is appended to the tel prefix resource without escaping.
     */
    public static void callNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(context.getString(R.string.tel_prefix) + phoneNumber));

        // If no app can handle the dial intent, a short toast is shown instead of letting
        // ActivityNotFoundException propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.dialer_invocation_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static String md5(String s) {
        // DigestUtils hashes the string's UTF-8 bytes, and encodeHex gives 32 lowercase hex
        // characters.
        return new String(Hex.encodeHex(DigestUtils.md5(s)));
    }

    public static int getToolbarHeight(Context context) {
        // getDimension returns pixels as a float; the int cast drops the fraction, e.g. 56.7
        // becomes 56.
        return (int) context.getResources().getDimension(R.dimen.default_toolbar_height);
    }

    /**
     * Returns the first Google account name that passes ValidationUtils.isValidEmail, or an empty
     * string when there is none; it never returns null.
     */
    @SuppressWarnings("deprecation")
    public static String getUserEmail(Context context) {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        List<String> possibleEmails = new LinkedList<>();

        if (accounts.length > 0) {
            for (Account account : accounts) {
                if (ValidationUtils.isValidEmail(account.name)) {
                    possibleEmails.add(account.name);
                }
            }
        }

        String userEmail = "";

        if (!possibleEmails.isEmpty()) {
            userEmail = possibleEmails.get(0);
        }

        return userEmail;
    }

    public static void setPriceRange(Context context, double priceMin, double priceMax,
                                     TextView priceTextView, TextView priceTagImage) {
        // Zero for both bounds means no price is known: the label shows the not-available text and
        // the tag view is hidden.
        if (priceMin == 0 && priceMax == 0) {
            priceTextView.setText(context.getString(R.string.details_not_available));
            priceTagImage.setVisibility(View.GONE);
        } else {
            try {
                priceTagImage.setVisibility(View.VISIBLE);
                // Equal bounds give a single singular-unit price such as "5 lakh"-style text;
                // otherwise the range formatter builds "from - to" text.
                String priceText = priceMin == priceMax ?
                        getPriceString(context, priceMin, false) :
                        getPriceRangeString(context, priceMin, priceMax);
                priceTextView.setText(priceText);
            } catch (NumberFormatException e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * Any failure while querying the connectivity service is logged and reported as offline, so
     * callers get false rather than an exception.
     */
    public static boolean isOnline(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nwInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            connected = nwInfo != null && nwInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * Formats one price by its size. Example: 1,250,000 / 100,000 = 12.5, giving "12.5" in the
     * lakh template; 25,000,000 / 10,000,000 gives "2.5" in the crore template. Below 100,000 the
     * raw String.valueOf text is returned, e.g. "95000.0".
     */
    public static String getPriceString(Context context, double price, boolean showPlural) {
        String priceText = String.valueOf(price);
        if (price >= CR_TEN_BILLIONS) {
            priceText = context.getString(R.string.cr_price_template,
                    new DecimalFormat("##.##").format(price / CR_TEN_BILLIONS));
        } else if (price >= LAC_HUNDRED_THOUSANDS) {
            priceText = context.getString(showPlural ? R.string.lac_price_plural_template
                            : R.string.lac_price_singular_template,
                    new DecimalFormat("##.##").format(price / LAC_HUNDRED_THOUSANDS));
        }
        return priceText;
    }

    public static String getPriceRangeString(Context context, double priceFrom, double priceTo) {
        String priceText;
        if (priceTo == priceFrom) {
            priceText = getPriceString(context, priceTo, false);
        } else {
            // This raw-number template is only kept when priceFrom is below 100,000; each branch
            // below replaces it.
            priceText = context.getString(R.string.price_range_template, priceFrom, priceTo);
            // The lower bound picks the unit. With both at or above 10,000,000, both are shown in
            // crore, e.g. 12,000,000 and 15,000,000 give "1.2" and "1.5".
            if (priceFrom >= CR_TEN_BILLIONS) {
                priceText = context.getString(
                        R.string.price_range_template,
                        new DecimalFormat("##.##").format(priceFrom / CR_TEN_BILLIONS),
                        new DecimalFormat("##.##").format(priceTo / CR_TEN_BILLIONS)
                ) + context.getString(R.string.crore_ruppee);
            } else if (priceFrom >= LAC_HUNDRED_THOUSANDS && priceTo <= CR_TEN_BILLIONS) {
                priceText = context.getString(
                        R.string.price_range_template,
                        new DecimalFormat("##.##").format(priceFrom / LAC_HUNDRED_THOUSANDS),
                        new DecimalFormat("##.##").format(priceTo / LAC_HUNDRED_THOUSANDS)
                ) + context.getString(R.string.lakh_ruppee);
            } else if (priceFrom >= LAC_HUNDRED_THOUSANDS && priceTo >= CR_TEN_BILLIONS) {
                priceText = context.getString(
                        R.string.price_range_template,
                        new DecimalFormat("##.##").format(priceFrom / LAC_HUNDRED_THOUSANDS),
                        new DecimalFormat("##.##").format(priceTo / CR_TEN_BILLIONS)
                ) + context.getString(R.string.crore_ruppee);
            }
        }
        return priceText;
    }

    /**
     * Returns null without a model. With a variant the title is complect name plus the variant's
     * model name; without one it is brand plus complect name.
     */
    public static String buildTitle(Model model, Variant variant) {
        String title = null;
        if (model != null) {
            if (variant != null) {
                title = model.getComplectName() + " " + variant.getModelName();
            } else {
                title = model.getBrandName() + " " + model.getComplectName();
            }
        }
        return title;
    }

    /**
     * Only non-null fields go into the profile map, which is pushed once at the end. Email and
     * phone are also added as "name : value" entries under their own multi-value keys. Nothing
     * happens if the user or the App analytics instance is null.
     */
    public static void updateUserToClevertap(User user) {
        if (user != null && App.getCleverTap() != null) {
            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            if (user.getName() != null) {
                profileUpdate.put("Name", user.getName());
            }
            if (user.getEmail() != null) {
                profileUpdate.put("Email", user.getEmail());
                App.getCleverTap().profile.addMultiValueForKey("UserDetailsEmail", user.getName() + " : " + user.getEmail());
            }
            if (user.getPhone() != null) {
                profileUpdate.put("Phone", user.getPhone());
                App.getCleverTap().profile.addMultiValueForKey("UserDetailsPhone", user.getName() + " : " + user.getPhone());
            }
            App.getCleverTap().profile.push(profileUpdate);
        }
    }

    /**
     * Reverse lookup: returns the key of the first entry whose value equals the trimmed input,
     * ignoring case, in the map's iteration order, or null if none match. A null input is matched
     * as an empty string. Every map value is dereferenced, so values must be non-null.
     */
    public static String getKeyByValue(Map<String, String> provider_list, String value) {
        if (value == null) {
            value = "";
        }
        for (Map.Entry<String, String> stringStringEntry : provider_list.entrySet()) {
            if (stringStringEntry.getValue().equalsIgnoreCase(value.trim())) {
                return stringStringEntry.getKey();
            }
        }
        return null;
    }

    public static String getAmountText(String amountString) {
        // A null string gives an empty result with no "Rs. " prefix; a non-numeric string throws
        // NumberFormatException from parseDouble.
        return amountString == null ? "" : getAmountText(Double.parseDouble(amountString));
    }

    public static String getAmountText(double amountValue) {
        return "Rs. " + getAmountValueText(amountValue);
    }

    /**
     * Unlike the overload above there is no null check, so the argument must be a parseable
     * number.
     */
    public static String getAmountValueText(String amountString) {
        return getAmountValueText(Double.parseDouble(amountString));
    }

    /**
     * Three bands: below 100,000 the plain number is shown, below 10,000,000 it is divided into
     * lakh, and otherwise into crore. Only whole results lose their ".00"/".0" tail. Examples:
     * 95000 gives "95000.0", then "95000"; 300,000 gives "3.00", then "3 Lakh"; 250,000 stays
     * "2.50 Lakh"; 15,000,000 gives "1.50 Crore".
     */
    public static String getAmountValueText(double amountValue) {
        StringBuilder amountBuilder = new StringBuilder();
        if (amountValue < LAC_HUNDRED_THOUSANDS) {
            amountBuilder.append(amountValue);
            if (amountBuilder.substring(amountBuilder.length() - 3, amountBuilder.length()).equalsIgnoreCase(".00")) {
                amountBuilder.setLength(amountBuilder.length() - 3);
            } else if (amountBuilder.substring(amountBuilder.length() - 2, amountBuilder.length()).equalsIgnoreCase(".0")) {
                amountBuilder.setLength(amountBuilder.length() - 2);
            }
        } else if (amountValue < CR_TEN_BILLIONS) {
            amountBuilder.append(String.format("%.2f", amountValue / LAC_HUNDRED_THOUSANDS));
            if (amountBuilder.substring(amountBuilder.length() - 3, amountBuilder.length()).equalsIgnoreCase(".00")) {
                amountBuilder.setLength(amountBuilder.length() - 3);
            } else if (amountBuilder.substring(amountBuilder.length() - 2, amountBuilder.length()).equalsIgnoreCase(".0")) {
                amountBuilder.setLength(amountBuilder.length() - 2);
            }
            amountBuilder.append(" Lakh");
        } else {
            amountBuilder.append(String.format("%.2f", (amountValue / CR_TEN_BILLIONS)));
            if (amountBuilder.substring(amountBuilder.length() - 3, amountBuilder.length()).equalsIgnoreCase(".00")) {
                amountBuilder.setLength(amountBuilder.length() - 3);
            } else if (amountBuilder.substring(amountBuilder.length() - 2, amountBuilder.length()).equalsIgnoreCase(".0")) {
                amountBuilder.setLength(amountBuilder.length() - 2);
            }
            amountBuilder.append(" Crore");
        }
        return amountBuilder.toString();
    }

    /**
     * Rounds to the nearest pixel using App's display density; at density 1.5, 5 dp gives 7.5,
     * rounded to 8.
     */
    public static int dpToPx(int dp) {
        Resources resources = App.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    /**
     * Inverse of dpToPx with the same rounding; at density 2.0, 33 px gives 16.5, rounded to 17.
     */
    public static int pxToDp(int px) {
        Resources resources = App.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(px / metrics.density);
    }

    /**
     * A zero month count returns 0 before any division. Otherwise r is the monthly rate as a
     * fraction and i the yearly one, so 12 / i equals 1 / r.
     */
    public static double calculateEmi(int loanAmount, double interestRate, int numberOfMonths, boolean compensateLastMonth) {
        double emi;
        if (numberOfMonths == 0) {
            emi = 0;
        } else {
            double r = interestRate / 12 / 100;
            double i = interestRate / 100;

            // Standard end-of-month annuity, P·r·(1+r)^n / ((1+r)^n − 1), rounded up. Example:
            // 100,000 at 12% over 12 months gives r = 0.01 and 8884.88, so 8885.
            if (compensateLastMonth) {
                double loansDebt = loanAmount * r * Math.pow(1 + r, numberOfMonths) / (Math.pow(r + 1, numberOfMonths) - 1);
                emi = Math.ceil(loansDebt);
            } else {
                // Algebraically this is P·r·(1+r)^(n−1) / ((1+r)^n − 1), an annuity paid at the
                // start of each month, rounded to nearest. The same example gives 8884.88 / 1.01 ≈
                // 8796.9, so 8797.
                emi = Math.round(loanAmount * Math.pow(1 + r, numberOfMonths - 1) /
                        (Math.pow(r + 1, numberOfMonths - 1) * (1 + 12 / i) - 12 / i));
            }
        }
        return emi;
    }

    public static double calculateOnRoadPrice(OnRoadPriceItem onRoadPriceItem) {
        // On-road total is the sum of all charge components with only the discount subtracted.
        return onRoadPriceItem.getShowroomPrice() +
                onRoadPriceItem.getInsurancePrice() +
                onRoadPriceItem.getDepotPrice() +
                onRoadPriceItem.getRsaPrice() +
                onRoadPriceItem.getWarrantyPrice() +
                onRoadPriceItem.getLbtPrice() -
                onRoadPriceItem.getDiscountPrice() +
                onRoadPriceItem.getRtoPrice();
    }

    /**
     * Builds a lighter copy of one variant. The ve argument and its colors list must be non-null.
     */
    public static VariantExtendedMini getMiniVariantExtended(VariantExtended ve) {
        VariantExtendedMini vem = new VariantExtendedMini();
        vem.setComplectName(ve.getComplectName());
        vem.setComplectPath(ve.getComplectPath());
        vem.setCarState(ve.getCarState());
        vem.setBrandName(ve.getBrandName());
        vem.setBrandPath(ve.getBrandPath());
        vem.setModelState(ve.getModelState());
        vem.setModelDesc(ve.getModelDesc());
        vem.setRatingCount(Integer.valueOf(ve.getRatingCount()));
        vem.setRating(ve.getRating());
        // The long casts drop any fractional rupees, e.g. 549999.99 becomes 549999.
        vem.setPriceMin((long) ve.getPriceMin());
        vem.setPriceMax((long) ve.getPriceMax());
        vem.setEmi(ve.getEmi());
        vem.setComplectImg(ve.getComplectImg());
        vem.setModelName(ve.getModelName());
        vem.setModelPath(ve.getModelPath());
        vem.setModelCustomText(ve.getModelCustomText());
        vem.setModelTags(ve.getModelTags());
        vem.setModelPrice((long) ve.getModelPrice());
        vem.setPowerPath(ve.getPowerPath());
        vem.setMileagePath(ve.getMileagePath());
        vem.setFuelPath(ve.getFuelPath());
        vem.setKey(ve.getKey());
        // The colors go into a new ArrayList, so adding to or removing from the mini's list does
        // not change the source's list; the elements themselves are shared.
        vem.setColors(new ArrayList<>(ve.getColors()));

        return vem;
    }

    /**
     * Null in gives null out; otherwise returns one mini per variant, in the same order.
     */
    public static ArrayList<VariantExtendedMini> getMiniVariantExtendedList(List<VariantExtended> variantExtendeds){
        if(variantExtendeds == null){
            return null;
        }
        ArrayList<VariantExtendedMini> variantsExtendedMinies = new ArrayList<>();
        for (VariantExtended variantExtended : variantExtendeds) {
            variantsExtendedMinies.add(Utils.getMiniVariantExtended(variantExtended));
        }
        return variantsExtendedMinies;
    }

    /**
     * Calls InputMethodManager's showSoftInputUnchecked by reflection with flags 0 and no result
     * receiver. The view is only used to reach its context's input service; it is not focused.
     */
    public static void showIme(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            Method method = InputMethodManager.class.getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
            method.setAccessible(true);
            method.invoke(imm, 0, null);
        } catch (Exception e) {
            // hidden API may be unavailable; nothing to do
        }
    }

    public static int toPixels(int dp) {
        // Unlike dpToPx, this truncates: at density 1.5, 5 dp gives 7.5, which becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getContext().getResources().getDisplayMetrics());
    }

    public static void setRightDrawable(TextView tv, Drawable d) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null,null, d, null);
    }

    public static String getBracketedString(String str) {
        return App.getContext().getString(R.string.bracked_template, str);
    }

    public static long getFireBaseCacheExpiration() {
        // Developer mode returns 0 so every Remote Config fetch goes to the server; otherwise
        // fetched values may be reused for 3600 seconds, one hour.
        return FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 3600;
    }

    public static boolean isEmail(String email) {
        // There is no null guard here, so the caller must pass a non-null string.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPassword(String psw) {
        // Needs at least 6 characters; content is not checked.
        return psw != null && !psw.isEmpty() && psw.length() >= 6;
    }

    public static boolean isMobileNumber(String phone) {
        // The string must match the platform PHONE pattern and also be exactly 10 characters long,
        // so country codes or separators that lengthen it fail. A null phone is not guarded.
        return android.util.Patterns.PHONE.matcher(phone).matches() && phone.length() == 10;
    }

    public static boolean isName(String name) {
        // Needs at least 3 characters; isCity applies the same rule.
        return name != null && !name.isEmpty() && name.length() > 2;
    }

    public static boolean isCity(String city) {
        return city != null && !city.isEmpty() && city.length() > 2;
    }

    public static boolean isUserId(String id) {
        return id != null && !id.isEmpty();
    }

    public static boolean isPin(String pin) {
        // Checks length only: exactly 4 characters, not necessarily digits.
        return pin != null && !pin.isEmpty() && pin.length() == 4;
    }

    public static boolean isProperKilometer(String kilometer) {
        // Any non-empty text passes; it is not checked to be numeric.
        return kilometer != null && !kilometer.isEmpty();
    }
}
