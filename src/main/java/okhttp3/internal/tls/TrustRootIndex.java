/*
 * Builds an index that finds a certificate's trust anchor. It uses the trust manager's own lookup
 * method through reflection when that method exists, and otherwise an index over a plain
 * certificate array.
 */
package okhttp3.internal.tls;

import java.lang.reflect.Method;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.ReflectiveTrustRootIndex;
import unnamed.ArrayTrustRootIndex;

public abstract class TrustRootIndex {
    public abstract X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);

    public static TrustRootIndex get(X509TrustManager trustManager) {
        // Uses the trust manager's own lookup when present, else the accepted issuers.
        try {
            // getDeclaredMethod searches only the trust manager's concrete class, not its
            // superclasses. setAccessible lets a non-public method be invoked.
            Method method = trustManager.getClass()
                    .getDeclaredMethod("findTrustAnchorByIssuerAndSignature", new Class[]{X509Certificate.class});
            method.setAccessible(true);
            return new ReflectiveTrustRootIndex(trustManager, method);
        } catch (NoSuchMethodException e) {
            // Without that method, the index is built from the array returned by
            // getAcceptedIssuers.
            return get(trustManager.getAcceptedIssuers());
        }
    }

    public static TrustRootIndex get(X509Certificate... caCerts) {
        return new ArrayTrustRootIndex(caCerts);
    }
}
