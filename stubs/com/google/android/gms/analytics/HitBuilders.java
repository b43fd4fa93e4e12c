// Stand-in for the Google Analytics v4 HitBuilders (play-services-analytics-impl, not served on Maven Central):
// the builders put together a hit as the map of Measurement Protocol parameters ("&t", "&ec", "&cd1", "&pr1nm"...)
// that Tracker.send takes.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    /** utm_* / gclid query parameters of a campaign URL or referrer, and the hit parameter each one sets. */
    private static final String[][] CAMPAIGN_PARAMS = {
            {"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
            {"utm_term", "&ck"}, {"utm_content", "&cc"}, {"utm_id", "&ci"},
            {"gclid", "&gclid"}, {"dclid", "&dclid"}};

    static void putCampaignParams(Map<String, String> hit, String urlOrReferrer) {
        int query = urlOrReferrer.indexOf('?');
        Uri uri = Uri.parse("http://campaign/?" + (query >= 0 ? urlOrReferrer.substring(query + 1) : urlOrReferrer));
        for (String[] param : CAMPAIGN_PARAMS) {
            String value = uri.getQueryParameter(param[0]);
            if (value != null && !value.isEmpty()) {
                hit.put(param[1], value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private ProductAction productAction;

        protected HitBuilder() {
        }

        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                if (paramValue == null) {
                    params.remove(paramName);
                } else {
                    params.put(paramName, paramValue);
                }
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        public T setCampaignParamsFromUrl(String url) {
            if (url != null && !url.isEmpty()) {
                putCampaignParams(params, url);
            }
            return (T) this;
        }

        public T addProduct(Product product) {
            if (product != null) {
                products.add(product);
            }
            return (T) this;
        }

        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                List<Product> listProducts = impressions.get(list);
                if (listProducts == null) {
                    listProducts = new ArrayList<>();
                    impressions.put(list, listProducts);
                }
                listProducts.add(product);
            }
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            if (productAction != null) {
                hit.putAll(productAction.build());
            }
            for (int i = 0; i < products.size(); i++) {
                hit.putAll(products.get(i).build("&pr" + (i + 1)));
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> list : impressions.entrySet()) {
                String prefix = "&il" + listIndex;
                if (!list.getKey().isEmpty()) {
                    hit.put(prefix + "nm", list.getKey());
                }
                List<Product> listProducts = list.getValue();
                for (int i = 0; i < listProducts.size(); i++) {
                    hit.putAll(listProducts.get(i).build(prefix + "pi" + (i + 1)));
                }
                listIndex++;
            }
            return hit;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
