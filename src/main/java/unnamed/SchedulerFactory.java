/*
 * Builds a new ScheduledTaskRunner on each get call from an injected scheduled executor and its
 * settings.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Provider {

    public final InstanceProvider<ScheduledExecutorService> scheduler;
    public final InstanceProvider<SchedulerSettings> settings;

    public SchedulerFactory(InstanceProvider<ScheduledExecutorService> scheduler, InstanceProvider<SchedulerSettings> settings) {
        this.scheduler = scheduler;
        this.settings = settings;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved at call time, so each runner receives whatever the
        // providers return then, and no runner is reused.
        ScheduledTaskRunner schedulerFactory = new ScheduledTaskRunner(scheduler.get(), settings.get());
        Preconditions.checkNotNull(
                schedulerFactory, "Cannot return null from a non-@Nullable @Provides method");
        return schedulerFactory;
    }
}
