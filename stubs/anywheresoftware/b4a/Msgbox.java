/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Message boxes are modal: the code reads the answer on the next line,
 * so the caller's thread goes on taking and running the looper's messages until the box closes.
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<>();

    /** Closes the open boxes, as when their activity pauses. */
    public static void dismiss(boolean pausing) {
        for (Dialog dialog : new ArrayList<>(open))
            dialog.dismiss();
    }

    public static void waitFor(Dialog dialog) {
        open.add(dialog);
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (dialog.isShowing()) {
                Message message = (Message) next.invoke(queue);
                if (message == null)
                    break;
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            open.remove(dialog);
        }
    }
}
