// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** A job to run by a JobService. */
public final class Job implements JobParameters {
    private final String service;
    private final String tag;
    private final Bundle extras;
    private final boolean recurring;
    private final int lifetime;
    private final JobTrigger trigger;
    private final RetryStrategy retryStrategy;
    private final int[] constraints;
    private final boolean replaceCurrent;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.extras = builder.extras;
        this.recurring = builder.recurring;
        this.lifetime = builder.lifetime;
        this.trigger = builder.trigger;
        this.retryStrategy = builder.retryStrategy;
        this.constraints = builder.constraints;
        this.replaceCurrent = builder.replaceCurrent;
    }

    @Override public String getTag() { return tag; }
    @Override public String getService() { return service; }
    @Override public Bundle getExtras() { return extras; }
    @Override public boolean isRecurring() { return recurring; }
    @Override public int getLifetime() { return lifetime; }
    @Override public JobTrigger getTrigger() { return trigger; }
    @Override public RetryStrategy getRetryStrategy() { return retryStrategy; }
    @Override public int[] getConstraints() { return constraints; }
    @Override public boolean shouldReplaceCurrent() { return replaceCurrent; }

    public static final class Builder {
        private final FirebaseJobDispatcher dispatcher;
        private String service;
        private String tag;
        private Bundle extras;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private JobTrigger trigger = Trigger.NOW;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int[] constraints = new int[0];
        private boolean replaceCurrent;

        Builder(FirebaseJobDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.service = serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints == null ? new int[0] : constraints;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /**
         * Only a missing service or an empty tag is rejected here; the library's build() also runs
         * the dispatcher's validator, which checks such things as the trigger, retry strategy and
         * extras size, and throws ValidationException on failure.
         */
        public Job build() {
            if (service == null) {
                throw new IllegalStateException("a job needs a service");
            }
            if (tag == null || tag.isEmpty()) {
                throw new IllegalStateException("a job needs a tag");
            }
            return new Job(this);
        }
    }
}
