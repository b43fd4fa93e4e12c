/*
 * Captures List<HornSound> with its element type for Gson serialization.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.HornSound;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HornSoundTypeConverter$1 extends TypeToken<List<HornSound>> {
    HornSoundTypeConverter$1() {
    }
}
