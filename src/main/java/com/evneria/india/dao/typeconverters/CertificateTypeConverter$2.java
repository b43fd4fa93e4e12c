/*
 * Type token for Certificate, passed to Gson when parsing JSON.
 */
package com.evneria.india.dao.typeconverters;

import com.evneria.india.model.uc.Certificate;
import com.google.gson.reflect.TypeToken;

final class CertificateTypeConverter$2 extends TypeToken<Certificate> {
    CertificateTypeConverter$2() {
    }
}
