package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.HornSound;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<HornSound> as the target type when parsing JSON.
 */
final class HonrSoundTypeConverter$2 extends TypeToken<List<HornSound>> {
    HonrSoundTypeConverter$2() {
    }
}
