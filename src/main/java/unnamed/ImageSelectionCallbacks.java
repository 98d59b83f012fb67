/*
 * Declares callbacks for setting candidate image URIs with a maximum selection count, attaching a
 * picker view, adding and removing selection listeners, and updating or resetting what is shown.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface ImageSelectionCallbacks {
    void setImageUris(int maxSelection, List<? extends Uri> imageList);
    void attachView(ImagePickerView presenterView);
    void attachListener(ImageSelectionListener imageListener);
    void detachListener(ImageSelectionListener imageListener);
    void clearSelection();
    void showMessage(String message);
    void hideProgress();
    void showTitle(String title);
    void refresh();
    void reset();
    void notifyDataChanged();
}
