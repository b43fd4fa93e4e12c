// Stand-in for Google App Indexing (play-services-appindexing, not served on Maven Central): the indexed
// content (name, description, URL) that an Action is about.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    private final String name;
    private final String description;
    private final Uri url;

    private Thing(Builder builder) {
        name = builder.name;
        description = builder.description;
        url = builder.url;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Uri getUrl() {
        return url;
    }

    /**
     * The public Thing.Builder also has setId, setType and put for other properties; this one
     * keeps only name, description and URL.
     */
    public static class Builder {
        private String name;
        private String description;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(this);
        }
    }
}
