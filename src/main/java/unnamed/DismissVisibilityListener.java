/*
 * A dialog dismiss listener that sets the title bar of the EffectsImageEdit screen to VISIBLE when
 * the dialog is dismissed. The listener holds the editor reference for as long as the listener
 * itself exists.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

public class DismissVisibilityListener implements DialogInterface.OnDismissListener
{
   public final EffectsImageEdit editor;

   public DismissVisibilityListener(final EffectsImageEdit editor)
   {
      this.editor = editor;
   }

   @Override
   public void onDismiss(final DialogInterface dialogInterface)
   {
      editor.titleBar.setVisibility(View.VISIBLE);
   }
}
