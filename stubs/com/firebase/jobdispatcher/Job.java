// Stand-in for firebase-jobdispatcher (not served on Maven Central): a job description (service, tag, trigger...)
// made by FirebaseJobDispatcher.newJobBuilder().
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    private final Class<? extends JobService> service;
    private final String tag;
    private final int lifetime;
    private final RetryStrategy retryStrategy;
    private final boolean replaceCurrent;
    private final JobTrigger trigger;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        lifetime = builder.lifetime;
        retryStrategy = builder.retryStrategy;
        replaceCurrent = builder.replaceCurrent;
        trigger = builder.trigger;
    }

    @Override
    public String getTag() {
        return tag;
    }

    Class<? extends JobService> getServiceClass() {
        return service;
    }

    boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    JobTrigger getTrigger() {
        return trigger;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_LINEAR;
        private boolean replaceCurrent;
        private JobTrigger trigger = new JobTrigger.ExecutionWindowTrigger(0, 30);

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Job build() {
            // A job without a service or tag throws IllegalStateException in this stub, while the
            // library's builder runs its validator and throws that validator's ValidationException
            // instead.
            if (service == null || tag == null || tag.isEmpty()) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
