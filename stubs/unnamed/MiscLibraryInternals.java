// Stand-in for small library types (player callbacks, image picker, loggers, tasks) that TaskCallbacks, TaskListener, Transformer, ImageSelectionCallbacks, TagLogger, ClearRunnable, DisposeRunnable, VoidTaskConverter, ItemPair, EventCallback and AbstractComponent name (not the real libraries): only what those files use.
package unnamed;

import android.util.Log;

interface ImagePickerView {}
interface ImageSelectionListener {}
interface Task { void execute(); void cancel(); }
interface Converter { Result convert(Object input); }
interface Source { Result load(); }
abstract class ComponentBase {}
class Owner { Task task; }
class Result {}
class Request {}
class TaskResult {}
class TimelineData {}
class PlaybackError {}
class TrackGroupData {}
class TrackSelectionData {}
class PlaybackParams {}
class CallbackEvent {}
class ItemValue {}
class ItemSpec {}

class DalvikTagLogger extends TagLogger {
    final String tag;
    DalvikTagLogger(String tag) { this.tag = tag; }
    public void log(String message) { Log.d(tag, message); }
}

class ConsoleTagLogger extends TagLogger {
    final String tag;
    ConsoleTagLogger(String tag) { this.tag = tag; }
    public void log(String message) { System.out.println(tag + ": " + message); }
}
