/*
 * Assembles a fresh DependencyBundle on each get call from six injected providers: context, config
 * provider, storage, executor, event sink and listener registry. No bundle is cached, so every
 * call yields a new object built from whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements Provider {

    public final InstanceProvider<Context> context;
    public final InstanceProvider<ConfigProvider> configProvider;
    public final InstanceProvider<StorageHandler> storage;
    public final InstanceProvider<Executor> executor;
    public final InstanceProvider<EventSink> eventSink;
    public final InstanceProvider<ListenerRegistry> listenerRegistry;

    public DependencyFactory(InstanceProvider<Context> context,
                             InstanceProvider<ConfigProvider> configProvider,
                             InstanceProvider<StorageHandler> storage,
                             InstanceProvider<Executor> executor,
                             InstanceProvider<EventSink> eventSink,
                             InstanceProvider<ListenerRegistry> listenerRegistry) {
        this.context = context;
        this.configProvider = configProvider;
        this.storage = storage;
        this.executor = executor;
        this.eventSink = eventSink;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final Object get() {
        // Providers are read left to right in field order, so any side effects of their get calls
        // happen in that sequence.
        return new DependencyBundle(
                context.get(),
                configProvider.get(),
                storage.get(),
                executor.get(),
                eventSink.get(),
                listenerRegistry.get());
    }
}
