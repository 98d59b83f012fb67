/*
 * Stub callback that asks the stub's service to generate an event id for callback; if the call
 * fails, callback receives null instead.
 */
package unnamed;

public final class GenerateEventIdTask extends Stub.Callback {
    public final EventCallback callback;
    public final Stub owner;

    public GenerateEventIdTask(Stub stub, EventCallback callback) {
        stub.super(true);
        this.owner = stub;
        this.callback = callback;
    }

    @Override
    public final void runOnService() {
        this.owner.service.generateEventId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onEvent(null);
    }
}
