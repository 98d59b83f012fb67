// Stand-in for ads SDK internals (flags, providers, presenters, parcels) that the library copies in package unnamed name (not the real library): only what those files use; flags read as their defaults.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;

interface Provider<T> { T get(); }
interface InstanceProvider<T> extends Provider<T> {}
interface ValueSupplier<T> extends Provider<T> {}

class InstanceSupplier<T> implements ValueSupplier<T> {
    final T value;
    InstanceSupplier(T value) { this.value = value; }
    public T get() { return value; }
}

class SupplierUtils {
    static <T> ValueSupplier<T> wrap(ValueSupplier<T> supplier) { return supplier; }
}

interface ConfigFlags { boolean isEnabled(); }

class ConfigFlagsImpl implements ConfigFlags {
    public boolean isEnabled() { throw new UnsupportedOperationException(); }
}

interface MeasurementFlagSet { boolean isAvailable(); boolean isGaAppIdEnabled(); }

class ConfigFlag<T> {
    static <T> ConfigFlag<T> of(String key, T defaultValue) { return new ConfigFlag<>(); }
    static <T> ConfigFlag<T> define(String key, T defaultValue) { return of(key, defaultValue); }
}

class FeatureFlag<T> {
    final T defaultValue;
    FeatureFlag(T defaultValue) { this.defaultValue = defaultValue; }
    static <T> FeatureFlag<T> create(FlagStore store, String key, T defaultValue) { return new FeatureFlag<>(defaultValue); }
    T get() { return defaultValue; }
}

class FlagStore {
    FlagStore(String source) {}
    <T> T get(FeatureFlag<T> flag) { return flag.get(); }
}

class FlagSources {
    static String forName(String name) { return name; }
}

class FeatureFlags {
    static final FeatureFlag<Boolean> SETTINGS_REPORT_ENABLED = new FeatureFlag<>(false), CACHED_AD_CONFIG_ENABLED = new FeatureFlag<>(false);
}

class AdClientState {
    static final AdClientState instance = new AdClientState();
    final FlagStore flagStore = new FlagStore(null);
}

class AdServices {
    static final AdServices instance = new AdServices();
    SettingsReporter settingsReporter;
}

interface SettingsReporter {
    void report(Context context, SignalCollector signals, boolean flag, AdSettingsSnapshot snapshot, String settingsId, String adUnitId, String extra);
}

interface AdLoadListener { void onResponse(AdResponse response); void onRequest(AdRequestConfig config); }
interface AdSettingsSource { AdSettingsSnapshot current(); }
interface DoneCallback { void onDone(); }
interface BundleWriter { void writeTo(Object target); }
interface CrossProcessFilter { void runDeferredCall(); }
interface ConfigProvider {}
interface StorageHandler {}
interface EventSink {}
interface ListenerRegistry {}
interface AdapterProvider {}
interface MediaContentCallback {}
interface ViewEventListener { void onViewAvailable(View view); void onStart(); void onStop(); }
interface ViewResultListener { void onResult(Object result); }

class AdResponse {}
class AdRequestConfig {}
class AdSettingsSnapshot { String settingsId; }
class SignalCollector {}
class AdRequestInfo { String adUnitId; }
class AdRequestModule { AdRequestInfo requestInfo; }
class AdContext {}
class AdRequestComponent {}
class ResponseData {}
class AdapterHandle {}
class AlternateAdapterProvider implements AdapterProvider {}
class GenericAdapterProvider<R, D, H> implements AdapterProvider {}
class TaskContext {}
class PresenterContext {}
class AdCallback {}
class AdSizeInfo {}
class AdConfiguration {}
class VideoControllerProxy {}
class WrappedObject {}
class RequestInfo {}
class SizeSpec {}
class ViewHandler {}
class SchedulerSettings {}
class Dependency {}
class SharedRegistry {}
class IntPair { int first, second; }

class Defaults { static final Defaults VALUE = new Defaults(); }

class AdSettings {
    Config config;
    interface Config { Object read(); }
}

class AdEventSource {
    EventOwner owner;
    static class EventOwner { Listener listener; }
    interface Listener { void onAdEvent(); }
}

class ViewComponentFactory {
    ViewFactory viewFactory;
    interface ViewFactory { Object create(RequestInfo info, SizeSpec size, View view, ViewHandler handler); }
}

