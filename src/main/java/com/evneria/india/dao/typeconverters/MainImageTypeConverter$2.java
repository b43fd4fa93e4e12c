/*
 * Type token for a single MainImage, used by Gson when parsing JSON.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.uc.MainImage;
import com.google.gson.reflect.TypeToken;

final class MainImageTypeConverter$2 extends TypeToken<MainImage> {
    MainImageTypeConverter$2() {
    }
}
