/*
 * Callback that is handed the PromptButton which was clicked.
 */
package com.fenlavan.libcore.prombdialog;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