class JsonConfigSource {
    JsonConfigCache cache;
    AdRequestInfo requestInfo;
    String slotName;
}

class JsonConfigCache {
    boolean loaded;
    Map<String, Map<String, JSONObject>> entries;
    Map<String, String> aliases;
    void load() { throw new UnsupportedOperationException(); }
}

class JsonConfigResult { JsonConfigResult(String json) {} }

class RequestInfoWrapper { RequestInfoWrapper(AdRequestInfo info) {} }

class ExecutorWrapper { ExecutorWrapper(ListeningExecutorService executor) {} }

class RequestHandler {
    RequestHandler(AdContext context, AdSettings settings, Object config, String adUnitId) {}
}

class DependencyBundle {
    DependencyBundle(Context context, ConfigProvider config, StorageHandler storage, Executor executor, EventSink sink, ListenerRegistry registry) {}
}

class ScheduledTaskRunner {
    ScheduledTaskRunner(ScheduledExecutorService scheduler, SchedulerSettings settings) {}
}

class ProvidesModule {
    static Set provideSet(Dependency dependency, Executor executor) { throw new UnsupportedOperationException(); }
}

abstract class AdViewPresenter {
    AdViewPresenter(PresenterContext context) {}
    abstract void attach(ViewGroup parent, AdSizeInfo size);
    abstract VideoControllerProxy getVideoController();
    abstract AdConfiguration getPrimaryConfiguration();
    abstract View getView();
    abstract AdConfiguration getSecondaryConfiguration();
    abstract void start();
    abstract int getStatus();
    abstract void destroy();
}

class RunnableHolder {
    final AtomicReference<Runnable> reference;
    RunnableHolder(AtomicReference<Runnable> reference) { this.reference = reference; }
}

class PresenterTask implements Runnable {
    final RunnableHolder holder;
    PresenterTask(AdViewPresenter presenter, RunnableHolder holder) { this.holder = holder; }
    public void run() { holder.reference.get().run(); }
}

abstract class ReflectionTask {
    ClientSignals.Builder builder;
    Method method;
    ReflectionTask(TaskContext context, String className, String methodName, ClientSignals.Builder builder, int index, int id) { throw new UnsupportedOperationException(); }
    abstract void collect() throws IllegalAccessException, InvocationTargetException;
}

class ClientSignals {
    int presenceBits;
    String identifierFirst, identifierSecond;
    static class Builder {
        boolean isBuilt;
        ClientSignals instance;
        void copyOnWrite() { throw new UnsupportedOperationException(); }
    }
}

class IdentifierPair {
    String first, second;
    IdentifierPair(String value) { throw new UnsupportedOperationException(); }
}

class Stub {
    Service service;
    interface Service { void generateEventId(EventCallback callback); }
    abstract class Callback {
        Callback(boolean flag) {}
        abstract void runOnService();
        abstract void onFailure();
    }
}

abstract class ParcelableBase implements Parcelable {
    public int describeContents() { return 0; }
}

class IntPairParcelableCreator implements Parcelable.Creator<IntPairParcelable> {
    public IntPairParcelable createFromParcel(Parcel in) { throw new UnsupportedOperationException(); }
    public IntPairParcelable[] newArray(int size) { return new IntPairParcelable[size]; }
}

class ParcelableStringBundleCreator implements Parcelable.Creator<ParcelableStringBundle> {
    public ParcelableStringBundle createFromParcel(Parcel in) { throw new UnsupportedOperationException(); }
    public ParcelableStringBundle[] newArray(int size) { return new ParcelableStringBundle[size]; }
}

class SafeParcelUtils {
    static class Writer {
        static int beginObject(Parcel p) { throw new UnsupportedOperationException(); }
        static void writeInt(Parcel p, int id, int value) { throw new UnsupportedOperationException(); }
        static void endObject(Parcel p, int start) { throw new UnsupportedOperationException(); }
    }
}

class CompatHelpers {
    static class ParcelWriter {
        static int beginObjectHeader(Parcel p) { throw new UnsupportedOperationException(); }
        static void writeString(Parcel p, int id, String value, boolean writeNull) { throw new UnsupportedOperationException(); }
        static void writeBundle(Parcel p, int id, Bundle value, boolean writeNull) { throw new UnsupportedOperationException(); }
        static void finishObjectHeader(Parcel p, int header) { throw new UnsupportedOperationException(); }
    }
}
