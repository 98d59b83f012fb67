/*
 * Provider whose get fetches a dependency and an executor from their providers on each call,
 * builds the set through ProvidesModule.provideSet, and refuses a null result.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory implements Provider {
    public final Provider<Dependency> dependencyProvider;
    public final Provider<Executor> executorProvider;

    public SetProviderFactory(ProvidesModule module, Provider<Dependency> dependencyProvider, Provider<Executor> executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Dependency dependency = this.dependencyProvider.get();
        Set set = ProvidesModule.provideSet(dependency, this.executorProvider.get());
        // A null set from provideSet fails here with this message instead of being returned.
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
