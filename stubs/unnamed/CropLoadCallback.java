// Stand-in for the SimpleCropView library's load callback (not the real library): told when the
// image shows or fails to load; both methods do nothing unless overridden.
package unnamed;

public interface CropLoadCallback {

    default void onSuccess() {
    }

    default void onError(Throwable error) {
    }
}
