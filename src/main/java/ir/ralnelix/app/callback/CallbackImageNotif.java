/*
 * Callback for an image load that yields either a Bitmap or a failure message.
 */
package ir.ralnelix.app.callback;

import android.graphics.Bitmap;

public interface CallbackImageNotif {

    void onSuccess(Bitmap bm);
    void onFailed(String msg);
}
