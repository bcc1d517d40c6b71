/*
 * Builds a centred Dialog from parallel arrays. Label and action 0 become the left soft key, 1 the
 * right and 2 the centre. The actions array needs at least as many entries as labels.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

public final class ButtonDialog extends Dialog {
    public ButtonDialog(String title, String message, String[] labels, Command[] actions, int style) {
        super(title, message, 1);
        if (labels != null && labels.length > 0) {
            this.leftItem = new MenuItem(labels[0], actions[0]);
        }

        if (labels != null && labels.length > 1) {
            this.rightItem = new MenuItem(labels[1], actions[1]);
        }

        if (labels != null && labels.length > 2) {
            this.centerItem = new MenuItem(labels[2], actions[2]);
        }

    }
}
